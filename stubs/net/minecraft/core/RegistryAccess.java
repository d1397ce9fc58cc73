// Stand-in for Minecraft 1.20.1 with Forge 47, not the game.
package net.minecraft.core;

/** The registries a recipe may look things up in; the mod's recipe reads none. */
public interface RegistryAccess {
    RegistryAccess EMPTY = new RegistryAccess() {
    };
}
