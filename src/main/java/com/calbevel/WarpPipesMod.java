package com.calbevel;

import com.calbevel.block.ModBlocks;
import com.calbevel.blockentity.ModBlockEntities;
import com.calbevel.init.ModSounds;
import com.calbevel.item.ModCreativeModeTabs;
import com.calbevel.item.ModItems;
import com.calbevel.recipe.ModRecipes;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Forge constructs this class when it loads the mod. Every deferred register is handed the mod
 * event bus here, so its entries are filled when registration fires.
 */
@Mod("warppipes")
public class WarpPipesMod {
    public WarpPipesMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModBlocks.register(modEventBus);
        ModItems.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModSounds.register(modEventBus);
        ModCreativeModeTabs.register(modEventBus);
        ModRecipes.register(modEventBus);
    }
}
