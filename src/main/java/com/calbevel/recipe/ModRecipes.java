/*
 * Registers the mod's single recipe serializer under the "warppipes" namespace. register must be
 * given the mod event bus so the deferred entry is actually added.
 */
package com.calbevel.recipe;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SimpleCraftingRecipeSerializer;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModRecipes {
    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS = DeferredRegister.create(
        ForgeRegistries.RECIPE_SERIALIZERS, "warppipes");
    /**
     * The serializer builds WhitePipeCraftingRecipe from only an id and category, because that
     * recipe's matching and result are coded in the class, not read from data.
     */
    public static final RegistryObject<RecipeSerializer<WhitePipeCraftingRecipe>> WHITE_PIPE_CRAFTING = SERIALIZERS.register(
        "white_pipe_crafting", () -> new SimpleCraftingRecipeSerializer<>(WhitePipeCraftingRecipe::new));
    
    public static void register(IEventBus eventBus) {
        SERIALIZERS.register(eventBus);
    }
}
