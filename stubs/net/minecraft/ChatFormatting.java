// Stand-in for Minecraft 1.20.1 with Forge 47, not the game.
package net.minecraft;

public enum ChatFormatting {
    DARK_GRAY, GREEN, AQUA, RED, LIGHT_PURPLE, GRAY
}
