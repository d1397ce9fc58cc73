// Stand-in for Minecraft 1.20.1 with Forge 47, not the game.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/** Holds a mod's entries for one registry until the loader fires that registry's registration. */
public class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final String modid;
    private final Map<RegistryObject<?>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String modid) {
        this.registryKey = registryKey;
        this.modid = modid;
    }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
        return create(registry.getRegistryKey(), modid);
    }

    public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> key, String modid) {
        Registry.byKey(key);
        return new DeferredRegister<>(key, modid);
    }

    /**
     * An entry added after this registry's event has fired is never registered in this stub, while
     * Forge throws instead.
     */
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) {
        RegistryObject<I> entry = new RegistryObject<>(new ResourceLocation(modid, name));
        entries.put(entry, sup);
        return entry;
    }

    /** Nothing registers unless the mod event bus is handed in here. */
    public void register(IEventBus bus) {
        bus.register(new EventDispatcher());
    }

    private class EventDispatcher {
        @SubscribeEvent
        public void handleEvent(RegisterEvent event) {
            if (!event.getRegistryKey().equals(registryKey)) return;
            entries.forEach((entry, sup) -> {
                T value = sup.get();
                event.register(registryKey, entry.getId(), () -> value);
                entry.value = value;
            });
        }
    }
}
