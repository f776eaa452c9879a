// Stand-in for Minecraft's TranslatableText: a key read from assets/<namespace>/lang/en_us.json on the classpath.
package net.minecraft;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.Gson;

public class class_2588 implements class_2561 {
    private static final Map<String, Map<String, String>> LANGS = new ConcurrentHashMap<>();
    private final String key;

    public class_2588(String key) {
        this.key = key;
    }

    // the key's value in its namespace's lang file, or the key itself where there is none
    @Override
    public String getString() {
        String[] parts = key.split("\\.");
        String namespace = parts.length > 1 ? parts[1] : "minecraft";
        return LANGS.computeIfAbsent(namespace, class_2588::load).getOrDefault(key, key);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> load(String namespace) {
        InputStream in = class_2588.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
        if (in == null) return new HashMap<>();
        return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
    }
}
