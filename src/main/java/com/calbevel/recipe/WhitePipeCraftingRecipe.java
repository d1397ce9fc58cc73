package com.calbevel.recipe;

import com.calbevel.item.ModItems;
import com.calbevel.item.WhiteWarpPipeItem;

import java.util.UUID;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

public class WhitePipeCraftingRecipe extends CustomRecipe {
    
    public WhitePipeCraftingRecipe(ResourceLocation id, CraftingBookCategory category) {
        super(id, category);
    }
    
    /**
     * Matches when the grid holds at least one nether star and exactly seven netherite ingots,
     * whatever their layout; extra stars still match, and other items are ignored.
     */
    public boolean matches(CraftingContainer container, Level level) {
        boolean hasNetherStar = false;
        int netheriteCount = 0;
        
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (!stack.m_41619_()) {
                if (stack.m_150930_(Items.f_42686_)) {
                    hasNetherStar = true;
                } else if (stack.m_150930_(Items.f_42418_)) {
                    netheriteCount++;
                }
            }
        }
        
        // Seven is exact: six or eight ingots fail.
        return hasNetherStar && netheriteCount == 7;
    }
    
    /**
     * Each craft yields pipe number 1 with a fresh pair ID, and WarpPipesMod hands the crafter
     * pipe number 2 of that ID when the result is taken. Two crafts never share an ID unless the
     * eight-character prefix collides.
     */
    public ItemStack assemble(CraftingContainer container, RegistryAccess registryAccess) {
        // Create first pipe with a short random pair ID
        String pairId = UUID.randomUUID().toString().substring(0, 8);
        ItemStack pipe1 = new ItemStack(ModItems.WHITE_WARP_PIPE.get());
        WhiteWarpPipeItem.setPairId(pipe1, pairId, 1);
        
        return pipe1;
    }
    
    @Override
    public boolean m_8004_(int width, int height) {
        // Needs a full 3x3 grid, since eight ingredients cannot fit in the 2x2 inventory grid.
        return width >= 3 && height >= 3;
    }
    
    @Override
    public RecipeSerializer<?> m_7707_() {
        return ModRecipes.WHITE_PIPE_CRAFTING.get();
    }
    
    /**
     * Builds pipe number 2 for an existing pair ID; the ID must match the first pipe's for the two
     * to be partners.
     */
    public ItemStack getSecondPipe(String pairId) {
        ItemStack pipe2 = new ItemStack(ModItems.WHITE_WARP_PIPE.get());
        WhiteWarpPipeItem.setPairId(pipe2, pairId, 2);
        return pipe2;
    }
    
    // Generic Container overloads delegate to the crafting-specific methods
    public ItemStack m_5874_(Container container, RegistryAccess access) {
        return this.assemble((CraftingContainer) container, access);
    }
    
    public boolean m_5818_(Container container, Level level) {
        return this.matches((CraftingContainer) container, level);
    }
}
