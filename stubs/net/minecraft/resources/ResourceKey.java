// Stand-in for Minecraft 1.20.1 with Forge 47, not the game.
package net.minecraft.resources;

import net.minecraft.core.Registry;

/** An entry's id together with the id of the registry it belongs to. */
public record ResourceKey<T>(ResourceLocation registryName, ResourceLocation location) {
    public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return new ResourceKey<>(registry.location(), location);
    }

    public ResourceLocation m_135782_() {
        return location;
    }
}
