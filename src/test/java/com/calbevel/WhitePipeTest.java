/*
 * Covers white pipes: pairing by sneak-using a stack of two, the placement rules, and
 * cross-dimension trips. It also covers the server-wide pair registry in WhitePipeManager, with
 * its save/load and re-registration on a block entity's first tick, and the tooltips. start builds
 * a server with an overworld and a nether level, plus a player in the overworld. pair() and
 * placePairAcrossDimensions() give each test a fresh pair, with pipe 1 at HERE in the overworld
 * and pipe 2 at THERE in the nether.
 */
package com.calbevel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calbevel.block.ModBlocks;
import com.calbevel.blockentity.WarpPipeBlockEntity;
import com.calbevel.item.ModItems;
import com.calbevel.item.WhiteWarpPipeItem;
import com.calbevel.util.WhitePipeManager;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WhitePipeTest {
    private static final BlockPos HERE = new BlockPos(0, 64, 0);
    private static final BlockPos THERE = new BlockPos(50, 40, -30);
    private MinecraftServer server;
    private ServerLevel overworld;
    private ServerLevel nether;
    private ServerPlayer player;

    @BeforeEach
    void start() throws Exception {
        server = Game.server();
        overworld = server.m_129783_();
        nether = server.m_129880_(Level.NETHER);
        player = Game.player(overworld, ItemStack.EMPTY);
    }

    private static ItemStack whitePipes(int count) {
        return new ItemStack(ModItems.WHITE_WARP_PIPE.get(), count);
    }

    /** Sneak-uses a stack of two white pipes: pipe 1 ends in the hand, pipe 2 in slot 1. */
    private ItemStack[] pair() {
        player.m_21008_(InteractionHand.MAIN_HAND, whitePipes(2));
        player.setShiftKeyDown(true);
        player.useItem(InteractionHand.MAIN_HAND);
        player.setShiftKeyDown(false);
        // Emptying slot 1 afterwards lets the next pair() put its pipe 2 there again without
        // mixing stacks.
        ItemStack[] pipes = {player.m_21120_(InteractionHand.MAIN_HAND), player.m_150109_().items[1]};
        player.m_150109_().items[1] = ItemStack.EMPTY;
        return pipes;
    }

    /** Places pipe 1 of a new pair HERE in the overworld and pipe 2 THERE in the nether. */
    private String placePairAcrossDimensions() {
        ItemStack[] pipes = pair();
        Game.place(player, pipes[0], HERE);
        // The partner is placed by a second player in the nether level, so the pair spans two
        // levels.
        Game.place(Game.player(nether, ItemStack.EMPTY), pipes[1], THERE);
        return WhiteWarpPipeItem.getPairId(pipes[0]);
    }

    private WhitePipeManager manager() {
        // The manager is read through the overworld, and the registry test shows the nether
        // returns the same one.
        return WhitePipeManager.get(overworld);
    }

    private String lastChat() {
        return player.getChat().get(player.getChat().size() - 1);
    }

    @Test
    void sneakUsingTwoWhitePipesPairsThemAndDropsPipe2WhenTheInventoryIsFull() {
        ItemStack[] pipes = pair();
        String id = WhiteWarpPipeItem.getPairId(pipes[0]);
        assertEquals(8, id.length());
        assertEquals(id, WhiteWarpPipeItem.getPairId(pipes[1]));
        assertEquals(List.of(1, 2), List.of(WhiteWarpPipeItem.getPipeNumber(pipes[0]), WhiteWarpPipeItem.getPipeNumber(pipes[1])));
        assertEquals("§aPaired!", lastChat());

        // Slots 1 to 35 are filled, so pipe 2 of the second pair is dropped as the overworld's
        // first entity.
        for (int slot = 1; slot < 36; slot++) player.m_150109_().items[slot] = new ItemStack(Items.f_42418_);
        pair();
        ItemStack dropped = ((ItemEntity) overworld.getEntities().get(0)).getItem();
        assertEquals(2, WhiteWarpPipeItem.getPipeNumber(dropped));
    }

    @Test
    void pairingRefusesAPairedPipeAndAStackThatIsNotTwo() {
        ItemStack pipe1 = pair()[0];
        player.setShiftKeyDown(true);
        // pipe 1 still has its pair id, so sneak-using it again is refused.
        player.useItem(InteractionHand.MAIN_HAND);
        assertEquals("§cThis pipe already has a pair ID!", lastChat());

        player.m_21008_(InteractionHand.MAIN_HAND, whitePipes(1));
        // The sneak flag is still on from above, so this single pipe is a pairing attempt and is
        // refused. pipe 1 keeps number 1.
        player.useItem(InteractionHand.MAIN_HAND);
        assertEquals("§cYou need exactly 2 white pipes to create a pair!", lastChat());
        assertEquals(1, WhiteWarpPipeItem.getPipeNumber(pipe1));
    }

    @Test
    void placingRefusesUnpairedPipesAndPartnersFartherThan100OnXOrZ() {
        Game.place(player, whitePipes(2), HERE);
        // An unpaired stack places no block entity. Slot 1 then holds one unpaired pipe, which is
        // cleared before pairing.
        assertNull(overworld.m_7702_(HERE));
        assertTrue(player.getChat().get(0).startsWith("§cWhite pipes must be paired first!"));
        assertTrue(WhiteWarpPipeItem.getPairId(player.m_150109_().items[1]) == null && player.m_150109_().items[1].m_41613_() == 1);
        player.m_150109_().items[1] = ItemStack.EMPTY;

        ItemStack[] pipes = pair();
        String id = WhiteWarpPipeItem.getPairId(pipes[0]);
        Game.place(player, pipes[0], HERE);
        // A lookup for pipe 2's partner returns where pipe 1 was placed.
        assertEquals(HERE, manager().getPartnerLocation(id, 2).pos);

        BlockPos tooFar = new BlockPos(101, 64, 0);
        // A copy is placed so pipes[1] stays usable for the corner attempt. At X 101 the Δ X of
        // 101 exceeds 100 and is refused, and slot 1 holds a stack with the same id.
        Game.place(player, pipes[1].m_41777_(), tooFar);
        assertNull(overworld.m_7702_(tooFar));
        assertEquals("§cPartner at X:0 Z:0 (Δ X:101 Z:0)", lastChat());
        assertEquals(id, WhiteWarpPipeItem.getPairId(player.m_150109_().items[1]));

        // Δ X and Δ Z are both exactly 100, so placement succeeds. The 136-block height difference
        // is not checked.
        BlockPos corner = new BlockPos(100, 200, -100);
        Game.place(player, pipes[1], corner);
        assertEquals(corner, manager().getPartnerLocation(id, 1).pos);
    }

    @Test
    void aWhitePipeTakesThePlayerToItsPartnerInTheNether() {
        placePairAcrossDimensions();
        player.useBlock(HERE, InteractionHand.MAIN_HAND);
        Game.tick(server, 82);

        assertSame(nether, player.m_9236_());
        // THERE is (50, 40, -30), so the player lands one block above its centre in the nether
        // level.
        assertEquals(List.of(50.5, 41.0, -29.5), List.of(player.getX(), player.m_20186_(), player.getZ()));
    }

    @Test
    void aWhitePipeRefusesWithoutAPlacedPartnerOrAPairId() {
        Game.place(player, pair()[0], HERE);
        player.useBlock(HERE, InteractionHand.MAIN_HAND);
        assertEquals("§cPartner pipe not placed yet!", lastChat());

        BlockPos bare = new BlockPos(5, 64, 5);
        // A block set directly, without an item, has no pair id and refuses use.
        overworld.setBlock(bare, ModBlocks.WHITE_WARP_PIPE.get().defaultBlockState());
        player.useBlock(bare, InteractionHand.MAIN_HAND);
        assertTrue(lastChat().startsWith("§cThis white pipe has no pair ID!"));
    }

    @Test
    void breakingBothPipesTakesThePairOutOfTheManager() {
        String id = placePairAcrossDimensions();

        overworld.m_46961_(HERE, false);
        // Breaking HERE removes pipe 1's location but keeps pipe 2's. Breaking THERE too leaves no
        // pairs in the saved tag.
        assertNull(manager().getPartnerLocation(id, 2));
        assertEquals(THERE, manager().getPartnerLocation(id, 1).pos);
        nether.m_46961_(THERE, false);
        assertTrue(manager().m_7176_(new CompoundTag()).m_128437_("Pairs", 10).isEmpty());
    }

    @Test
    void thePairRegistryIsOneForTheServerAndSurvivesSaveAndLoadAndALoadedPipeRegistersOnItsFirstTick() {
        String id = placePairAcrossDimensions();
        assertSame(manager(), WhitePipeManager.get(nether));

        // The save/load round trip keeps each pipe's dimension id and position.
        WhitePipeManager loaded = WhitePipeManager.load(manager().m_7176_(new CompoundTag()));
        assertEquals("minecraft:overworld " + HERE, loaded.getPartnerLocation(id, 2).dimension + " " + loaded.getPartnerLocation(id, 2).pos);
        assertEquals("minecraft:the_nether " + THERE, loaded.getPartnerLocation(id, 1).dimension + " " + loaded.getPartnerLocation(id, 1).pos);

        CompoundTag saved = ((WarpPipeBlockEntity) overworld.m_7702_(HERE)).saveWithoutMetadata();
        overworld.m_46961_(HERE, false);
        overworld.setBlock(HERE, ModBlocks.WHITE_WARP_PIPE.get().defaultBlockState());
        overworld.m_7702_(HERE).m_142466_(saved);
        // A block entity given saved data is missing from the manager until the server ticks once,
        // which registers it.
        assertNull(manager().getPartnerLocation(id, 2));
        server.tick();
        assertEquals(HERE, manager().getPartnerLocation(id, 2).pos);
    }

    @Test
    void pairedPipesShowTheirIdAndPartnerAndGlintWhileUnpairedOnesShowHowToPair() {
        ItemStack pipe1 = pair()[0];
        ItemStack blank = whitePipes(2);
        String id = WhiteWarpPipeItem.getPairId(pipe1);

        // The paired pipe shows its own id-number and its partner's, and m_5812_ is true. The
        // blank stack shows pairing instructions, and m_5812_ is false.
        assertEquals(List.of("Pipe ID: " + id + "-1", "Links to: " + id + "-2"), Game.tooltip(pipe1));
        assertTrue(pipe1.m_41720_().m_5812_(pipe1));
        assertEquals(List.of("Interdimensional", "Shift + Right-Click with 2 pipes", "to create a linked pair"), Game.tooltip(blank));
        assertFalse(blank.m_41720_().m_5812_(blank));
    }
}
