// Stand-in for Minecraft 1.20.1 with Forge 47, not the game.
package net.minecraft.world.item.crafting;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface Recipe<C extends Container> {
    /**
     * Takes any Container, where the game's method takes the type parameter C.
     */
    boolean m_5818_(Container container, Level level);

    ItemStack m_5874_(Container container, RegistryAccess registryAccess);

    boolean m_8004_(int width, int height);

    RecipeSerializer<?> m_7707_();

    RecipeType<?> getType();
}
