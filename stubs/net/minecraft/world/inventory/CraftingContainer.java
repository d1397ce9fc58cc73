// Stand-in for Minecraft 1.20.1 with Forge 47, not the game.
package net.minecraft.world.inventory;

import java.util.Arrays;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/** A crafting grid of its width and height, slots row by row. */
public class CraftingContainer implements Container {
    private final ItemStack[] items;

    public CraftingContainer(int width, int height) {
        this.items = new ItemStack[width * height];
        Arrays.fill(items, ItemStack.EMPTY);
    }

    @Override
    public int m_6643_() {
        return items.length;
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack stack) {
        items[slot] = stack;
    }
}
