// Stand-in for Minecraft 1.20.1 with Forge 47, not the game.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;

/** A crafting recipe whose rule is code, not a pattern in its JSON. */
public abstract class CustomRecipe implements CraftingRecipe {
    private final ResourceLocation id;
    private final CraftingBookCategory category;

    public CustomRecipe(ResourceLocation id, CraftingBookCategory category) {
        this.id = id;
        this.category = category;
    }

    public ResourceLocation getId() {
        return id;
    }

    public CraftingBookCategory category() {
        return category;
    }
}
