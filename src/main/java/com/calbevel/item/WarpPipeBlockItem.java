/*
 * Block item for a warp pipe tier that stores a maximum range and an interdimensional flag and
 * turns them into tooltip lines, added before whatever the parent class adds.
 */
package com.calbevel.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.Nullable;

public class WarpPipeBlockItem extends BlockItem {

    /**
     * Range in blocks, used here only to build tooltip text; ModItems passes values from 1000 to
     * 10000.
     */
    private final int maxRange;
    private final boolean interdimensional;

    /**
     * Sets interdimensional to false, which is the form all five ranged tiers in ModItems use.
     */
    public WarpPipeBlockItem(Block block, Item.Properties properties, int maxRange) {
        this(block, properties, maxRange, false);
    }

    public WarpPipeBlockItem(Block block, Item.Properties properties, int maxRange, boolean interdimensional) {
        super(block, properties);
        this.maxRange = maxRange;
        this.interdimensional = interdimensional;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltipComponents, TooltipFlag isAdvanced) {
        // An interdimensional pipe gets two lines in place of the single range line. For example,
        // a green pipe (1000) shows "Max Range: 1000 blocks" followed by the wrench hint.
        if (interdimensional) {
            tooltipComponents.add(Component.m_237113_("Interdimensional").m_130940_(ChatFormatting.LIGHT_PURPLE));
            tooltipComponents.add(Component.m_237113_("Links across dimensions within " + maxRange + " blocks").m_130940_(ChatFormatting.GRAY));
        } else {
            tooltipComponents.add(Component.m_237113_("Max Range: " + maxRange + " blocks").m_130940_(ChatFormatting.GRAY));
        }
        tooltipComponents.add(Component.m_237113_("Use a Warp Wrench to link two pipes").m_130940_(ChatFormatting.DARK_GRAY));
        super.m_7373_(stack, level, tooltipComponents, isAdvanced);
    }
}
