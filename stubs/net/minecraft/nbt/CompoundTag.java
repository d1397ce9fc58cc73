// Stand-in for Minecraft 1.20.1 with Forge 47, not the game.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

/** A missing or wrongly typed key reads as 0, "" or an empty tag, as in the game. */
public class CompoundTag implements Tag {
    private final Map<String, Object> values = new HashMap<>();

    @Override
    public byte getId() {
        return 10;
    }

    @Override
    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        values.forEach((key, value) -> copy.values.put(key, value instanceof Tag tag ? tag.copy() : value));
        return copy;
    }

    public void m_128356_(String key, long value) {
        values.put(key, value);
    }

    public void m_128359_(String key, String value) {
        values.put(key, value);
    }

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    public void m_128365_(String key, Tag value) {
        values.put(key, value);
    }

    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    public int m_128451_(String key) {
        return values.get(key) instanceof Number number ? number.intValue() : 0;
    }

    public long m_128454_(String key) {
        return values.get(key) instanceof Number number ? number.longValue() : 0L;
    }

    public String m_128461_(String key) {
        return values.get(key) instanceof String string ? string : "";
    }

    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    /** The list when it is empty or holds tags of the given type, else a new empty list. */
    public ListTag m_128437_(String key, int type) {
        return values.get(key) instanceof ListTag list && (list.isEmpty() || list.get(0).getId() == type) ? list : new ListTag();
    }

    public void m_128473_(String key) {
        values.remove(key);
    }
}
