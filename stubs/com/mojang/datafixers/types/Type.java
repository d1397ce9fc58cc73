// Stand-in for Minecraft 1.20.1 with Forge 47, not the game.
package com.mojang.datafixers.types;

/** The data fixer's type of a block entity; the mod passes none. */
public abstract class Type<A> {
}
