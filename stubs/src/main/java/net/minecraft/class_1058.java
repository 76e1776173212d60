// Stand-in for Minecraft's Sprite (class_1058): one cell of a 16 by 16 atlas.
package net.minecraft;

public class class_1058 {
    private final float minU;
    private final float minV;

    public class_1058(int index) {
        this.minU = index % 16 / 16f;
        this.minV = index / 16 % 16 / 16f;
    }

    public float method_4594() {
        return minU;
    }

    public float method_4577() {
        return minU + 1 / 16f;
    }

    public float method_4593() {
        return minV;
    }

    public float method_4575() {
        return minV + 1 / 16f;
    }
}
