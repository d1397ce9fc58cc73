/*
 * Loads the mod, prints every registry entry in the warppipes namespace and the creative tab's
 * title, icon and items, then drives three scenarios on one MinecraftServer. First, two green
 * pipes are linked by two wrench clicks and travelled through, then the link is cleared with a
 * sneak-click. Next, two white pipes are paired and placed in two different levels, one of them
 * the nether, and travelled through. Last, a 3x3 grid is crafted and the pair id and pipe number
 * of the stacks in slots 0 and 1 are printed. The helpers place, travel, where and name are shared
 * by all three.
 */
package com.calbevel.example;

import com.calbevel.WarpPipesMod;
import com.calbevel.item.ModCreativeModeTabs;
import com.calbevel.item.ModItems;
import com.calbevel.item.WhiteWarpPipeItem;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

/** Plays the game's part in the stand-in: loads the mod as Forge does and shows what it registered. */
public class Example {
    public static void main(String[] args) throws Exception {
        // Loading comes first, so every ModItems and ModCreativeModeTabs entry read below is
        // already registered.
        FMLJavaModLoadingContext.loadMod(WarpPipesMod.class);
        System.out.println("Registered under warppipes:");
        // Walks every registry and keeps only warppipes ids, so each mod entry prints once,
        // prefixed by its registry's path.
        for (ResourceKey<?> key : Registry.keys()) {
            @SuppressWarnings("unchecked")
            Registry<Object> registry = Registry.byKey((ResourceKey<Registry<Object>>) key);
            registry.getKeys().stream().filter(id -> id.namespace().equals("warppipes"))
                    .forEach(id -> System.out.println("  " + key.location().path() + " " + id));
        }

        CreativeModeTab tab = ModCreativeModeTabs.WARP_PIPES_TAB.get();
        System.out.println("Creative tab \"" + tab.getDisplayName().getString() + "\", icon " + name(tab.getIconItem()) + ":");
        // Display items print in the tab's own order: the tiers, the white pipe, then the wrench,
        // as WarpPipesModTest expects.
        tab.getDisplayItems().forEach(stack -> System.out.println("  " + name(stack)));

        MinecraftServer server = new MinecraftServer();
        ServerPlayer player = new ServerPlayer(server.m_129783_());
        BlockPos start = new BlockPos(0, 64, 0);
        // About 361 blocks from start horizontally (300 and 200 on X and Z), well inside the
        // 1000-block green range that the tests report.
        BlockPos end = new BlockPos(300, 70, 200);
        System.out.println("Two green pipes, at " + start + " and " + end + ":");
        place(player, ModItems.GREEN_WARP_PIPE.get(), start);
        place(player, ModItems.GREEN_WARP_PIPE.get(), end);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.WARP_WRENCH.get()));
        // The first wrench click records start as pending, and the second completes the link in
        // both directions.
        player.useBlock(start, InteractionHand.MAIN_HAND);
        player.useBlock(end, InteractionHand.MAIN_HAND);
        // The hand is emptied so the next click on start is a plain use that begins a trip, not
        // another wrench action.
        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        player.m_6021_(0.5, 65, 0.5);
        System.out.println("  before the trip the player stands at " + where(player));
        player.useBlock(start, InteractionHand.MAIN_HAND);
        // travel returns once invulnerability clears; WarpPipeTest shows a green trip lasts 82
        // ticks.
        travel(server, player);
        player.setShiftKeyDown(true);
        // Sneak-clicking either end clears the link at both ends. The chat printed next holds the
        // link messages and this clear message.
        player.useBlock(end, InteractionHand.MAIN_HAND);
        player.getChat().forEach(line -> System.out.println("  chat: " + line));

        ServerPlayer traveller = new ServerPlayer(server.m_129783_());
        ServerPlayer netherBuilder = new ServerPlayer(server.m_129880_(Level.NETHER));
        traveller.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.WHITE_WARP_PIPE.get(), 2));
        traveller.setShiftKeyDown(true);
        // Sneak-using a stack of exactly two pairs them, leaving pipe 1 in the hand and pipe 2 in
        // inventory slot 1, which the next two lines read.
        traveller.useItem(InteractionHand.MAIN_HAND);
        traveller.setShiftKeyDown(false);
        ItemStack pipe1 = traveller.m_21120_(InteractionHand.MAIN_HAND);
        ItemStack pipe2 = traveller.m_150109_().items[1];
        System.out.println("White pipes paired as " + WhiteWarpPipeItem.getPairId(pipe1) + ", one in the overworld, one in the nether:");
        BlockPos whitePipe = new BlockPos(20, 64, 20);
        traveller.placeBlock(whitePipe, InteractionHand.MAIN_HAND);
        netherBuilder.m_21008_(InteractionHand.MAIN_HAND, pipe2);
        // The partner is placed by a second player whose level is the nether. On X and Z it lies
        // 20 and 40 from the overworld pipe, inside the 100-block limit WhitePipeTest checks.
        netherBuilder.placeBlock(new BlockPos(40, 32, -20), InteractionHand.MAIN_HAND);
        traveller.m_6021_(20.5, 65, 20.5);
        System.out.println("  before the trip the player stands at " + where(traveller));
        traveller.useBlock(whitePipe, InteractionHand.MAIN_HAND);
        // The trip ends in the nether level, so where prints a different level identifier than
        // before.
        travel(server, traveller);

        ServerPlayer crafter = new ServerPlayer(server.m_129783_());
        CraftingContainer grid = new CraftingContainer(3, 3);
        // Slot 0 gets the f_42686_ stack, slots 1 to 7 get f_42418_ stacks, and slot 8 stays
        // empty.
        grid.setItem(0, new ItemStack(Items.f_42686_));
        for (int slot = 1; slot < 8; slot++) grid.setItem(slot, new ItemStack(Items.f_42418_));
        // The crafted stack is pipe 1. The mod's ItemCraftedEvent handler adds pipe 2 with the
        // same id, so slots 0 and 1 print id-1 and id-2.
        crafter.craft(grid);
        System.out.println("Crafted from a nether star and 7 netherite ingots:");
        for (int slot = 0; slot < 2; slot++) {
            ItemStack pipe = crafter.m_150109_().items[slot];
            System.out.println("  white pipe " + WhiteWarpPipeItem.getPairId(pipe) + "-" + WhiteWarpPipeItem.getPipeNumber(pipe));
        }
    }

    private static void place(ServerPlayer player, Item pipe, BlockPos pos) {
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(pipe));
        player.placeBlock(pos, InteractionHand.MAIN_HAND);
    }

    /** Ticks the server until the player's trip through the pipe has ended. */
    private static void travel(MinecraftServer server, ServerPlayer player) {
        int ticks = 0;
        // The loop ends on the first tick after the trip clears invulnerability. If the click
        // started no trip, it prints 0 ticks and the unchanged position.
        while (player.isInvulnerable()) {
            server.tick();
            ticks++;
        }
        System.out.println("  after " + ticks + " game ticks the player stands at " + where(player));
    }

    private static String where(ServerPlayer player) {
        // Prefixes the three coordinates with the identifier reached through the player's level,
        // so cross-level trips show where they landed.
        return player.m_9236_().m_46472_().m_135782_() + " " + player.getX() + ", " + player.m_20186_() + ", " + player.getZ();
    }

    private static String name(ItemStack stack) {
        // String.valueOf turns a null registry key into the text null instead of failing on
        // concatenation.
        return String.valueOf(ForgeRegistries.ITEMS.getKey(stack.m_41720_()));
    }
}
