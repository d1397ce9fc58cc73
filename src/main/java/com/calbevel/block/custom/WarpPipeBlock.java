/*
 * Defines the warp pipe block, which carries a tier string, a maxRange and an interdimensional
 * flag, attaches a WarpPipeBlockEntity with its ticker, and routes placement, interaction and
 * removal to that entity and to WhitePipeManager. For interdimensional pipes, placement reads
 * PairId and PipeNumber from the item's tag and keeps the block only when the tag exists and the
 * partner is within maxRange on X and on Z; otherwise it removes the block and returns one item.
 * Interaction sends a paired white pipe straight to teleportPlayer, while other pipes go through
 * wrench linking, link clearing or teleporting along an existing link. On replacement by another
 * block, a paired pipe is unregistered from WhitePipeManager and the link is cleared.
 */
package com.calbevel.block.custom;

import com.calbevel.blockentity.ModBlockEntities;
import com.calbevel.blockentity.WarpPipeBlockEntity;
import com.calbevel.item.WarpWrenchItem;
import com.calbevel.util.WhitePipeManager;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class WarpPipeBlock extends BaseEntityBlock {
    /**
     * Limit in blocks on X and on Z separately between a white pipe and its partner; within this
     * class it is read only in the interdimensional placement check.
     */
    private final int maxRange;
    /**
     * Passed to linkWithWrench and echoed in the prompt that asks for another pipe of the same
     * tier.
     */
    private final String tier;
    /**
     * Selects the white-pipe paths: the placement validation, instant teleport on interaction, and
     * skipping every wrench and link branch.
     */
    private final boolean interdimensional;
    /**
     * Shared by every instance and returned from m_5940_ for any state or context.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(2, 0, 2, 14, 13, 14);

    /**
     * Every colored pipe is built through this constructor, which fixes interdimensional to false.
     */
    public WarpPipeBlock(BlockBehaviour.Properties properties, int maxRange, String tier) {
        this(properties, maxRange, tier, false);
    }

    public WarpPipeBlock(BlockBehaviour.Properties properties, int maxRange, String tier, boolean interdimensional) {
        super(properties);
        this.maxRange = maxRange;
        this.tier = tier;
        this.interdimensional = interdimensional;
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        super.m_6402_(level, pos, state, placer, stack);

        // Colored pipes skip everything below, and white pipes are validated only when
        // level.f_46443_ is false.
        if (interdimensional && !level.f_46443_) {
            // Check if white pipe is being placed within valid range of its partner
            if (level.m_7702_(pos) instanceof WarpPipeBlockEntity pipeEntity) {
                // A stack with no tag gives a null nbt, which is handled the same way as a tag
                // lacking PairId.
                CompoundTag nbt = stack.m_41783_();

                // White pipes must have a pair ID before placement
                if (nbt == null || !nbt.m_128441_("PairId")) {
                    if (placer instanceof Player player) {
                        player.m_213846_(Component.m_237113_("§cWhite pipes must be paired first! Shift-right-click 2 white pipes to create a pair."));
                    }
                    // Remove the block and give back the one placed pipe, which the game takes from the stack
                    level.m_46961_(pos, false);
                    if (placer instanceof Player player) {
                        // The refund is a copy of the stack with the count argument 1, so a stack
                        // of 16 returns one pipe rather than the whole stack.
                        ItemStack placed = stack.m_41777_();
                        placed.m_41764_(1);
                        player.m_150109_().m_36054_(placed);
                    }
                    // Returning here leaves the block entity with no pair info stored.
                    return;
                }

                // Always true here, because the branch above returns whenever PairId is absent.
                if (nbt.m_128441_("PairId")) {
                    String pairId = nbt.m_128461_("PairId");
                    // Together with pairId this picks which partner getPartnerLocation looks up.
                    int pipeNumber = nbt.m_128451_("PipeNumber");

                    // Validate against partner location
                    WhitePipeManager manager = WhitePipeManager.get((ServerLevel) level);
                    WhitePipeManager.PipeLocation partnerLoc = manager.getPartnerLocation(pairId, pipeNumber);

                    // With no partner location the range check is skipped and placement is
                    // accepted.
                    if (partnerLoc != null) {
                        // Check X and Z axes (vertical distance doesn't matter)
                        int xDiff = Math.abs(partnerLoc.pos.m_123341_() - pos.m_123341_());
                        int zDiff = Math.abs(partnerLoc.pos.m_123343_() - pos.m_123343_());

                        // Each axis is tested on its own: with maxRange 100 and a partner at X 50
                        // Z 0, a pipe at X 160 Z 80 fails (xDiff 110), while X 120 Z -90 passes
                        // (70 and 90), even though that straight-line distance is about 114.
                        if (xDiff > maxRange || zDiff > maxRange) {
                            // Too far away! Remove the block
                            if (placer instanceof Player player) {
                                player.m_213846_(Component.m_237113_("§cWhite pipes must be within " + maxRange + " blocks on X and Z axes!"));
                                player.m_213846_(Component.m_237113_("§cPartner at X:" + partnerLoc.pos.m_123341_() + " Z:" + partnerLoc.pos.m_123343_() + " (Δ X:" + xDiff + " Z:" + zDiff + ")"));
                            }
                            level.m_46961_(pos, false);
                            if (placer instanceof Player player) {
                                ItemStack placed = stack.m_41777_();
                                placed.m_41764_(1);
                                player.m_150109_().m_36054_(placed);
                            }
                            return;
                        }
                    }

                    // Placement is valid, set pair info
                    pipeEntity.setPairInfo(pairId, pipeNumber);
                }
            }
        }
    }

    public int getMaxRange() {
        return maxRange;
    }

    public String getTier() {
        return tier;
    }

    public boolean isInterdimensional() {
        return interdimensional;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new WarpPipeBlockEntity(pos, state);
    }

    /**
     * The ticker is requested with WARP_PIPE_BE as the expected type, so all six pipe blocks,
     * which share that type, get the same forwarding lambda into the entity's tick.
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> blockEntityType) {
        return m_152132_(blockEntityType, ModBlockEntities.WARP_PIPE_BE.get(),
                (tickLevel, pos, tickState, blockEntity) -> blockEntity.tick(tickLevel, pos, tickState));
    }

    /**
     * Work happens only when level.f_46443_ is false and a WarpPipeBlockEntity is at pos; branches
     * run in a fixed order (white pipe, wrench held, m_6144_, existing link), and the first three
     * return SUCCESS even when they only send a message.
     */
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                 InteractionHand hand, BlockHitResult hit) {
        if (!level.f_46443_ && level.m_7702_(pos) instanceof WarpPipeBlockEntity pipeEntity) {
            ItemStack heldItem = player.m_21120_(hand);

            // White pipes are instant teleport only - no wrench linking
            if (interdimensional) {
                // White pipes test getPairId, never getLinkedPos, so wrench links play no part for
                // them.
                if (pipeEntity.getPairId() != null) {
                    pipeEntity.teleportPlayer((ServerPlayer) player);
                } else {
                    player.m_213846_(Component.m_237113_("§cThis white pipe has no pair ID! Shift-right-click 2 white pipes to create a pair."));
                }
                return InteractionResult.SUCCESS;
            }

            // Check if player right-clicked with a Warp Wrench (normal pipes only)
            if (heldItem.m_41720_() instanceof WarpWrenchItem) {
                // An existing link blocks relinking until the m_6144_ branch below clears it.
                if (pipeEntity.getLinkedPos() != null) {
                    player.m_213846_(Component.m_237113_("§cThis pipe is already linked!"));
                    return InteractionResult.SUCCESS;
                }

                // A false result is reported as an unfinished link, prompting the player to use
                // another pipe with the same tier string.
                if (pipeEntity.linkWithWrench(player, heldItem, tier)) {
                    player.m_213846_(Component.m_237113_("§aPipe linked successfully!"));
                } else {
                    player.m_213846_(Component.m_237113_("§eRight-click another " + tier + " pipe to complete the link!"));
                }
                return InteractionResult.SUCCESS;
            }

            // Not using a warp wrench
            if (player.m_6144_()) {
                if (pipeEntity.clearLink()) {
                    player.m_213846_(Component.m_237113_("§6Link cleared!"));
                } else {
                    player.m_213846_(Component.m_237113_("§cThis pipe has no link to clear!"));
                }
                return InteractionResult.SUCCESS;
            }

            // Normal pipes need links to teleport
            if (pipeEntity.getLinkedPos() != null) {
                pipeEntity.teleportPlayer((ServerPlayer) player);
                return InteractionResult.SUCCESS;
            } else {
                // Unlike the other branches, this one does not return SUCCESS and falls through to
                // the final return.
                player.m_213846_(Component.m_237113_("§cThis pipe is not linked! Use a Warp Wrench to link it."));
            }
        }
        // Reached when f_46443_ is true, when no WarpPipeBlockEntity is at pos, or for an unlinked
        // colored pipe; the result comes from m_19078_ given that flag.
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Cleanup runs only when m_60713_ is false for the new state's block, so a state change
        // within the same block keeps the pair and link.
        if (!state.m_60713_(newState.m_60734_())) {
            if (level.m_7702_(pos) instanceof WarpPipeBlockEntity pipeEntity) {
                // If white pipe, unregister from manager
                if (pipeEntity.getPairId() != null && !level.f_46443_) {
                    WhitePipeManager manager = WhitePipeManager.get((ServerLevel) level);
                    manager.unregisterPipe(pipeEntity.getPairId(), pipeEntity.getPipeNumber());
                }

                // Called for every pipe, white or colored, whether or not a link exists; its
                // boolean result is ignored here.
                pipeEntity.clearLink();
            }
        }
        // Called last and unconditionally, after the entity-based cleanup above has read the
        // entity at pos.
        super.m_6810_(state, level, pos, newState, isMoving);
    }

}
