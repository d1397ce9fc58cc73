// Stand-in for Minecraft 1.20.1 with Forge 47, not the game.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    @Nullable
    protected Level f_58857_;
    protected final BlockPos f_58858_;
    /**
     * Fixed here; the game replaces it when the block's state changes.
     */
    private final BlockState blockState;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState blockState) {
        this.type = type;
        this.f_58858_ = pos;
        this.blockState = blockState;
    }

    public BlockEntityType<?> getType() {
        return type;
    }

    public void setLevel(Level level) {
        this.f_58857_ = level;
    }

    public BlockPos getBlockPos() {
        return f_58858_;
    }

    public BlockState m_58900_() {
        return blockState;
    }

    /** The game marks the chunk for saving; no chunk is written to disk here. */
    public void m_6596_() {
    }

    protected void m_183515_(CompoundTag tag) {
    }

    public void m_142466_(CompoundTag tag) {
    }

    /** What a chunk save writes for this block entity. */
    public final CompoundTag saveWithoutMetadata() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }
}
