// Stand-in for Minecraft 1.20.1 with Forge 47, not the game.
package net.minecraft.server.level;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
    private final Set<Long> forcedChunks = new HashSet<>();
    private final DimensionDataStorage dataStorage = new DimensionDataStorage();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(server, dimension, false);
    }

    /** True when the chunk's forced state changed. */
    public boolean m_8602_(int chunkX, int chunkZ, boolean add) {
        long chunk = chunkX & 0xFFFFFFFFL | (chunkZ & 0xFFFFFFFFL) << 32;
        // Only this set changes here; the game also saves it and loads or unloads the chunk.
        return add ? forcedChunks.add(chunk) : forcedChunks.remove(chunk);
    }

    public Set<Long> getForcedChunks() {
        return forcedChunks;
    }

    public DimensionDataStorage m_8895_() {
        return dataStorage;
    }
}
