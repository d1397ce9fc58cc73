// Stand-in for Minecraft 1.20.1 with Forge 47, not the game.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

/** An entry that a DeferredRegister fills when its registry's registration fires. */
public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    Object value;

    RegistryObject(ResourceLocation id) {
        this.id = id;
    }

    public ResourceLocation getId() {
        return id;
    }

    /** Throws while the entry is not registered yet. */
    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        // This stub throws IllegalStateException, unlike Forge, which throws NullPointerException.
        if (value == null) throw new IllegalStateException("Registry Object not present: " + id);
        return (T) value;
    }
}
