/*
 * Links warp pipes in pairs and carries a player from one pipe to its partner with a sink, move
 * and rise animation. The destination comes either from WhitePipeManager, when pairId is set and
 * pipeNumber is nonzero, or from linkedPos and linkedDimension, which the two-click wrench flow in
 * linkWithWrench writes. teleportPlayer checks the guards, loads the destination chunks and starts
 * a PipeTeleportAnimation. The animation is stored in the static ACTIVE_ANIMATIONS map, keyed by
 * player UUID and shared by every pipe. Any server-side tick of a loaded pipe advances all
 * animations, and stopAnimation must run on logout so that no player is saved mid-animation.
 */
package com.calbevel.blockentity;

import com.calbevel.block.custom.WarpPipeBlock;
import com.calbevel.init.ModSounds;
import com.calbevel.item.WarpWrenchItem;
import com.calbevel.util.WhitePipeManager;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.util.ITeleporter;

import org.jetbrains.annotations.Nullable;

public class WarpPipeBlockEntity extends BlockEntity {
    /**
     * Destination for wrench-linked pipes, used only when the manager path in teleportPlayer is
     * not taken.
     */
    private BlockPos linkedPos;
    /**
     * Stored as a resource location string and compared with the current level's string in
     * teleportPlayer; null counts as the current level.
     */
    private String linkedDimension;
    private String pairId; // Synced pair for white/interdimensional
    /**
     * A value of 0 makes teleportPlayer ignore pairId and fall back to linkedPos.
     */
    private int pipeNumber; // Which pipe of the pair
    /**
     * Not saved, so it is false after every load, and tick then registers the loaded pair info
     * with the manager once.
     */
    private boolean registeredWithManager = false; // Track if re-registered
    private static final Map<UUID, BlockPos> PENDING_LINKS = new HashMap<>();
    private static final Map<UUID, String> PENDING_TIERS = new HashMap<>();
    /**
     * Counts down once per tick call of this pipe; while above zero, teleportPlayer does nothing
     * for any player.
     */
    private int cooldown = 0;
    private static final int COOLDOWN_TICKS = 20;

    // Player uuid -> animation state
    private static final Map<UUID, PipeTeleportAnimation> ACTIVE_ANIMATIONS = new HashMap<>();

    public WarpPipeBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.WARP_PIPE_BE.get(), pos, state);
    }

    // Set pair info for synced pipes
    public void setPairInfo(String pairId, int pipeNumber) {
        this.pairId = pairId;
        this.pipeNumber = pipeNumber;

        // Outside a ServerLevel the flag stays false, so the first server-side tick performs the
        // registration instead.
        if (f_58857_ instanceof ServerLevel serverLevel) {
            WhitePipeManager manager = WhitePipeManager.get(serverLevel);
            manager.registerPipe(pairId, pipeNumber, f_58857_.m_46472_().m_135782_().toString(), f_58858_);
            registeredWithManager = true;
        }

        m_6596_();
    }

    public String getPairId() {
        return pairId;
    }

    public int getPipeNumber() {
        return pipeNumber;
    }

    public void tick(Level level, BlockPos pos, BlockState state) {
        // Runs before the server-side check, so it counts down on every tick call whatever the
        // side.
        if (cooldown > 0) cooldown--;

        // Re-register with manager if needed
        if (!level.f_46443_ && pairId != null && !registeredWithManager) {
            // Because registeredWithManager is set right after, this block runs at most once per
            // loaded instance.
            WhitePipeManager manager = WhitePipeManager.get((ServerLevel) level);
            manager.registerPipe(pairId, pipeNumber, level.m_46472_().m_135782_().toString(), f_58858_);
            registeredWithManager = true;
        }

        if (!level.f_46443_) {
            // Every loaded pipe calls this, but each animation steps once per game tick. Finished
            // ones are dropped in the same pass, so an entry lives until finish() has run.
            long gameTime = level.m_46467_();
            // removeIf on the values view also deletes the map entry, so the player's UUID is free
            // for a new teleport.
            ACTIVE_ANIMATIONS.values().removeIf(anim -> {
                anim.tick(gameTime);
                return anim.isFinished();
            });
        }
    }

    /**
     * Two-click flow. The first click stores this pipe on the wrench and returns false; the second
     * validates tier, identity and range against the stored pipe. Every failure after the first
     * click clears the wrench, so the next click starts over. Returns true only when a link is
     * written.
     */
    public boolean linkWithWrench(Player player, ItemStack wrench, String tier) {
        if (!(this.m_58900_().m_60734_() instanceof WarpPipeBlock pipeBlock)) return false;

        boolean thisInterdimensional = pipeBlock.isInterdimensional();
        BlockPos storedPos = WarpWrenchItem.getLinkedPos(wrench);
        String storedTier = WarpWrenchItem.getLinkedTier(wrench);

        // A wrench with nothing stored, or only half of it, is treated as a first click.
        if (storedPos == null || storedTier == null) {
            WarpWrenchItem.setLinkedPipe(wrench, f_58858_, f_58857_.m_46472_().m_135782_().toString(), tier);
            return false;
        }

        if (!tier.equals(storedTier)) {
            player.m_213846_(Component.m_237113_("§cPipes must be the same tier to link!"));
            WarpWrenchItem.clearLink(wrench);
            return false;
        }

        // Only positions are compared, so a pipe at the same coordinates in another dimension is
        // also refused.
        if (storedPos.equals(f_58858_)) {
            player.m_213846_(Component.m_237113_("§cCannot link a pipe to itself!"));
            WarpWrenchItem.clearLink(wrench);
            return false;
        }

        // Interdimensional pipes check each axis on its own, which gives a square area. With range
        // 100, offsets (100, 100) pass even though the straight-line distance is about 141. The
        // link is written on this pipe only, and linkedDimension records the dimension that the
        // wrench stored with the first pipe.
        if (thisInterdimensional) {
            int xDiff = Math.abs(storedPos.m_123341_() - f_58858_.m_123341_());
            int zDiff = Math.abs(storedPos.m_123343_() - f_58858_.m_123343_());

            if (xDiff > pipeBlock.getMaxRange() || zDiff > pipeBlock.getMaxRange()) {
                player.m_213846_(Component.m_237113_("§cPipes must be within " + pipeBlock.getMaxRange() + " blocks on X and Z axes!"));
                WarpWrenchItem.clearLink(wrench);
                return false;
            }

            this.linkedPos = storedPos;
            this.linkedDimension = wrench.m_41783_().m_128461_("LinkedDimension");
            m_6596_();
            WarpWrenchItem.clearLink(wrench);
            return true;
        } else {
            // Non-interdimensional pipes use one combined distance taken from m_123331_, not
            // per-axis limits.
            double distance = Math.sqrt(storedPos.m_123331_(f_58858_));
            if (distance > pipeBlock.getMaxRange()) {
                player.m_213846_(Component.m_237113_("§cPipes are too far apart! Max range: " + pipeBlock.getMaxRange() + " blocks"));
                WarpWrenchItem.clearLink(wrench);
                return false;
            }

            // The first pipe is looked up in this level. If it lies in another dimension or its
            // block entity is not found, the wrench is cleared and nothing is linked. Otherwise
            // both ends are written, so the link works both ways.
            BlockEntity first = f_58857_.m_7702_(storedPos);
            if (first instanceof WarpPipeBlockEntity firstPipe) {
                this.linkedPos = storedPos;
                this.linkedDimension = f_58857_.m_46472_().m_135782_().toString();
                firstPipe.linkedPos = f_58858_;
                firstPipe.linkedDimension = f_58857_.m_46472_().m_135782_().toString();
                m_6596_();
                firstPipe.m_6596_();
                WarpWrenchItem.clearLink(wrench);
                return true;
            }

            WarpWrenchItem.clearLink(wrench);
            return false;
        }
    }

    /**
     * Returns false when there is no link. The partner is cleared only if its block entity is
     * found at linkedPos in this level; otherwise it keeps pointing here.
     */
    public boolean clearLink() {
        if (linkedPos == null) return false;

        if (f_58857_ != null) {
            BlockEntity other = f_58857_.m_7702_(linkedPos);
            if (other instanceof WarpPipeBlockEntity otherPipe) {
                otherPipe.linkedPos = null;
                otherPipe.linkedDimension = null;
                otherPipe.m_6596_();
            }
        }

        linkedPos = null;
        linkedDimension = null;
        m_6596_();
        return true;
    }

    public void teleportPlayer(ServerPlayer player) {
        // Guards run in order: this pipe's cooldown, a running animation for this player, then the
        // server check. None of the early returns starts the cooldown.
        if (cooldown > 0) return;
        if (ACTIVE_ANIMATIONS.containsKey(player.m_20148_())) return;
        if (!(f_58857_ instanceof ServerLevel serverLevel)) return;

        BlockPos destPos;
        String destDim;

        // Check if this is a white/interdimensional pipe with a pairId
        if (pairId != null && pipeNumber != 0) {
            WhitePipeManager manager = WhitePipeManager.get(serverLevel);
            WhitePipeManager.PipeLocation partner = manager.getPartnerLocation(pairId, pipeNumber);

            if (partner == null) {
                player.m_213846_(Component.m_237113_("§cPartner pipe not placed yet!"));
                return;
            }

            destPos = partner.pos;
            destDim = partner.dimension;
        } else {
            // Regular wrench-linked pipe
            if (linkedPos == null) {
                player.m_213846_(Component.m_237113_("§cThis pipe is not linked!"));
                return;
            }

            destPos = linkedPos;
            destDim = linkedDimension;
        }

        // Get destination level
        ServerLevel destLevel = serverLevel;
        // Only a differing, non-null dimension string triggers a lookup. A string naming no loaded
        // level yields null, and the teleport is abandoned before any sound or chunk change.
        if (destDim != null && !destDim.equals(f_58857_.m_46472_().m_135782_().toString())) {
            destLevel = serverLevel.m_7654_().m_129880_(
                    ResourceKey.m_135785_(
                            Registries.f_256858_,
                            new ResourceLocation(destDim)
                    )
            );

            if (destLevel == null) {
                player.m_213846_(Component.m_237113_("§cDestination dimension not found!"));
                return;
            }
        }

        // Played at the source pipe; the animation plays the same sound at the destination on its
        // move step.
        serverLevel.m_5594_(null, f_58858_, ModSounds.PIPE_TRAVEL.get(), SoundSource.BLOCKS, 1.0f, 1.0f);

        // Keep the destination chunks loaded while the animation runs
        int chunkX = destPos.m_123341_() >> 4;
        int chunkZ = destPos.m_123343_() >> 4;
        int radius = 2;

        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                destLevel.m_8602_(chunkX + x, chunkZ + z, true);
            }
        }

        // The constructor records the player's current Y and sets both player flags at once,
        // before the first animation step.
        PipeTeleportAnimation animation = new PipeTeleportAnimation(player, f_58858_, destPos, serverLevel, destLevel);
        ACTIVE_ANIMATIONS.put(player.m_20148_(), animation);

        // Set only once an animation has been registered, so failed attempts leave the pipe usable
        // straight away.
        cooldown = COOLDOWN_TICKS;
        m_6596_();
    }

    /**
     * Called when the player logs out, before the game saves them. A running animation is dropped
     * and stopped where the player stands, so the saved player has both flags off again.
     */
    public static void stopAnimation(ServerPlayer player) {
        // Removed before stopping, so a later pipe tick can no longer step or finish this
        // animation.
        PipeTeleportAnimation animation = ACTIVE_ANIMATIONS.remove(player.m_20148_());
        if (animation != null) animation.stop();
    }

    @Nullable
    public BlockPos getLinkedPos() {
        return linkedPos;
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // LinkedDimension is written only together with LinkedPos, and load reads them back only
        // as a pair.
        if (linkedPos != null) {
            tag.m_128356_("LinkedPos", linkedPos.m_121878_());
            tag.m_128359_("LinkedDimension", linkedDimension);
        }
        if (pairId != null) {
            tag.m_128359_("PairId", pairId);
            tag.m_128405_("PipeNumber", pipeNumber);
        }
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Absent keys leave the fields unchanged, so a tag with neither key keeps the current link
        // and pair data.
        if (tag.m_128441_("LinkedPos")) {
            linkedPos = BlockPos.m_122022_(tag.m_128454_("LinkedPos"));
            linkedDimension = tag.m_128461_("LinkedDimension");
        }
        if (tag.m_128441_("PairId")) {
            pairId = tag.m_128461_("PairId");
            pipeNumber = tag.m_128451_("PipeNumber");
        }
    }

    /**
     * Timeline, one step per game tick: steps 0-39 sink, step 40 moves the player to the
     * destination, steps 41-80 rise, and step 81 finishes. That is 82 game ticks in total.
     */
    private static class PipeTeleportAnimation {
        private final ServerPlayer player;
        private final BlockPos startPos;
        private final BlockPos endPos;
        private final ServerLevel startLevel;
        private final ServerLevel destLevel;
        private int tickCount = 0;

        private static final int SINK_TICKS = 40; // 2 seconds
        private static final int RISE_TICKS = 40; // 2 seconds
        private static final double SINK_DEPTH = 1.2;
        /**
         * Sinking is measured from this Y, while rising is measured from the destination block's
         * top, endPos Y + 1.
         */
        private final double startY;
        private boolean finished = false;
        /**
         * Starts at -1 so the first call always runs, whatever the game time.
         */
        private long lastGameTime = -1;

        public PipeTeleportAnimation(ServerPlayer player, BlockPos startPos, BlockPos endPos,
                                     ServerLevel startLevel, ServerLevel destLevel) {
            this.player = player;
            this.startPos = startPos;
            this.endPos = endPos;
            this.startLevel = startLevel;
            this.destLevel = destLevel;
            this.startY = player.m_20186_();

            player.m_20242_(true);
            player.m_20331_(true);
        }

        public void tick(long gameTime) {
            // Repeated calls within one game tick, one from each loaded pipe, return here, which
            // keeps the steps at one per tick.
            if (finished || gameTime == lastGameTime) return;
            lastGameTime = gameTime;

            if (tickCount < SINK_TICKS) {
                // At step 20, progress is 0.5 and Y is startY - 0.6. At step 39, progress is
                // 0.975, so the sink stops 0.03 short of the full 1.2.
                double progress = tickCount / (double) SINK_TICKS;
                double newY = startY - (SINK_DEPTH * progress);
                player.m_6021_(startPos.m_123341_() + 0.5, newY, startPos.m_123343_() + 0.5);
            } else if (tickCount == SINK_TICKS) {
                // For endPos Y = 64, destY is 63.8, the same height the rise starts from at
                // progress 0.
                double destY = endPos.m_123342_() + 1 - SINK_DEPTH;

                // Levels are compared by reference. A different level goes through changeDimension
                // with a teleporter that places the player at endPos.
                if (startLevel != destLevel) {
                    player.changeDimension(destLevel, new ITeleporter() {
                        @Override
                        public Entity placeEntity(Entity entity, ServerLevel oldLevel, ServerLevel newLevel, float yaw, Function<Boolean, Entity> repositionEntity) {
                            // The entity returned by repositionEntity replaces the parameter, so
                            // the position is set on the entity that is returned.
                            entity = repositionEntity.apply(false);
                            entity.m_6021_(endPos.m_123341_() + 0.5, destY, endPos.m_123343_() + 0.5);
                            return entity;
                        }
                    });
                } else {
                    player.m_6021_(endPos.m_123341_() + 0.5, destY, endPos.m_123343_() + 0.5);
                }
                destLevel.m_5594_(null, endPos, ModSounds.PIPE_TRAVEL.get(), SoundSource.BLOCKS, 1.0f, 1.0f);
            } else if (tickCount >= SINK_TICKS + RISE_TICKS + 1) {
                finish();
                return;
            } else {
                // Steps 41 to 80 give riseCount 0 to 39. At 39 the Y is endPos Y + 1 - 0.03, and
                // finish then snaps the player to the full height.
                int riseCount = tickCount - SINK_TICKS - 1;
                double progress = riseCount / (double) RISE_TICKS;
                double targetY = endPos.m_123342_() + 1;
                double currentY = targetY - SINK_DEPTH + (SINK_DEPTH * progress);
                player.m_6021_(endPos.m_123341_() + 0.5, currentY, endPos.m_123343_() + 0.5);
            }
            tickCount++;
        }

        private void finish() {
            // Resets the two flags that the constructor set to true.
            player.m_20242_(false);
            player.m_20331_(false);
            player.m_6021_(endPos.m_123341_() + 0.5, endPos.m_123342_() + 1, endPos.m_123343_() + 0.5);

            // Releases the same 25 chunks that teleportPlayer forced, computed from the same
            // endPos and radius.
            int chunkX = endPos.m_123341_() >> 4;
            int chunkZ = endPos.m_123343_() >> 4;
            int radius = 2;
            for (int x = -radius; x <= radius; x++) {
                for (int z = -radius; z <= radius; z++) {
                    destLevel.m_8602_(chunkX + x, chunkZ + z, false);
                }
            }

            finished = true;
        }

        /** As finish(), but the player is not moved. */
        private void stop() {
            // Turns off the same player flags and releases the same chunks as finish, so a logout
            // mid-animation leaves nothing forced.
            player.m_20242_(false);
            player.m_20331_(false);

            int chunkX = endPos.m_123341_() >> 4;
            int chunkZ = endPos.m_123343_() >> 4;
            int radius = 2;
            for (int x = -radius; x <= radius; x++) {
                for (int z = -radius; z <= radius; z++) {
                    destLevel.m_8602_(chunkX + x, chunkZ + z, false);
                }
            }

            finished = true;
        }

        public boolean isFinished() {
            return finished;
        }
    }
}
