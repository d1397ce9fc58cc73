// Stand-in for Minecraft 1.20.1 with Forge 47, not the game.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/** One dimension's blocks, block entities, entities and the sounds played in it. */
public class Level implements BlockGetter {
    public static final ResourceKey<Level> OVERWORLD = dimension("overworld");
    public static final ResourceKey<Level> NETHER = dimension("the_nether");
    public static final ResourceKey<Level> END = dimension("the_end");

    public final boolean f_46443_;
    private final MinecraftServer server;
    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final List<PlayedSound> playedSounds = new ArrayList<>();

    protected Level(MinecraftServer server, ResourceKey<Level> dimension, boolean clientSide) {
        this.server = server;
        this.dimension = dimension;
        this.f_46443_ = clientSide;
    }

    private static ResourceKey<Level> dimension(String name) {
        return ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(name));
    }

    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    public MinecraftServer m_7654_() {
        return server;
    }

    /**
     * Counts the server's ticks, where the game reads the time kept in the level's own data.
     */
    public long m_46467_() {
        return server.getTickCount();
    }

    public RecipeManager m_7465_() {
        return server.getRecipeManager();
    }

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    @Nullable
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /**
     * When the block changes, the old block's onRemove runs first, then its block entity goes,
     * and a new block that has one gets it from its newBlockEntity.
     */
    public void setBlock(BlockPos pos, BlockState state) {
        // Unlike the game, no flags are taken and no neighbour is notified of the change.
        BlockState old = getBlockState(pos);
        if (old.m_60713_(state.m_60734_())) return;
        old.m_60734_().m_6810_(old, this, pos, state, false);
        blockEntities.remove(pos);
        blocks.put(pos, state);
        if (state.m_60734_() instanceof EntityBlock entityBlock) {
            BlockEntity blockEntity = entityBlock.m_142194_(pos, state);
            if (blockEntity != null) {
                blockEntity.setLevel(this);
                blockEntities.put(pos, blockEntity);
            }
        }
    }

    /** The block becomes air; no loot is dropped here. */
    public boolean m_46961_(BlockPos pos, boolean dropBlock) {
        // The dropBlock argument is ignored, and no break particles or sound are played, as the
        // game plays them.
        if (getBlockState(pos).m_60713_(Blocks.AIR)) return false;
        setBlock(pos, Blocks.AIR.defaultBlockState());
        return true;
    }

    /**
     * Only the position and sound are recorded; the game sends the sound to nearby players,
     * leaving out the player passed in.
     */
    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playedSounds.add(new PlayedSound(pos, sound));
    }

    public List<PlayedSound> getPlayedSounds() {
        return playedSounds;
    }

    public void addFreshEntity(Entity entity) {
        entities.add(entity);
    }

    public List<Entity> getEntities() {
        return entities;
    }

    /** Runs each block entity's ticker, as its block's getTicker gives it. */
    public void tick() {
        for (BlockEntity blockEntity : new ArrayList<>(blockEntities.values())) {
            tickBlockEntity(blockEntity);
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tickBlockEntity(T blockEntity) {
        BlockState state = blockEntity.m_58900_();
        if (state.m_60734_() instanceof EntityBlock entityBlock) {
            BlockEntityTicker<T> ticker = entityBlock.m_142354_(this, state, (BlockEntityType<T>) blockEntity.getType());
            if (ticker != null) ticker.tick(this, blockEntity.getBlockPos(), state, blockEntity);
        }
    }

    public record PlayedSound(BlockPos pos, SoundEvent sound) {
    }
}
