/*
 * Declares the mod's sound events in a Forge DeferredRegister under the "warppipes" namespace;
 * register must be given the mod event bus so that PIPE_TRAVEL is created when the sound registry
 * is built.
 */
package com.calbevel.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "warppipes");

    public static final RegistryObject<SoundEvent> PIPE_TRAVEL = registerSoundEvent("pipe_travel");

    private static RegistryObject<SoundEvent> registerSoundEvent(String name) {
        // The supplier builds the event only when the registry fires, using "warppipes" as the
        // namespace and the given name as the path.
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation("warppipes", name)));
    }

    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
