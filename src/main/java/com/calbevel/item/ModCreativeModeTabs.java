/*
 * Registers one creative tab for the mod through a DeferredRegister. Its builder reads block and
 * item RegistryObjects inside suppliers, so register must be called on the mod event bus, and the
 * tab's icon and entries resolve only once those registries have been filled.
 */
package com.calbevel.item;

import com.calbevel.block.ModBlocks;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeModeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
        DeferredRegister.create(Registries.f_279569_, "warppipes");

    public static final RegistryObject<CreativeModeTab> WARP_PIPES_TAB = CREATIVE_MODE_TABS.register("warp_pipes_tab",
        () -> CreativeModeTab.builder()
            .m_257737_(() -> new ItemStack(ModBlocks.GREEN_WARP_PIPE.get()))
            .m_257941_(Component.m_237115_("creativetab.warppipes"))
            .m_257501_((parameters, output) -> {
                // Entries are handed to output in this order: the six pipe tiers, then the wrench.
                // Each get() depends on ModItems having been registered on the same bus.
                output.m_246326_(ModItems.GREEN_WARP_PIPE.get());
                output.m_246326_(ModItems.BLUE_WARP_PIPE.get());
                output.m_246326_(ModItems.RED_WARP_PIPE.get());
                output.m_246326_(ModItems.PURPLE_WARP_PIPE.get());
                output.m_246326_(ModItems.GOLD_WARP_PIPE.get());
                output.m_246326_(ModItems.WHITE_WARP_PIPE.get());
                output.m_246326_(ModItems.WARP_WRENCH.get());
            })
            .m_257652_()
    );

    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
