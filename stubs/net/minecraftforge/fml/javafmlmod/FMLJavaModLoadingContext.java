// Stand-in for Minecraft 1.20.1 with Forge 47, not the game.
package net.minecraftforge.fml.javafmlmod;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegisterEvent;

/** The loader's context of the mod being constructed, and the loader itself. */
public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext current;
    private final IEventBus modEventBus = new EventBus();

    public static FMLJavaModLoadingContext get() {
        return current;
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }

    /**
     * Loads a mod as the game does: constructs its @Mod class with a new mod event bus, reads its
     * lang file, then fires registration, blocks first, then items, then every other registry.
     */
    public static Object loadMod(Class<?> modClass) throws ReflectiveOperationException {
        Mod mod = modClass.getAnnotation(Mod.class);
        if (mod == null) throw new IllegalArgumentException(modClass.getName() + " has no @Mod");
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        current = context;
        Object instance = modClass.getDeclaredConstructor().newInstance();
        Language.load(mod.value());
        List<ResourceKey<?>> order = new ArrayList<>(List.of(Registries.BLOCK, Registries.ITEM));
        Registry.keys().forEach(key -> {
            if (!order.contains(key)) order.add(key);
        });
        for (ResourceKey<?> key : order) {
            context.modEventBus.post(new RegisterEvent(key));
        }
        return instance;
    }
}
