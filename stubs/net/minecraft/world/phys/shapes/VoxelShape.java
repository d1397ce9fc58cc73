// Stand-in for Minecraft 1.20.1 with Forge 47, not the game.
package net.minecraft.world.phys.shapes;

/** One box, in block units. */
public record VoxelShape(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
}
