// Stand-in for Minecraft's ParticleTypes (class_2398): the vanilla particle types the mod names.
package net.minecraft;

public class class_2398 {
    public static final class_2400 field_11251 = register("smoke");
    public static final class_2400 field_11204 = register("field_11204");

    private static class_2400 register(String id) {
        return class_2378.method_10230(class_7923.field_41180, new class_2960(id), new class_2400());
    }
}
