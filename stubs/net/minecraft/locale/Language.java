// Stand-in for Minecraft 1.20.1 with Forge 47, not the game.
package net.minecraft.locale;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** The client's en_us strings, read from each loaded namespace's lang file. */
public final class Language {
    private static final Map<String, String> STRINGS = new HashMap<>();

    private Language() {
    }

    public static void load(String namespace) {
        InputStream in = Language.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
        if (in == null) return;
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonParser.parseReader(reader).getAsJsonObject().entrySet()
                    .forEach(entry -> STRINGS.put(entry.getKey(), entry.getValue().getAsString()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The key itself when no lang file names it. */
    public static String get(String key) {
        return STRINGS.getOrDefault(key, key);
    }
}
