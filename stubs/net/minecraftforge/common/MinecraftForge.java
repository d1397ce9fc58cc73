// Stand-in for Minecraft 1.20.1 with Forge 47, not the game.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    /** The bus of game events, such as a player taking a crafted item. */
    public static final IEventBus EVENT_BUS = new EventBus();
}
