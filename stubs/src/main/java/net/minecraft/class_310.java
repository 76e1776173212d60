// Stand-in for Minecraft's MinecraftClient (class_310): the client world, the particle manager and the sprite atlas.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public class class_310 {
    private static class_310 instance;
    public class_638 field_1687;
    private final Map<class_2960, class_1058> sprites = new LinkedHashMap<>();
    public final class_702 field_1713;

    public class_310() {
        instance = this;
        field_1713 = new class_702(method_1549(class_1059.field_5275));
    }

    public static class_310 method_1551() {
        return instance;
    }

    public Function<class_2960, class_1058> method_1549(class_2960 atlasId) {
        // Unknown ids get new sprites here; Minecraft's atlas returns its missing sprite.
        return id -> sprites.computeIfAbsent(id, key -> new class_1058(sprites.size()));
    }

    public void method_1514() {
    }
}
