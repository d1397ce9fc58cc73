// Stand-in for Minecraft 1.20.1 with Forge 47, not the game.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;

/** One registry of the game, its entries in the order they registered. */
public class Registry<T> implements IForgeRegistry<T> {
    private static final Map<ResourceKey<?>, Registry<?>> ROOT = new LinkedHashMap<>();
    private final ResourceKey<Registry<T>> key;
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    private Registry(ResourceKey<Registry<T>> key) {
        this.key = key;
    }

    /** The registry under this key, made when first asked for. */
    @SuppressWarnings("unchecked")
    public static <T> Registry<T> byKey(ResourceKey<? extends Registry<T>> key) {
        return (Registry<T>) ROOT.computeIfAbsent(key, k -> new Registry<>((ResourceKey<Registry<T>>) key));
    }

    /** The keys of every registry, in the order they were made. */
    public static List<ResourceKey<?>> keys() {
        return List.copyOf(ROOT.keySet());
    }

    public void register(ResourceLocation id, T value) {
        if (entries.putIfAbsent(id, value) != null) {
            throw new IllegalStateException("Duplicate registration " + id + " in " + key.m_135782_());
        }
    }

    @Override
    public ResourceKey<Registry<T>> getRegistryKey() {
        return key;
    }

    @Override
    public T getValue(ResourceLocation id) {
        return entries.get(id);
    }

    @Override
    public ResourceLocation getKey(T value) {
        return entries.entrySet().stream().filter(entry -> entry.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    @Override
    public Set<ResourceLocation> getKeys() {
        return entries.keySet();
    }
}
