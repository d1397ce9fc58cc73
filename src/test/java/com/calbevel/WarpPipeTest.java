/*
 * Exercises the ranged pipe tiers: linking with the wrench and its refusals, trips through linked
 * pipes and their timing, the cooldown, clearing and breaking links, save/load, and the range
 * tooltips. start gives each test a fresh server, overworld level, empty-handed player and wrench,
 * so no link, sound or chunk state leaks between tests. click reports only the chat line its own
 * click produced. linkGreenPipes leaves green pipes at A and B linked both ways, with the player
 * empty-handed above A, the setup every trip test starts from.
 */
package com.calbevel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calbevel.blockentity.WarpPipeBlockEntity;
import com.calbevel.item.ModItems;
import com.calbevel.item.WarpWrenchItem;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WarpPipeTest {
    private static final BlockPos A = new BlockPos(0, 64, 0);
    /**
     * B is about 108 blocks from A (100, 6 and 40 on X, Y and Z), inside the 1000-block green
     * range. Trips end one block above it, at 100.5, 71.0, 40.5.
     */
    private static final BlockPos B = new BlockPos(100, 70, 40);
    private MinecraftServer server;
    private ServerLevel level;
    private ServerPlayer player;
    private ItemStack wrench;

    @BeforeEach
    void start() throws Exception {
        // Game.server loads the mod only once per run but builds a new server for every test.
        server = Game.server();
        level = server.m_129783_();
        player = Game.player(level, ItemStack.EMPTY);
        wrench = new ItemStack(ModItems.WARP_WRENCH.get());
    }

    private BlockPos place(Item pipe, BlockPos pos) {
        return Game.place(player, new ItemStack(pipe), pos);
    }

    private WarpPipeBlockEntity pipe(BlockPos pos) {
        return (WarpPipeBlockEntity) level.m_7702_(pos);
    }

    /** The first chat line that the click sent, or "" when none. */
    private String click(BlockPos pos, ItemStack held) {
        // The size is read before the click, so get(sent) is the first line this click added. ""
        // means it sent nothing.
        int sent = player.getChat().size();
        player.m_21008_(InteractionHand.MAIN_HAND, held);
        player.useBlock(pos, InteractionHand.MAIN_HAND);
        return player.getChat().size() > sent ? player.getChat().get(sent) : "";
    }

    private void linkGreenPipes() {
        place(ModItems.GREEN_WARP_PIPE.get(), A);
        place(ModItems.GREEN_WARP_PIPE.get(), B);
        click(A, wrench);
        click(B, wrench);
        // The hand is emptied so a later useBlock on A starts a trip instead of acting as a wrench
        // click.
        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        player.m_6021_(0.5, 65, 0.5);
    }

    @Test
    void theWrenchLinksTwoPipesOfOneTierInTwoClicks() {
        place(ModItems.GREEN_WARP_PIPE.get(), A);
        place(ModItems.GREEN_WARP_PIPE.get(), B);

        // The first click stores A on the wrench, and the tooltip then shows its position and
        // dimension. m_5812_ is true only while that pending pipe is held.
        assertEquals("§eRight-click another green pipe to complete the link!", click(A, wrench));
        assertEquals(List.of("Linked to green pipe", "Position: 0, 64, 0", "Dimension: Overworld"), Game.tooltip(wrench));
        assertTrue(wrench.m_41720_().m_5812_(wrench));

        assertEquals("§aPipe linked successfully!", click(B, wrench));
        // Linking is symmetric: each pipe records the other.
        assertEquals(B, pipe(A).getLinkedPos());
        assertEquals(A, pipe(B).getLinkedPos());
        assertEquals(List.of("Right-click a pipe to link"), Game.tooltip(wrench));
        assertFalse(wrench.m_41720_().m_5812_(wrench));
    }

    @Test
    void theWrenchRefusesOtherTiersTheSamePipeTooFarLinkedPipesAndAGoneFirstPipe() {
        BlockPos blue = place(ModItems.BLUE_WARP_PIPE.get(), new BlockPos(5, 64, 5));
        // The straight-line distance is sqrt(800² + 800²) ≈ 1131, above the 1000-block green
        // limit.
        BlockPos far = place(ModItems.GREEN_WARP_PIPE.get(), new BlockPos(800, 64, 800)); // 1131 in a straight line
        place(ModItems.GREEN_WARP_PIPE.get(), A);
        click(A, wrench);
        assertEquals("§cPipes must be the same tier to link!", click(blue, wrench));
        // A is clicked again before each refused click because every refusal drops the wrench's
        // pending pipe.
        click(A, wrench);
        assertEquals("§cCannot link a pipe to itself!", click(A, wrench));
        click(A, wrench);
        assertEquals("§cPipes are too far apart! Max range: 1000 blocks", click(far, wrench));
        assertNull(pipe(A).getLinkedPos());

        place(ModItems.GREEN_WARP_PIPE.get(), B);
        click(B, wrench);
        level.m_46961_(B, false);
        // B was pending but is now broken, so clicking A neither links it nor leaves any position
        // on the wrench.
        click(A, wrench);
        assertNull(pipe(A).getLinkedPos());
        assertNull(WarpWrenchItem.getLinkedPos(wrench));

        place(ModItems.GREEN_WARP_PIPE.get(), B);
        click(A, wrench);
        click(B, wrench);
        // After a real A–B link, choosing A again as a first pipe is refused because it already
        // has a link.
        assertEquals("§cThis pipe is already linked!", click(A, wrench));
    }

    @Test
    void aLinkedPipeSinksThePlayerInAndRaisesThemOutOfTheOtherEnd() {
        linkGreenPipes();
        player.useBlock(A, InteractionHand.MAIN_HAND);

        assertEquals(A, level.getPlayedSounds().get(0).pos());
        // A trip forces chunks while it runs and releases them all once it ends.
        assertEquals(25, level.getForcedChunks().size());
        assertTrue(player.isNoGravity() && player.isInvulnerable());
        Game.tick(server, 20);
        assertEquals(0.5, player.getX());
        assertTrue(player.m_20186_() < 65, "sinking into the start pipe");
        // After 20 of the 82 ticks the player is still above A, sinking. By tick 50 they are at
        // B's X, rising.
        Game.tick(server, 30);
        assertEquals(100.5, player.getX());
        assertTrue(player.m_20186_() < 71, "rising out of the destination");

        Game.tick(server, 32);
        assertEquals(List.of(100.5, 71.0, 40.5), List.of(player.getX(), player.m_20186_(), player.getZ()));
        assertFalse(player.isNoGravity() || player.isInvulnerable());
        assertEquals(B, level.getPlayedSounds().get(1).pos());
        assertTrue(level.getForcedChunks().isEmpty());
    }

    @Test
    void aPlayerWhoLogsOutMidTripIsLeftWithNeitherFlagAndTheChunksAreReleased() {
        linkGreenPipes();
        player.useBlock(A, InteractionHand.MAIN_HAND);
        Game.tick(server, 20);
        // Disconnecting clears both flags and releases the chunks at once. The remaining 62 ticks
        // then leave the player at A's X.
        player.disconnect();

        assertFalse(player.isNoGravity() || player.isInvulnerable());
        assertTrue(level.getForcedChunks().isEmpty());
        Game.tick(server, 62);
        assertEquals(0.5, player.getX());
    }

    @Test
    void withBothLinkedPipesTickingTheTripTakesTheFull82GameTicks() {
        linkGreenPipes();
        player.useBlock(A, InteractionHand.MAIN_HAND);

        // After 81 ticks the player is still invulnerable, and the 82nd tick ends the trip.
        Game.tick(server, 81);
        assertTrue(player.isInvulnerable(), "arrived before the 82nd game tick");
        Game.tick(server, 1);
        assertFalse(player.isInvulnerable());
    }

    @Test
    void aSecondTripWaitsForTheCooldownAndThePlayersAnimationAndAnUnlinkedPipeRefuses() {
        linkGreenPipes();
        ServerPlayer other = Game.player(level, ItemStack.EMPTY);
        player.useBlock(A, InteractionHand.MAIN_HAND);

        // While A's cooldown runs, another player's click starts nothing. A click by the
        // travelling player on B adds no second sound, so no second animation begins.
        other.useBlock(A, InteractionHand.MAIN_HAND);
        assertFalse(other.isInvulnerable(), "the pipe's cooldown let a second trip start");
        player.useBlock(B, InteractionHand.MAIN_HAND);
        assertEquals(1, level.getPlayedSounds().size(), "a second animation started for the same player");

        BlockPos unlinked = place(ModItems.GREEN_WARP_PIPE.get(), new BlockPos(3, 64, 3));
        assertEquals("§cThis pipe is not linked! Use a Warp Wrench to link it.", click(unlinked, ItemStack.EMPTY));
    }

    @Test
    void sneakClickingClearsBothEnds() {
        linkGreenPipes();
        player.setShiftKeyDown(true);

        // Sneak-clicking A clears both ends, so a sneak-click on B finds nothing left to clear.
        assertEquals("§6Link cleared!", click(A, ItemStack.EMPTY));
        assertNull(pipe(A).getLinkedPos());
        assertNull(pipe(B).getLinkedPos());
        assertEquals("§cThis pipe has no link to clear!", click(B, ItemStack.EMPTY));
    }

    @Test
    void breakingAPipeClearsItsPartnersLink() {
        linkGreenPipes();
        // Breaking one end also clears the link stored in its partner.
        level.m_46961_(A, false);

        assertNull(pipe(B).getLinkedPos());
    }

    @Test
    void aSavedPipeLoadsWithItsLink() {
        linkGreenPipes();
        WarpPipeBlockEntity loaded = new WarpPipeBlockEntity(A, level.getBlockState(A));
        // A new block entity fed the saved tag restores the linked position.
        loaded.m_142466_(pipe(A).saveWithoutMetadata());

        assertEquals(B, loaded.getLinkedPos());
    }

    @Test
    void rangedPipeItemsShowTheirRange() {
        // The tier ranges are 1000, 3000, 5000, 7500 and 10000 blocks.
        assertEquals("Max Range: 1000 blocks", Game.tooltip(new ItemStack(ModItems.GREEN_WARP_PIPE.get())).get(0));
        assertEquals("Max Range: 3000 blocks", Game.tooltip(new ItemStack(ModItems.BLUE_WARP_PIPE.get())).get(0));
        assertEquals("Max Range: 5000 blocks", Game.tooltip(new ItemStack(ModItems.RED_WARP_PIPE.get())).get(0));
        assertEquals("Max Range: 7500 blocks", Game.tooltip(new ItemStack(ModItems.PURPLE_WARP_PIPE.get())).get(0));
        assertEquals("Max Range: 10000 blocks", Game.tooltip(new ItemStack(ModItems.GOLD_WARP_PIPE.get())).get(0));
    }
}
