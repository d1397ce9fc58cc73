// Stand-in for Minecraft 1.20.1 with Forge 47, not the game.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.ItemLike;

import org.jetbrains.annotations.Nullable;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private int count;
    @Nullable
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public Item m_41720_() {
        // EMPTY gives null here; the game gives air for any empty stack.
        return item;
    }

    public int m_41613_() {
        return count;
    }

    public boolean m_41619_() {
        return item == null || count <= 0;
    }

    public boolean m_150930_(Item other) {
        return item == other;
    }

    public void m_41764_(int count) {
        this.count = count;
    }

    public void shrink(int amount) {
        count -= amount;
    }

    public ItemStack m_41777_() {
        // Empty stacks copy too; the game returns EMPTY.
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    @Nullable
    public CompoundTag m_41783_() {
        return tag;
    }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }
}
