// Stand-in for Minecraft 1.20.1 with Forge 47, not the game.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private final List<Object> targets = new ArrayList<>();

    @Override
    public void register(Object target) {
        targets.add(target);
    }

    /** Calls the listeners in the order they registered. */
    @Override
    public void post(Event event) {
        for (Object target : List.copyOf(targets)) {
            for (Method method : target.getClass().getDeclaredMethods()) {
                // A marked method without exactly one parameter is skipped silently here; Forge's
                // bus rejects it when the object is registered.
                if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.setAccessible(true);
                        method.invoke(target, event);
                    } catch (InvocationTargetException e) {
                        throw e.getCause() instanceof RuntimeException cause ? cause : new IllegalStateException(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}
