// Stand-in for Minecraft 1.20.1 with Forge 47, not the game.
package net.minecraft.nbt;

/** Compounds and lists; the numbers and strings inside a compound are kept as plain values. */
public interface Tag {
    byte getId();

    Tag copy();
}
