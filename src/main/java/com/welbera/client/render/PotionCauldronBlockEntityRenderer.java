/*
 * Draws the cauldron's liquid as one flat, upward-facing quad using the water texture, tinted by
 * the potion color, at a height that scales with the fill level. The same render call also spawns
 * two kinds of ambient particles. When amethyst is present, it occasionally spawns particles with
 * the fixed color (0.6, 0.3, 0.9) just above the liquid. When the cauldron stands on one of six
 * listed blocks, it occasionally spawns POTION_CAULDRON_EFFECT particles recolored to the liquid's
 * tint. Nothing is drawn or spawned while the level is zero or below.
 */
package com.welbera.client.render;

import com.welbera.block.entity.PotionCauldronBlockEntity;
import com.welbera.client.particle.PotionCauldronParticle;
import com.welbera.particle.ModParticles;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1058;
import net.minecraft.class_1059;
import net.minecraft.class_1921;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2390;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.minecraft.class_702;
import net.minecraft.class_703;
import net.minecraft.class_827;

import org.joml.Matrix4f;
import org.joml.Vector3f;

@Environment(EnvType.CLIENT)
public class PotionCauldronBlockEntityRenderer implements class_827<PotionCauldronBlockEntity> {

    /**
     * The liquid surface runs from 5/16 (just above the floor) up to 15/16, one sixteenth below
     * the block top.
     */
    private static final float MIN_Y = 5.0F / 16.0F;
    private static final float MAX_Y = 15.0F / 16.0F;

    public PotionCauldronBlockEntityRenderer(class_5614.class_5615 ctx) {}

    /**
     * Maps level to height linearly, and a level of 0 or less gives 0. A half-full cauldron gives
     * 5/16 + 10/16 × 0.5 = 10/16, and level == MAX_SLOTS gives 15/16. The result goes above MAX_Y
     * only if level exceeds MAX_SLOTS. The float cast stops integer division from truncating the
     * ratio to 0.
     */
    private float getFluidHeight(int level) {
        if (level <= 0) return 0;
        return MIN_Y + (MAX_Y - MIN_Y) * ((float) level / PotionCauldronBlockEntity.MAX_SLOTS);
    }

    @Override
    public void method_3569(PotionCauldronBlockEntity entity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
        int level = entity.getLevel();
        if (level <= 0) return;

        // The matching pop after the quad keeps the matrix stack balanced for whatever renders
        // next.
        matrices.method_22903();

        // The quad spans 2/16 to 14/16 on X and Z, inset from the block edges.
        float min = 2.0F / 16.0F;
        float max = 14.0F / 16.0F;
        float y = getFluidHeight(level);

        Matrix4f mat = matrices.method_23760().method_23761();

        class_310 mc = class_310.method_1551();
        // UV bounds come from the water_still sprite in the block atlas, so the liquid reuses that
        // texture and differs only by the vertex tint.
        class_1058 waterSprite = mc.method_1549(class_1059.field_5275).apply(new class_2960("minecraft:block/water_still"));

        class_4588 buffer = vertexConsumers.getBuffer(class_1921.method_23583());

        int b, g, r, a;

        // Just after mixing, the tint is white. Otherwise the packed RGB color is split by shifts,
        // so 0x3F76E4 gives r=63, g=118, b=228. Alpha is 255 in both branches, and r, g and b are
        // reused below for the heat particles.
        if (entity.isJustMixed()) {
            b = g = r = a = 255;
        } else {
            int color = entity.getPotionColor();

            r = (color >> 16) & 0xFF;
            g = (color >> 8)  & 0xFF;
            b =  color        & 0xFF;

            a = 255;
        }

        float u0 = waterSprite.method_4594();
        float u1 = waterSprite.method_4577();
        float v0 = waterSprite.method_4593();
        float v1 = waterSprite.method_4575();

        // The four vertices go in order (min,min), (min,max), (max,max), (max,min), each with the
        // matching UV corner and an upward normal, and each chain ends with method_1344.
        buffer.method_22918(mat, min, y, min).method_1336(r, g, b, a).method_22913(u0, v0).method_22922(overlay).method_22916(light).method_22914(0, 1, 0).method_1344();
        buffer.method_22918(mat, min, y, max).method_1336(r, g, b, a).method_22913(u0, v1).method_22922(overlay).method_22916(light).method_22914(0, 1, 0).method_1344();
        buffer.method_22918(mat, max, y, max).method_1336(r, g, b, a).method_22913(u1, v1).method_22922(overlay).method_22916(light).method_22914(0, 1, 0).method_1344();
        buffer.method_22918(mat, max, y, min).method_1336(r, g, b, a).method_22913(u1, v0).method_22922(overlay).method_22916(light).method_22914(0, 1, 0).method_1344();

        matrices.method_22909();

        // amethyst particles
        class_2338 pos = entity.method_11016();

        // The level test repeats the check that returned early above. A null world returns from
        // the whole method, which also skips the heat particles. Offsets keep particles within 0.4
        // of the centre horizontally and up to 0.1 above the liquid surface.
        if (entity.hasAmethyst() && entity.getLevel() > 0) {
            class_638 world = mc.field_1687;
            if (world == null) return;

            double x = pos.method_10263() + 0.5;
            double particleY = pos.method_10264() + getFluidHeight(entity.getLevel()) + 0.05;
            double z = pos.method_10260() + 0.5;

            // Spawning happens only on render calls where method_43048(5) returns 0.
            if (world.field_9229.method_43048(5) == 0) {
                double offsetX = (world.field_9229.method_43058() - 0.5) * 0.8;
                double offsetY = world.field_9229.method_43058() * 0.1;
                double offsetZ = (world.field_9229.method_43058() - 0.5) * 0.8;

                double velX = (world.field_9229.method_43058() - 0.5) * 0.02;
                double velY = world.field_9229.method_43058() * 0.02;
                double velZ = (world.field_9229.method_43058() - 0.5) * 0.02;

                class_702 particleManager = mc.field_1713;
                particleManager.method_3056(
                        new class_2390(new Vector3f(0.6f, 0.3f, 0.9f), 0.5f),
                        x + offsetX,
                        particleY + offsetY,
                        z + offsetZ,
                        velX,
                        velY,
                        velZ
                );
            }
        }

        // potion colored particles when the cauldron is heated from below
        class_638 world = class_310.method_1551().field_1687;
        if (world == null) return;

        class_2338 belowPos = entity.method_11016().method_10074();
        class_2248 blockBelow = world.method_8320(belowPos).method_26204();

        // Only the block directly at belowPos counts, and it is compared by identity against six
        // blocks.
        boolean hasHeat =
            blockBelow == class_2246.field_10036 ||
                blockBelow == class_2246.field_22089 ||
                blockBelow == class_2246.field_17350  ||
                blockBelow == class_2246.field_23860 ||
                blockBelow == class_2246.field_10092 ||
                blockBelow == class_2246.field_10164 ;

        if (!hasHeat) return;

        double x = entity.method_11016().method_10263();
        double yPos = entity.method_11016().method_10264();
        double z = entity.method_11016().method_10260();

        class_5819 rand = world.field_9229;

        // The liquid tint from above is scaled to 0–1 for the particle, so a just-mixed cauldron
        // gives white particles.
        float pr = r / 255.0F;
        float pg = g / 255.0F;
        float pb = b / 255.0F;

        if (rand.method_43048(10) == 0) {
            double offsetX = x + 0.5 + (rand.method_43058() - 0.5) * 0.6;
            double offsetY = yPos + getFluidHeight(level) + 0.05;
            double offsetZ = z + 0.5 + (rand.method_43058() - 0.5) * 0.6;

            double velX = (rand.method_43058() - 0.5) * 0.01;
            // Vertical speed here is 0.15 to 1.15, but PotionCauldronParticle keeps only 5% of it,
            // giving 0.0075 to 0.0575 before its own jitter.
            double velY = 0.15 + rand.method_43058() * 1.0;
            double velZ = (rand.method_43058() - 0.5) * 0.01;

            class_702 particleManager = class_310.method_1551().field_1713;
            class_703 particle = particleManager.method_3056(
                    ModParticles.POTION_CAULDRON_EFFECT,
                    offsetX, offsetY, offsetZ,
                    velX, velY, velZ
            );

            // The tint is applied only when the manager returns a PotionCauldronParticle. A null
            // or other particle is left as it is.
            if (particle instanceof PotionCauldronParticle coloredParticle) {
                coloredParticle.method_3084(pr, pg, pb);
            }
        }
    }
}
