// Stand-in for Minecraft's Blocks (class_2246): the vanilla blocks the mod names.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = register("air");
    public static final class_2248 field_10036 = register("fire");
    public static final class_2248 field_22089 = register("soul_fire");
    public static final class_2248 field_17350 = register("campfire");
    public static final class_2248 field_23860 = register("soul_campfire");
    public static final class_2248 field_10164 = register("lava");
    public static final class_2248 field_10092 = register("magma_block");

    /**
     * Every block here is built as the same base block type with default settings, so fire,
     * campfires and lava get none of the special block types that Minecraft gives them.
     */
    private static class_2248 register(String id) {
        return class_2378.method_10230(class_7923.field_41175, new class_2960(id), new class_2248(new class_4970.class_2251()));
    }
}
