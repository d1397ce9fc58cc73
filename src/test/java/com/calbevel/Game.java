package com.calbevel;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/** The game's part in the tests: the mod loads once a run, and each test starts its own server. */
final class Game {
    /**
     * Registries are shared by the whole run, so loading happens once; synchronized keeps the
     * check and set of this flag together when tests run in parallel.
     */
    private static boolean loaded;

    private Game() {
    }

    static synchronized void load() throws ReflectiveOperationException {
        if (!loaded) {
            FMLJavaModLoadingContext.loadMod(WarpPipesMod.class);
            loaded = true;
        }
    }

    static MinecraftServer server() throws ReflectiveOperationException {
        load();
        // A fresh server per test keeps worlds, entities, chunks and played sounds from carrying
        // over.
        return new MinecraftServer();
    }

    static ServerPlayer player(ServerLevel level, ItemStack held) {
        ServerPlayer player = new ServerPlayer(level);
        player.m_21008_(InteractionHand.MAIN_HAND, held);
        return player;
    }

    /** Places the held pipe at pos, as the player does. */
    static BlockPos place(ServerPlayer player, ItemStack pipe, BlockPos pos) {
        player.m_21008_(InteractionHand.MAIN_HAND, pipe);
        player.placeBlock(pos, InteractionHand.MAIN_HAND);
        // Returning pos lets a caller place a pipe and keep its position in one expression.
        return pos;
    }

    static void tick(MinecraftServer server, int ticks) {
        for (int i = 0; i < ticks; i++) server.tick();
    }

    /** The tooltip's lines, as the game asks the item for them. */
    static List<String> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        stack.m_41720_().m_7373_(stack, null, lines, null);
        return lines.stream().map(Component::getString).toList();
    }
}
