// Stand-in for Minecraft's BlockEntity (class_2586).
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_2586 {
    public final class_2591<?> type;
    @Nullable
    protected class_1937 field_11863;
    protected final class_2338 field_11867;
    private final class_2680 cachedState;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos;
        this.cachedState = state;
    }

    /**
     * Empty here; in Minecraft it marks the chunk as changed so the block entity is saved.
     */
    public void method_5431() {
    }

    public class_2338 method_11016() {
        return field_11867;
    }

    public class_2680 method_11010() {
        return cachedState;
    }

    public void method_11007(class_2487 nbt) {
    }

    public void method_11014(class_2487 nbt) {
    }

    public class_2487 method_16887() {
        return new class_2487();
    }

    @Nullable
    public class_2596 method_38235() {
        return null;
    }
}
