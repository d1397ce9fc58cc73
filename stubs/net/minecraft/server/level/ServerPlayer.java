// Stand-in for Minecraft 1.20.1 with Forge 47, not the game.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

/** A player on the server; the plain-named methods play the game's part of a click. */
public class ServerPlayer extends Player {
    private final List<String> chat = new ArrayList<>();

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    @Override
    public void m_213846_(Component message) {
        chat.add(message.getString());
    }

    /** The chat lines this player was sent, oldest first. */
    public List<String> getChat() {
        return chat;
    }

    /** Places the held block item: the block is set, its setPlacedBy runs, then one is used up. */
    public void placeBlock(BlockPos pos, InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        Block block = ((BlockItem) stack.m_41720_()).getBlock();
        BlockState state = block.defaultBlockState();
        level.setBlock(pos, state);
        block.m_6402_(level, pos, state, this, stack);
        stack.shrink(1);
    }

    /** A right-click on the block at pos. */
    public InteractionResult useBlock(BlockPos pos, InteractionHand hand) {
        BlockState state = level.getBlockState(pos);
        return state.m_60734_().m_6227_(state, level, pos, this, hand, new BlockHitResult());
    }

    /** A right-click in the air with the held item. */
    public InteractionResultHolder<ItemStack> useItem(InteractionHand hand) {
        return m_21120_(hand).m_41720_().m_7203_(level, this, hand);
    }

    /**
     * Takes the result of the grid's crafting recipe into the inventory, then posts the crafting
     * event while the grid still holds what made it. EMPTY when no recipe matches.
     */
    public ItemStack craft(CraftingContainer grid) {
        return level.m_7465_().m_44015_(RecipeType.f_44107_, grid, level).map(recipe -> {
            ItemStack result = recipe.m_5874_(grid, RegistryAccess.EMPTY);
            m_150109_().m_36054_(result);
            // The grid keeps all its ingredients here, where the game uses them up once the result
            // is taken.
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(this, result, grid));
            return result;
        }).orElse(ItemStack.EMPTY);
    }

    /** Logging out: the logged-out event is posted, then the game would save this player. */
    public void disconnect() {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(this));
    }
}
