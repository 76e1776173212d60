// Stand-in for Minecraft's Block (class_2248).
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_2248 extends class_4970 implements class_1935 {
    private final class_2680 defaultState = new class_2680(this);
    class_1792 item;

    public class_2248(class_2251 settings) {
        super(settings);
    }

    public static class_265 method_9541(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return new class_265(new double[]{minX / 16, minY / 16, minZ / 16, maxX / 16, maxY / 16, maxZ / 16});
    }

    public class_2680 getDefaultState() {
        return defaultState;
    }

    /**
     * Empty here, whereas Minecraft's Block.afterBreak records the mining stat, adds exhaustion
     * and drops the block's stacks.
     */
    public void method_9556(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, @Nullable class_2586 blockEntity, class_1799 tool) {
    }

    @Override
    public class_1792 method_8389() {
        return item;
    }
}
