/*
 * Checks what loading the mod registers: the warppipes ids in each registry, in registration
 * order, and that the pipe block entity type accepts every mod block. It also checks the creative
 * tab's title, icon and item order. Game.load only loads once per run, so both tests can call it
 * freely.
 */
package com.calbevel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calbevel.blockentity.ModBlockEntities;
import com.calbevel.item.ModCreativeModeTabs;
import com.calbevel.item.ModItems;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

import org.junit.jupiter.api.Test;

class WarpPipesModTest {
    private static final List<String> PIPES = List.of("green_warp_pipe", "blue_warp_pipe", "red_warp_pipe",
            "purple_warp_pipe", "gold_warp_pipe", "white_warp_pipe");

    private static List<String> ours(IForgeRegistry<?> registry) {
        // Ids are kept in registry iteration order, so the assertions below fix the order as well
        // as the contents.
        return registry.getKeys().stream().filter(id -> id.namespace().equals("warppipes")).map(id -> id.path()).toList();
    }

    @Test
    void loadingTheModRegistersEveryEntryUnderWarppipes() throws Exception {
        Game.load();

        assertEquals(PIPES, ours(ForgeRegistries.BLOCKS));
        assertEquals(List.of("green_warp_pipe", "blue_warp_pipe", "red_warp_pipe", "purple_warp_pipe",
                "gold_warp_pipe", "white_warp_pipe", "warp_wrench"), ours(ForgeRegistries.ITEMS));
        assertEquals(List.of("warp_pipe_be"), ours(ForgeRegistries.BLOCK_ENTITY_TYPES));
        assertEquals(List.of("pipe_travel"), ours(ForgeRegistries.SOUND_EVENTS));
        assertEquals(List.of("white_pipe_crafting"), ours(ForgeRegistries.RECIPE_SERIALIZERS));
        assertEquals(List.of("warp_pipes_tab"), ours(Registry.byKey(Registries.f_279569_)));
        // Each warppipes block's default state must be valid for WARP_PIPE_BE. id::toString names
        // the failing block in the message.
        ForgeRegistries.BLOCKS.getKeys().stream().filter(id -> id.namespace().equals("warppipes")).forEach(id ->
                assertTrue(ModBlockEntities.WARP_PIPE_BE.get().isValid(ForgeRegistries.BLOCKS.getValue(id).defaultBlockState()), id::toString));
    }

    @Test
    void creativeTabTakesItsTitleFromTheLangFileAndListsTheTiersThenTheWrench() throws Exception {
        Game.load();
        CreativeModeTab tab = ModCreativeModeTabs.WARP_PIPES_TAB.get();

        assertEquals("Warp Pipes", tab.getDisplayName().getString());
        assertEquals(ModItems.GREEN_WARP_PIPE.get(), tab.getIconItem().m_41720_());
        // The tab lists the five ranged tiers, then the white pipe, then the wrench, in the same
        // order as the item registry.
        assertEquals(List.of(ModItems.GREEN_WARP_PIPE.get(), ModItems.BLUE_WARP_PIPE.get(), ModItems.RED_WARP_PIPE.get(),
                        ModItems.PURPLE_WARP_PIPE.get(), ModItems.GOLD_WARP_PIPE.get(), ModItems.WHITE_WARP_PIPE.get(),
                        ModItems.WARP_WRENCH.get()),
                tab.getDisplayItems().stream().map(ItemStack::m_41720_).toList());
    }
}
