package com.calbevel;

import com.calbevel.block.ModBlocks;
import com.calbevel.blockentity.ModBlockEntities;
import com.calbevel.blockentity.WarpPipeBlockEntity;
import com.calbevel.init.ModSounds;
import com.calbevel.item.ModCreativeModeTabs;
import com.calbevel.item.ModItems;
import com.calbevel.item.WhiteWarpPipeItem;
import com.calbevel.recipe.ModRecipes;
import com.calbevel.recipe.WhitePipeCraftingRecipe;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Forge constructs this class when it loads the mod. Every deferred register is handed the mod
 * event bus here, so its entries are filled when registration fires, and the mod listens on the
 * game's event bus for crafted white pipes and for players logging out.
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

        // The instance goes on the game's event bus, not the mod bus, because crafting and logging
        // out are game events; both handlers below are found through @SubscribeEvent.
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * A crafted white pipe is pipe 1 of a new pair, so the crafter gets pipe 2 of the same id from
     * the recipe, dropped at their feet when the inventory is full. Only the server hands it out.
     */
    @SubscribeEvent
    public void onItemCrafted(PlayerEvent.ItemCraftedEvent event) {
        Player player = event.getEntity();
        Level level = player.m_9236_();
        // Only the server continues, and only a crafting grid can be matched against recipes; any
        // other inventory is ignored.
        if (level.f_46443_ || !(event.getInventory() instanceof CraftingContainer grid)) return;

        // The grid is matched again to learn which recipe made the item; any other recipe leaves
        // the handler with nothing to do.
        level.m_7465_().m_44015_(RecipeType.f_44107_, grid, level).ifPresent(recipe -> {
            if (recipe instanceof WhitePipeCraftingRecipe whitePipeRecipe) {
                // The id comes from the crafted pipe 1, so pipe 2 carries the same pair id.
                ItemStack pipe2 = whitePipeRecipe.getSecondPipe(WhiteWarpPipeItem.getPairId(event.getCrafting()));
                // When the inventory has no room the stack is dropped as an item entity instead,
                // as the crafting test checks.
                if (!player.m_150109_().m_36054_(pipe2)) {
                    player.m_36176_(pipe2, false);
                }
            }
        });
    }

    /** A player who logs out mid-trip is saved with gravity and without invulnerability. */
    @SubscribeEvent
    public void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // Called for every server player; one not on a trip is passed too.
            WarpPipeBlockEntity.stopAnimation(player);
        }
    }
}
