// Stand-in for Minecraft 1.20.1 with Forge 47, not the game.
package net.minecraft.world.phys;

/** Where a right-click hit the block; the mod reads none of it. */
public class BlockHitResult {
}
