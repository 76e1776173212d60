/*
 * Creates a simple particle type with FabricParticleTypes and keeps it in a static field. register
 * adds that same instance to class_7923.field_41180 under the id welbera:potion_cauldron_effect.
 */
package com.welbera.particle;

import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModParticles {
    public static final class_2400 POTION_CAULDRON_EFFECT = FabricParticleTypes.simple();

    public static void register() {
        class_2378.method_10230(class_7923.field_41180, new class_2960("welbera", "potion_cauldron_effect"), POTION_CAULDRON_EFFECT);
    }
}
