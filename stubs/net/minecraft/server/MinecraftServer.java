// Stand-in for Minecraft 1.20.1 with Forge 47, not the game.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/** The overworld, the nether and the end on one game clock; start it after the mods have loaded. */
public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final RecipeManager recipeManager = new RecipeManager();
    private long tickCount;

    public MinecraftServer() {
        for (ResourceKey<Level> dimension : List.of(Level.OVERWORLD, Level.NETHER, Level.END)) {
            levels.put(dimension, new ServerLevel(this, dimension));
        }
    }

    public ServerLevel m_129783_() {
        return levels.get(Level.OVERWORLD);
    }

    @Nullable
    public ServerLevel m_129880_(ResourceKey<Level> dimension) {
        return levels.get(dimension);
    }

    public RecipeManager getRecipeManager() {
        return recipeManager;
    }

    public long getTickCount() {
        return tickCount;
    }

    /** One game tick: the clock steps once, then every level ticks. */
    public void tick() {
        tickCount++;
        levels.values().forEach(Level::tick);
    }
}
