// Stand-in for Minecraft's LivingEntity (class_1309): health and status effects.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    public float health = 20;
    public class_1268 activeHand = class_1268.MAIN_HAND;
    private final Map<class_1291, class_1293> effects = new LinkedHashMap<>();

    public class_1309(class_1937 world) {
        super(world);
    }

    public abstract class_1799 method_5998(class_1268 hand);

    public class_1799 method_6047() {
        return method_5998(class_1268.MAIN_HAND);
    }

    public class_1268 method_6058() {
        return activeHand;
    }

    public void method_20236(class_1268 hand) {
    }

    /**
     * A new effect replaces any effect of the same type outright here, unlike Minecraft, which
     * merges it with the existing one and keeps the stronger or longer.
     */
    public void method_6092(class_1293 effect) {
        effects.put(effect.method_5579(), effect);
    }

    public Collection<class_1293> method_6026() {
        return effects.values();
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        health = Math.max(0, health - amount);
        return true;
    }

    public void tickStatusEffects() {
        effects.values().removeIf(effect -> --effect.duration <= 0);
    }
}
