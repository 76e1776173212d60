// Stand-in for Minecraft's StatusEffect (class_1291).
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_1291 {
    public final int color;
    private final boolean instant;

    public class_1291(int color, boolean instant) {
        this.color = color;
        this.instant = instant;
    }

    public boolean method_5561() {
        return instant;
    }

    public void method_5564(@Nullable class_1297 source, @Nullable class_1297 attacker, class_1309 target, int amplifier, double proximity) {
        // Undead targets are not inverted here, unlike Minecraft, where instant health harms them
        // and instant damage heals them.
        if (this == class_1294.field_5915) {
            target.health = Math.min(20, target.health + (float) (proximity * (4 << amplifier)));
        } else if (this == class_1294.field_5921) {
            target.method_5643(target.world.method_48963().method_48831(), (float) (proximity * (6 << amplifier)));
        }
    }
}
