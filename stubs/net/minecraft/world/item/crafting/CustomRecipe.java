// Stand-in for Minecraft 1.20.1 with Forge 47, not the game.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;

/** A crafting recipe whose rule is code, not a pattern in its JSON; no recipe book shows it here. */
public abstract class CustomRecipe implements CraftingRecipe {
    /**
     * The id and category are dropped here; the game keeps both.
     */
    public CustomRecipe(ResourceLocation id, CraftingBookCategory category) {
    }
}
