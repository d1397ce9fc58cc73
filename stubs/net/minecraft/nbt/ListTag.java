// Stand-in for Minecraft 1.20.1 with Forge 47, not the game.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    @Override
    public byte getId() {
        return 9;
    }

    @Override
    public ListTag copy() {
        ListTag copy = new ListTag();
        forEach(tag -> copy.add(tag.copy()));
        return copy;
    }

    public CompoundTag m_128728_(int index) {
        // An out-of-range index throws here; the game gives an empty compound.
        return get(index) instanceof CompoundTag tag ? tag : new CompoundTag();
    }
}
