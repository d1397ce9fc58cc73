// Stand-in for Minecraft 1.20.1 with Forge 47, not the game.
package net.minecraft.world.level.saveddata;

import net.minecraft.nbt.CompoundTag;

public abstract class SavedData {
    public abstract CompoundTag m_7176_(CompoundTag tag);

    /** No save files are written here, so nothing waits on this mark. */
    public void m_77762_() {
    }
}
