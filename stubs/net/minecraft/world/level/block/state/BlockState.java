// Stand-in for Minecraft 1.20.1 with Forge 47, not the game.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

/** A block's one state; the mod's blocks have no properties. */
public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public Block m_60734_() {
        return block;
    }

    public boolean m_60713_(Block other) {
        return block == other;
    }
}
