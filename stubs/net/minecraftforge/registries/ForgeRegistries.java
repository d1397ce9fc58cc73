// Stand-in for Minecraft 1.20.1 with Forge 47, not the game.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Holds only five of the registries that Forge's class offers.
 */
public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = Registry.byKey(Registries.BLOCK);
    public static final IForgeRegistry<Item> ITEMS = Registry.byKey(Registries.ITEM);
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = Registry.byKey(Registries.BLOCK_ENTITY_TYPE);
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = Registry.byKey(Registries.SOUND_EVENT);
    public static final IForgeRegistry<RecipeSerializer<?>> RECIPE_SERIALIZERS = Registry.byKey(Registries.RECIPE_SERIALIZER);
}
