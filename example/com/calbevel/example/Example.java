package com.calbevel.example;

import com.calbevel.WarpPipesMod;
import com.calbevel.item.ModCreativeModeTabs;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

/** Plays the game's part in the stand-in: loads the mod as Forge does and shows what it registered. */
public class Example {
    public static void main(String[] args) throws Exception {
        FMLJavaModLoadingContext.loadMod(WarpPipesMod.class);
        System.out.println("Registered under warppipes:");
        for (ResourceKey<?> key : Registry.keys()) {
            @SuppressWarnings("unchecked")
            Registry<Object> registry = Registry.byKey((ResourceKey<Registry<Object>>) key);
            registry.getKeys().stream().filter(id -> id.namespace().equals("warppipes"))
                    .forEach(id -> System.out.println("  " + key.location().path() + " " + id));
        }

        CreativeModeTab tab = ModCreativeModeTabs.WARP_PIPES_TAB.get();
        System.out.println("Creative tab \"" + tab.getDisplayName().getString() + "\", icon " + name(tab.getIconItem()) + ":");
        tab.getDisplayItems().forEach(stack -> System.out.println("  " + name(stack)));
    }

    private static String name(ItemStack stack) {
        return String.valueOf(ForgeRegistries.ITEMS.getKey(stack.m_41720_()));
    }
}
