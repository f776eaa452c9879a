// Stand-in for Minecraft's Registry: values kept under their ids, looked up both ways.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_2378<T> {
    // the item registry
    public static final class_2378<class_1792> field_11142 = new class_2378<>();

    private final Map<class_2960, T> values = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new LinkedHashMap<>();

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        registry.values.put(id, value);
        registry.ids.put(value, id);
        return value;
    }

    /**
     * An unknown id gives null here, unlike Minecraft's item registry, which gives air.
     */
    public T get(class_2960 id) {
        return values.get(id);
    }

    public class_2960 getId(T value) {
        return ids.get(value);
    }

    public Set<class_2960> ids() {
        return values.keySet();
    }
}
