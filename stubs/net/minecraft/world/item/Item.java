// Stand-in for Minecraft 1.20.1 with Forge 47, not the game.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.Nullable;

public class Item implements ItemLike {
    /** Each block's item, filled as block items are made. */
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    public Item(Properties properties) {
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.pass(player.m_21120_(hand));
    }

    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltipComponents, TooltipFlag isAdvanced) {
    }

    /** No stack is enchanted here, so only an item's own rule makes it glint. */
    public boolean m_5812_(ItemStack stack) {
        return false;
    }

    @Override
    public Item asItem() {
        return this;
    }

    public static class Properties {
        /** Stacks are never merged here, so the size is not kept. */
        public Properties m_41487_(int maxStackSize) {
            return this;
        }
    }
}
