// Stand-in for Minecraft 1.20.1 with Forge 47, not the game.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

/** Reads only the "category" of a recipe JSON, misc when it is missing or unknown. */
public class SimpleCraftingRecipeSerializer<T extends CraftingRecipe> implements RecipeSerializer<T> {
    private final Factory<T> constructor;

    public SimpleCraftingRecipeSerializer(Factory<T> constructor) {
        this.constructor = constructor;
    }

    @Override
    public T fromJson(ResourceLocation id, JsonObject json) {
        String name = json.has("category") ? json.get("category").getAsString() : "";
        CraftingBookCategory category = CraftingBookCategory.MISC;
        for (CraftingBookCategory each : CraftingBookCategory.values()) {
            // Case is ignored here; the game matches only the lowercase name.
            if (each.name().equalsIgnoreCase(name)) category = each;
        }
        return constructor.create(id, category);
    }

    @FunctionalInterface
    public interface Factory<T extends CraftingRecipe> {
        T create(ResourceLocation id, CraftingBookCategory category);
    }
}
