// Stand-in for Minecraft 1.20.1 with Forge 47, not the game.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

/** 36 slots, the main hand being the selected one, and the off hand. */
public class Inventory {
    public final ItemStack[] items = new ItemStack[36];
    public ItemStack offhand = ItemStack.EMPTY;
    public int selected;

    public Inventory() {
        Arrays.fill(items, ItemStack.EMPTY);
    }

    /** Puts the stack into the first empty slot; false when there is none. */
    public boolean m_36054_(ItemStack stack) {
        // Only empty slots are filled, with the stack object itself, where the game first merges
        // into matching stacks.
        for (int i = 0; i < items.length; i++) {
            if (items[i].m_41619_()) {
                items[i] = stack;
                return true;
            }
        }
        return false;
    }
}
