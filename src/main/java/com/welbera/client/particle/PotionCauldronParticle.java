/*
 * A client-side particle starts with a random lifetime value and size and keeps only 5% of its
 * spawn velocity plus small random jitter. On each tick it drifts upward, slows horizontally,
 * shrinks and fades, and it re-picks its sprite from the shared provider each time. Factory holds
 * one provider and passes it to every particle it creates. The color starts as white, and the
 * cauldron renderer overwrites it after spawn through method_3084.
 */
package com.welbera.client.particle;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

@Environment(EnvType.CLIENT)
public class PotionCauldronParticle extends class_4003 {

    private final class_4002 spriteProvider;

    protected PotionCauldronParticle(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, class_4002 spriteProvider) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);

        this.spriteProvider = spriteProvider;

        // field_3847 is 9 plus a random draw from method_43048(30). field_17867 is 0.02 plus a
        // fraction of 0.2, so a draw of 0.5 gives 0.12.
        this.field_3847 = 9 + world.field_9229.method_43048(30);
        this.field_17867 = (0.02F + world.field_9229.method_43057() * 0.2F);
        this.method_3084(1.0F, 1.0F, 1.0F);

        // Incoming velocity is cut to 5% before jitter is added, so a velocityY of 0.65 becomes
        // 0.0325 plus up to 0.02 more. The X and Z jitter subtracts 0.5 from the draw so it is
        // centred on zero.
        this.field_3852 = (velocityX * 0.05 + (world.field_9229.method_43058() - 0.5) * 0.02);
        this.field_3869 = (velocityY * 0.05 + world.field_9229.method_43058() * 0.02);
        this.field_3850 = (velocityZ * 0.05 + (world.field_9229.method_43058() - 0.5) * 0.02);

        this.method_18142(this.spriteProvider);
    }

    @Override
    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    @Override
    public void method_3084(float r, float g, float b) {
        super.method_3084(r, g, b);
    }

    @Override
    public void method_3070() {
        // super runs first, then these changes compound on every tick. After 10 ticks the X and Z
        // terms are about 0.6 of their start (0.95^10), field_17867 is about 0.82 of its start
        // (0.98^10), and field_3869 has gained 0.04.
        super.method_3070();

        this.field_3869 += 0.004;

        this.field_3852 *= 0.95;
        this.field_3850 *= 0.95;

        this.field_17867 *= 0.98F;
        this.field_3841 *= 0.95F;

        // The sprite is chosen again after each update from the same provider the factory passed
        // in.
        this.method_18142(this.spriteProvider);
    }

    @Environment(EnvType.CLIENT)
    public static class Factory implements class_707<class_2400> {
        private final class_4002 spriteProvider;

        public Factory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        @Override
        public class_703 method_3090(class_2400 type, class_638 world, double x, double y, double z, double vx, double vy, double vz) {
            return new PotionCauldronParticle(world, x, y, z, vx, vy, vz, this.spriteProvider);
        }
    }
}
