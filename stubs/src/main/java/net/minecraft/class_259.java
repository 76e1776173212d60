// Stand-in for Minecraft's VoxelShapes (class_259).
package net.minecraft;

public class class_259 {
    /**
     * Concatenates boxes; Minecraft merges them.
     */
    public static class_265 method_17786(class_265 first, class_265... others) {
        class_265 union = new class_265();
        union.boxes.addAll(first.boxes);
        for (class_265 shape : others) union.boxes.addAll(shape.boxes);
        return union;
    }
}
