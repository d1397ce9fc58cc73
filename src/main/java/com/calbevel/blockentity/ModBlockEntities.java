/*
 * Registers one block entity type, warp_pipe_be, under the "warppipes" namespace and valid for all
 * six ModBlocks pipes; WarpPipeBlock relies on it both to create WarpPipeBlockEntity instances and
 * to match its ticker.
 */
package com.calbevel.blockentity;

import com.calbevel.block.ModBlocks;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "warppipes");

    /**
     * Every ModBlocks entry is resolved inside this supplier, so a pipe block added to ModBlocks
     * must also be listed here for this type to accept it.
     */
    public static final RegistryObject<BlockEntityType<WarpPipeBlockEntity>> WARP_PIPE_BE =
            BLOCK_ENTITIES.register("warp_pipe_be",
                    () -> BlockEntityType.Builder.m_155273_(WarpPipeBlockEntity::new,
                            new Block[]{
                            ModBlocks.GREEN_WARP_PIPE.get(),
                            ModBlocks.BLUE_WARP_PIPE.get(),
                            ModBlocks.RED_WARP_PIPE.get(),
                            ModBlocks.PURPLE_WARP_PIPE.get(),
                            ModBlocks.GOLD_WARP_PIPE.get(),
                            ModBlocks.WHITE_WARP_PIPE.get()}
                    ).m_58966_(null));

    /**
     * Attaches BLOCK_ENTITIES to the given bus; until then WARP_PIPE_BE holds no type.
     */
    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
