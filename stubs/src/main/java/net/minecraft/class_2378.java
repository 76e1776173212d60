// Stand-in for Minecraft's Registry (class_2378): entries kept by Identifier.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

public class class_2378<T> {
    private final Map<class_2960, T> entries = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new HashMap<>();

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        if (registry.entries.putIfAbsent(id, entry) != null) throw new IllegalStateException("Duplicate id " + id);
        registry.ids.put(entry, id);
        return entry;
    }

    /**
     * An unknown id gives null in every registry here, while Minecraft's defaulted registries,
     * such as those for items and blocks, give their default entry, air.
     */
    public T get(class_2960 id) {
        return entries.get(id);
    }

    public class_2960 getId(T entry) {
        return ids.get(entry);
    }

    public Stream<T> method_10220() {
        return entries.values().stream();
    }

    public Optional<class_6880<T>> method_10240(class_5819 random) {
        if (entries.isEmpty()) return Optional.empty();
        T value = entries.values().stream().skip(random.nextInt(entries.size())).findFirst().get();
        return Optional.of(() -> value);
    }
}
