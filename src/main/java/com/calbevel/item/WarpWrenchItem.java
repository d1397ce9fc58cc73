/*
 * Wrench item that remembers one pipe by writing its position, dimension string and tier into the
 * stack's tag. setLinkedPipe writes all three keys, the getters and the tooltip read them back,
 * and clearLink removes them. Whether LinkedPos is present is the single test for whether a link
 * exists.
 */
package com.calbevel.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class WarpWrenchItem extends Item {

    public WarpWrenchItem(Properties properties) {
        super(properties);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltipComponents, TooltipFlag isAdvanced) {
        CompoundTag tag = stack.m_41783_();
        // Only LinkedPos is checked here. The dimension and tier are read as strings alongside it,
        // so they rely on setLinkedPipe having written all three keys together.
        if (tag != null && tag.m_128441_("LinkedPos")) {
            BlockPos pos = BlockPos.m_122022_(tag.m_128454_("LinkedPos"));
            String dimension = tag.m_128461_("LinkedDimension");
            String tier = tag.m_128461_("LinkedTier");

            tooltipComponents.add(Component.m_237113_("Linked to " + tier + " pipe").m_130940_(ChatFormatting.AQUA));
            tooltipComponents.add(Component.m_237113_("Position: " + pos.m_123341_() + ", " + pos.m_123342_() + ", " + pos.m_123343_()).m_130940_(ChatFormatting.GRAY));
            tooltipComponents.add(Component.m_237113_("Dimension: " + getDimensionName(dimension)).m_130940_(ChatFormatting.GRAY));
        } else {
            tooltipComponents.add(Component.m_237113_("Right-click a pipe to link").m_130940_(ChatFormatting.GRAY));
        }
        super.m_7373_(stack, level, tooltipComponents, isAdvanced);
    }

    /**
     * Matches by substring, checked in order, so an id such as "minecraft:the_nether" becomes "The
     * Nether". Any id that matches none of the three is shown unchanged.
     */
    private String getDimensionName(String dimension) {
        if (dimension.contains("overworld")) return "Overworld";
        if (dimension.contains("the_nether")) return "The Nether";
        if (dimension.contains("the_end")) return "The End";
        return dimension;
    }

    public static void setLinkedPipe(ItemStack stack, BlockPos pos, String dimension, String tier) {
        // Uses m_41784_ without a null check, whereas the readers use m_41783_ and treat a null
        // tag as no link.
        CompoundTag tag = stack.m_41784_();
        tag.m_128356_("LinkedPos", pos.m_121878_());
        tag.m_128359_("LinkedDimension", dimension);
        tag.m_128359_("LinkedTier", tier);
    }

    public static BlockPos getLinkedPos(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_("LinkedPos")) {
            return BlockPos.m_122022_(tag.m_128454_("LinkedPos"));
        }
        return null;
    }

    public static String getLinkedTier(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_("LinkedTier")) {
            return tag.m_128461_("LinkedTier");
        }
        return null;
    }

    /**
     * Removes only the three link keys; the tag itself stays on the stack, and a stack with no tag
     * is left untouched.
     */
    public static void clearLink(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag != null) {
            tag.m_128473_("LinkedPos");
            tag.m_128473_("LinkedDimension");
            tag.m_128473_("LinkedTier");
        }
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        // Returns true exactly when a link is stored, using the same LinkedPos test as the tooltip
        // and getLinkedPos.
        CompoundTag tag = stack.m_41783_();
        return tag != null && tag.m_128441_("LinkedPos");
    }
}
