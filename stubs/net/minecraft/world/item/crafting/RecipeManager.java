// Stand-in for Minecraft 1.20.1 with Forge 47, not the game.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Loads data/<namespace>/recipes/<name>.json from the classpath folders, each built by the
 * registered serializer that its "type" names; a type with no serializer is skipped.
 */
public class RecipeManager {
    private final Map<ResourceLocation, Recipe<?>> recipes = new LinkedHashMap<>();

    public RecipeManager() {
        try {
            for (URL root : Collections.list(RecipeManager.class.getClassLoader().getResources("data"))) {
                // Only folder roots are read, so recipes packed inside jars are skipped; the game
                // reads them from data packs through its resource manager.
                if (!"file".equals(root.getProtocol())) continue;
                Path data = Path.of(root.toURI());
                try (Stream<Path> files = Files.walk(data)) {
                    for (Path file : (Iterable<Path>) files::iterator) {
                        Path relative = data.relativize(file);
                        String name = relative.getFileName().toString();
                        // Only files directly under recipes count, so a recipe in a subfolder is
                        // missed, where the game loads it with the subfolder path in its id.
                        if (relative.getNameCount() == 3 && relative.getName(1).toString().equals("recipes") && name.endsWith(".json")) {
                            load(new ResourceLocation(relative.getName(0).toString(), name.substring(0, name.length() - 5)), file);
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Could not read the recipes", e);
        }
    }

    private void load(ResourceLocation id, Path file) throws IOException {
        JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(json.get("type").getAsString()));
        if (serializer != null) recipes.put(id, serializer.fromJson(id, json));
    }

    /** The first recipe of this type that matches the container. */
    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
        return recipes.values().stream()
                .filter(recipe -> recipe.getType() == type && recipe.m_5818_(container, level))
                .map(recipe -> (T) recipe)
                .findFirst();
    }
}
