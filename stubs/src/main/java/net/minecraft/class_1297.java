// Stand-in for Minecraft's Entity (class_1297).
package net.minecraft;

public class class_1297 {
    public final class_1937 world;
    public double x, y, z;
    public double velocityX, velocityY, velocityZ;
    public float yaw, pitch;
    public boolean removed;

    public class_1297(class_1937 world) {
        this.world = world;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void method_18800(double x, double y, double z) {
        this.velocityX = x;
        this.velocityY = y;
        this.velocityZ = z;
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    public void method_5650(class_5529 reason) {
        removed = true;
    }

    /**
     * No silence check is made here, unlike Minecraft's entity, which plays nothing while it is
     * silent.
     */
    public void method_5783(class_3414 sound, float volume, float pitch) {
        world.method_8396(null, method_24515(), sound, class_3419.field_15248, volume, pitch);
    }

    public enum class_5529 {
        field_26999
    }
}
