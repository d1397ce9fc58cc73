// Stand-in for Minecraft 1.20.1 with Forge 47, not the game.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

/** A literal text, or a translatable key looked up in the language when read. */
public class MutableComponent implements Component {
    private final String text;
    private final String key;

    MutableComponent(String text, String key) {
        this.text = text;
        this.key = key;
    }

    /** Nothing is drawn here, so the colour is not kept. */
    public MutableComponent m_130940_(ChatFormatting format) {
        return this;
    }

    @Override
    public String getString() {
        return key == null ? text : Language.get(key);
    }
}
