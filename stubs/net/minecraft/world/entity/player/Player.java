// Stand-in for Minecraft 1.20.1 with Forge 47, not the game.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();

    protected Player(Level level) {
        super(level);
    }

    public Inventory m_150109_() {
        return inventory;
    }

    @Override
    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.items[inventory.selected] : inventory.offhand;
    }

    @Override
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) {
            inventory.items[inventory.selected] = stack;
        } else {
            inventory.offhand = stack;
        }
    }

    /** Throws the stack into the world at the player. */
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        // Drops even an empty stack, at the feet; the game gives null for an empty stack and
        // throws from just below eye height.
        ItemEntity entity = new ItemEntity(level, getX(), m_20186_(), getZ(), stack);
        level.addFreshEntity(entity);
        return entity;
    }
}
