/*
 * Spawns three colored particles around the top of the cell at x, y, z. It turns a packed RGB int
 * into 0–1 float channels, so 0x3F76E4 gives about (0.25, 0.46, 0.89), and builds a class_2390
 * with them and 1.0f. Each particle sits at a random point within 0.5 of the cell centre on X and
 * Z, one block above y, and moves straight up at 0.05.
 */
package com.welbera.client.render;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2390;
import net.minecraft.class_5819;
import net.minecraft.class_638;

import org.joml.Vector3f;

@Environment(EnvType.CLIENT)
public class PotionCauldronVisuals {
    public static void spawnParticles(class_638 world, double x, double y, double z, int color) {
        class_5819 rand = world.field_9229;

        float r = ((color >> 16) & 0xFF) / 255.0F;
        float g = ((color >> 8) & 0xFF) / 255.0F;
        float b = (color & 0xFF) / 255.0F;

        for (int i = 0; i < 3; i++) {
            double offsetX = x + 0.5 + (rand.method_43058() - 0.5);
            double offsetY = y + 1.0;
            double offsetZ = z + 0.5 + (rand.method_43058() - 0.5);

            class_2390 effect = new class_2390(new Vector3f(r, g, b), 1.0f);
            world.method_8406(effect, offsetX, offsetY, offsetZ,
                    0.0, 0.05, 0.0);
        }
    }
}
