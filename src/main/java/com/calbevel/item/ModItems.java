/*
 * Creates the mod's items in a DeferredRegister: a WarpPipeBlockItem carrying its range for each
 * ranged pipe tier, a WhiteWarpPipeItem and a WarpWrenchItem. Each supplier looks up its block
 * from ModBlocks only when the item registry fires, so the block entries must already be
 * registered by then.
 */
package com.calbevel.item;

import com.calbevel.block.ModBlocks;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "warppipes");

    public static final RegistryObject<Item> GREEN_WARP_PIPE = ITEMS.register("green_warp_pipe",
        () -> new WarpPipeBlockItem(ModBlocks.GREEN_WARP_PIPE.get(), new Item.Properties(), 1000));

    public static final RegistryObject<Item> BLUE_WARP_PIPE = ITEMS.register("blue_warp_pipe",
        () -> new WarpPipeBlockItem(ModBlocks.BLUE_WARP_PIPE.get(), new Item.Properties(), 3000));

    public static final RegistryObject<Item> RED_WARP_PIPE = ITEMS.register("red_warp_pipe",
        () -> new WarpPipeBlockItem(ModBlocks.RED_WARP_PIPE.get(), new Item.Properties(), 5000));

    public static final RegistryObject<Item> PURPLE_WARP_PIPE = ITEMS.register("purple_warp_pipe",
        () -> new WarpPipeBlockItem(ModBlocks.PURPLE_WARP_PIPE.get(), new Item.Properties(), 7500));

    public static final RegistryObject<Item> GOLD_WARP_PIPE = ITEMS.register("gold_warp_pipe",
        () -> new WarpPipeBlockItem(ModBlocks.GOLD_WARP_PIPE.get(), new Item.Properties(), 10000));

    public static final RegistryObject<Item> WHITE_WARP_PIPE = ITEMS.register("white_warp_pipe",
        () -> new WhiteWarpPipeItem(ModBlocks.WHITE_WARP_PIPE.get(), new Item.Properties().m_41487_(2)));

    public static final RegistryObject<Item> WARP_WRENCH = ITEMS.register("warp_wrench",
        () -> new WarpWrenchItem(new Item.Properties().m_41487_(1)));

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
