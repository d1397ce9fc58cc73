/*
 * Checks that crafting makes a white pipe pair. The crafted pipe 1 and the pipe 2 handed out
 * afterwards share an 8-character id and travel to each other. Pipe 2 is dropped when the
 * inventory is full. Wrong ingot counts, a missing f_42686_ stack, and a 2x2 grid all craft
 * nothing. grid builds every input layout.
 */
package com.calbevel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calbevel.item.WhiteWarpPipeItem;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class WhitePipeCraftingTest {
    /** A grid filled from its last slot: the star, if any, then the ingots. */
    private static CraftingContainer grid(int width, int height, int ingots, boolean star) {
        CraftingContainer grid = new CraftingContainer(width, height);
        // Filling runs backwards from the last slot, so the stars and ingots sit at the end and
        // any leading slots stay empty.
        int slot = grid.m_6643_() - 1;
        if (star) grid.setItem(slot--, new ItemStack(Items.f_42686_));
        // slot >= 0 stops extra ingots from writing below slot 0. For 2x2 with a star, slot 3 gets
        // the star and slots 2 to 0 get three ingots. For 3x3 with 7 ingots and a star, slot 0
        // stays empty.
        for (int i = 0; i < ingots && slot >= 0; i++) grid.setItem(slot--, new ItemStack(Items.f_42418_));
        return grid;
    }

    @Test
    void aCraftGivesPipe1AndTheCrafterPipe2OfTheSameIdAndTheyTravelAsAPair() throws Exception {
        MinecraftServer server = Game.server();
        ServerLevel level = server.m_129783_();
        ServerPlayer player = Game.player(level, ItemStack.EMPTY);

        ItemStack pipe1 = player.craft(grid(3, 3, 7, true));
        // Slot 1 holds pipe 2, placed there by the mod's crafting event handler.
        ItemStack pipe2 = player.m_150109_().items[1];
        String id = WhiteWarpPipeItem.getPairId(pipe1);
        assertEquals(8, id.length());
        assertEquals(List.of(1, id, 2), List.of(WhiteWarpPipeItem.getPipeNumber(pipe1),
                WhiteWarpPipeItem.getPairId(pipe2), WhiteWarpPipeItem.getPipeNumber(pipe2)));

        Game.place(player, pipe1, new BlockPos(0, 64, 0));
        Game.place(player, pipe2, new BlockPos(30, 64, 30));
        player.useBlock(new BlockPos(0, 64, 0), InteractionHand.MAIN_HAND);
        Game.tick(server, 82);
        // After the 82-tick trip the player stands one block above the partner, at its block
        // centre.
        assertEquals(List.of(30.5, 65.0, 30.5), List.of(player.getX(), player.m_20186_(), player.getZ()));

        // With all 36 slots full, pipe 2 cannot be stored and becomes the level's first entity.
        for (int slot = 0; slot < 36; slot++) player.m_150109_().items[slot] = new ItemStack(Items.f_42418_);
        player.craft(grid(3, 3, 7, true));
        assertEquals(2, WhiteWarpPipeItem.getPipeNumber(((ItemEntity) level.getEntities().get(0)).getItem()));
    }

    @Test
    void sixOrEightIngotsNoStarOrA2x2GridCraftNothing() throws Exception {
        ServerPlayer player = Game.player(Game.server().m_129783_(), ItemStack.EMPTY);

        // Six or eight ingots, no f_42686_ stack, and a 2x2 grid each give an empty result.
        for (CraftingContainer grid : List.of(grid(3, 3, 6, true), grid(3, 3, 8, true), grid(3, 3, 7, false), grid(2, 2, 3, true))) {
            assertTrue(player.craft(grid).m_41619_());
        }
        // Slot 0 staying empty shows that no pair's pipe 2 was handed out either.
        assertTrue(player.m_150109_().items[0].m_41619_());
    }
}
