/*
 * Declares six warp pipe blocks in a deferred register under the "warppipes" namespace. Each is a
 * WarpPipeBlock built from identical properties, differing only in registry name, maxRange and
 * tier string, and only the white pipe passes the interdimensional flag. The suppliers run once
 * register attaches BLOCKS to an event bus, and ModBlockEntities resolves all six RegistryObjects
 * when it builds the block entity type they share.
 */
package com.calbevel.block;

import com.calbevel.block.custom.WarpPipeBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "warppipes");

    /**
     * Ranges rise by tier, from green 1000 through blue 3000, red 5000 and purple 7500 to gold
     * 10000, while the properties chain is repeated unchanged for every entry.
     */
    public static final RegistryObject<Block> GREEN_WARP_PIPE = BLOCKS.register("green_warp_pipe",
            () -> new WarpPipeBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60913_(4.5F, 6.0F)
                    .m_60918_(SoundType.f_56743_)
                    .m_60955_(), 1000, "green"));

    public static final RegistryObject<Block> BLUE_WARP_PIPE = BLOCKS.register("blue_warp_pipe",
            () -> new WarpPipeBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60913_(4.5F, 6.0F)
                    .m_60918_(SoundType.f_56743_)
                    .m_60955_(), 3000, "blue"));

    public static final RegistryObject<Block> RED_WARP_PIPE = BLOCKS.register("red_warp_pipe",
            () -> new WarpPipeBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60913_(4.5F, 6.0F)
                    .m_60918_(SoundType.f_56743_)
                    .m_60955_(), 5000, "red"));

    public static final RegistryObject<Block> PURPLE_WARP_PIPE = BLOCKS.register("purple_warp_pipe",
            () -> new WarpPipeBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60913_(4.5F, 6.0F)
                    .m_60918_(SoundType.f_56743_)
                    .m_60955_(), 7500, "purple"));

    public static final RegistryObject<Block> GOLD_WARP_PIPE = BLOCKS.register("gold_warp_pipe",
            () -> new WarpPipeBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60913_(4.5F, 6.0F)
                    .m_60918_(SoundType.f_56743_)
                    .m_60955_(), 10000, "gold"));

    /**
     * This is the only entry built with the four-argument constructor and true, and its range of
     * 100 is smaller than that of every colored pipe.
     */
    public static final RegistryObject<Block> WHITE_WARP_PIPE = BLOCKS.register("white_warp_pipe",
            () -> new WarpPipeBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60913_(4.5F, 6.0F)
                    .m_60918_(SoundType.f_56743_)
                    .m_60955_(), 100, "white", true)); // Interdimensional, max range 100

    /**
     * Must be called with the event bus before the block suppliers above can run; until then these
     * RegistryObjects hold no block.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
