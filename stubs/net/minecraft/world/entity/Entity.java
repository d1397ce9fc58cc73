// Stand-in for Minecraft 1.20.1 with Forge 47, not the game.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.ITeleporter;

import org.jetbrains.annotations.Nullable;

public abstract class Entity {
    protected Level level;
    private final UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    private boolean noGravity;
    private boolean invulnerable;
    private boolean shiftKeyDown;

    protected Entity(Level level) {
        this.level = level;
    }

    public Level m_9236_() {
        return level;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public double getX() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public void m_6021_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public boolean isNoGravity() {
        return noGravity;
    }

    public void m_20242_(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public boolean isInvulnerable() {
        return invulnerable;
    }

    public void m_20331_(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public boolean m_6144_() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    /** Only players read chat. */
    public void m_213846_(Component message) {
    }

    /** Moves this entity into the other level, where the teleporter places it. */
    @Nullable
    public Entity changeDimension(ServerLevel destination, ITeleporter teleporter) {
        ServerLevel origin = (ServerLevel) level;
        // Only the level field changes and this entity is returned; the game posts a travel event
        // that can cancel with null and copies a non-player entity into a new one.
        return teleporter.placeEntity(this, origin, destination, 0.0F, spawnPortal -> {
            level = destination;
            return this;
        });
    }
}
