/*
 * Block item for white pipes, which are linked by a shared pair ID instead of a range. The m_7203_
 * override splits an unpaired stack of two into two single stacks tagged with the same ID and
 * numbered 1 and 2. The tooltip, the getters and m_5812_ then read those PairId and PipeNumber tag
 * entries.
 */
package com.calbevel.item;

import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.Nullable;

public class WhiteWarpPipeItem extends BlockItem {

    public WhiteWarpPipeItem(Block block, Item.Properties properties) {
        super(block, properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // Runs only when level.f_46443_ is false and player.m_6144_() is true. In every other
        // case, and after either error message, the call falls through to the parent handler.
        if (!level.f_46443_ && player.m_6144_()) {
            // Pairing needs m_41613_() to equal 2 and no existing PairId. The PairId check comes
            // before the count check, so a tagged stack of two gets the pair-ID message rather
            // than the count message.
            if (stack.m_41613_() == 2 && getPairId(stack) == null) {
                // The first 8 characters of a random UUID form the ID that both halves share.
                String pairId = UUID.randomUUID().toString().substring(0, 8);

                ItemStack pipe1 = new ItemStack(this, 1);
                setPairId(pipe1, pairId, 1);

                ItemStack pipe2 = new ItemStack(this, 1);
                setPairId(pipe2, pairId, 2);

                // pipe1 is passed to m_21008_ for the used hand and is also returned as the
                // result. pipe2 goes to the inventory's m_36054_, and to m_36176_ when that call
                // returns false.
                player.m_21008_(hand, pipe1);
                if (!player.m_150109_().m_36054_(pipe2)) {
                    player.m_36176_(pipe2, false);
                }

                player.m_213846_(Component.m_237113_("§aPaired!").m_130940_(ChatFormatting.GREEN));
                return InteractionResultHolder.m_19090_(pipe1);
            } else if (getPairId(stack) != null) {
                player.m_213846_(Component.m_237113_("§cThis pipe already has a pair ID!").m_130940_(ChatFormatting.RED));
            } else if (stack.m_41613_() != 2) {
                player.m_213846_(Component.m_237113_("§cYou need exactly 2 white pipes to create a pair!").m_130940_(ChatFormatting.RED));
            }
        }
        return super.m_7203_(level, player, hand);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltipComponents, TooltipFlag isAdvanced) {
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_("PairId")) {
            String pairId = tag.m_128461_("PairId");
            // For example, ID "ab12cd34" with PipeNumber 2 shows "Pipe ID: ab12cd34-2" and "Links
            // to: ab12cd34-1". Any number other than 1 points at 1.
            int pipeNumber = tag.m_128451_("PipeNumber");
            tooltipComponents.add(Component.m_237113_("Pipe ID: " + pairId + "-" + pipeNumber).m_130940_(ChatFormatting.AQUA));
            tooltipComponents.add(Component.m_237113_("Links to: " + pairId + "-" + (pipeNumber == 1 ? 2 : 1)).m_130940_(ChatFormatting.GRAY));
        } else {
            tooltipComponents.add(Component.m_237113_("Interdimensional").m_130940_(ChatFormatting.LIGHT_PURPLE));
            tooltipComponents.add(Component.m_237113_("Shift + Right-Click with 2 pipes").m_130940_(ChatFormatting.GRAY));
            tooltipComponents.add(Component.m_237113_("to create a linked pair").m_130940_(ChatFormatting.GRAY));
        }
        super.m_7373_(stack, level, tooltipComponents, isAdvanced);
    }

    public static void setPairId(ItemStack stack, String pairId, int pipeNumber) {
        CompoundTag tag = stack.m_41784_();
        tag.m_128359_("PairId", pairId);
        tag.m_128405_("PipeNumber", pipeNumber);
    }

    public static String getPairId(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_("PairId")) {
            return tag.m_128461_("PairId");
        }
        return null;
    }

    /**
     * Returns 0 when no PipeNumber is stored, a value setPairId never writes because pairing uses
     * only 1 and 2.
     */
    public static int getPipeNumber(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_("PipeNumber")) {
            return tag.m_128451_("PipeNumber");
        }
        return 0;
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return tag != null && tag.m_128441_("PairId");
    }
}
