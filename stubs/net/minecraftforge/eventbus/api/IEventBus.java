// Stand-in for Minecraft 1.20.1 with Forge 47, not the game.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /** Each @SubscribeEvent method of the object receives the events of its parameter's type. */
    void register(Object target);

    void post(Event event);
}
