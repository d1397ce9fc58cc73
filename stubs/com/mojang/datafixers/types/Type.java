// Stand-in for Minecraft 1.20.1 with Forge 47, not the game: what the mod calls, doing what the mod relies on.
package com.mojang.datafixers.types;

/** The data fixer's type of a block entity; the mod passes none. */
public abstract class Type<A> {
}
