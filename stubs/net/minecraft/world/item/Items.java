// Stand-in for Minecraft 1.20.1 with Forge 47, not the game.
package net.minecraft.world.item;

public class Items {
    public static final Item f_42418_ = new Item(new Item.Properties()); // netherite ingot
    public static final Item f_42686_ = new Item(new Item.Properties()); // nether star
}
