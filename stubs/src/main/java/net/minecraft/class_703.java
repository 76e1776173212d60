// Stand-in for Minecraft's Particle (class_703): moves by its velocity, ages, and dies at its max age.
package net.minecraft;

public abstract class class_703 {
    public final class_638 world;
    public double x, y, z;
    public double field_3852, field_3869, field_3850;
    public int age;
    /**
     * Starts at 0, not Minecraft's random lifetime.
     */
    public int field_3847;
    public float red = 1, green = 1, blue = 1;
    public float field_3841 = 1;
    public boolean dead;

    protected class_703(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.field_3852 = velocityX;
        this.field_3869 = velocityY;
        this.field_3850 = velocityZ;
    }

    public void method_3084(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /**
     * Only ages and moves, without Minecraft's gravity, collision and drag.
     */
    public void method_3070() {
        if (age++ >= field_3847) {
            dead = true;
            return;
        }
        x += field_3852;
        y += field_3869;
        z += field_3850;
    }

    public abstract class_3999 method_18122();
}
