// Stand-in for Minecraft's SoundEvents (class_3417): the sounds the mod plays; those whose id is not known here take their field name.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_14779 = of("item.bottle.fill");
    public static final class_3414 field_14826 = of("item.bottle.empty");
    public static final class_3414 field_14927 = of("field_14927");
    public static final class_3414 field_26980 = of("field_26980");
    public static final class_3414 field_15197 = of("field_15197");
    public static final class_3414 field_19198 = of("field_19198");
    public static final class_3414 field_14565 = of("field_14565");
    public static final class_3414 field_14627 = of("field_14627");
    public static final class_3414 field_14978 = of("field_14978");
    public static final class_3414 field_15021 = of("field_15021");
    public static final class_3414 field_15057 = of("field_15057");
    public static final class_3414 field_15075 = of("field_15075");
    public static final class_3414 field_15102 = of("field_15102");
    public static final class_3414 field_15119 = of("field_15119");
    public static final class_3414 field_15152 = of("field_15152");
    public static final class_3414 field_19153 = of("field_19153");
    public static final class_3414 field_19199 = of("field_19199");
    public static final class_3414 field_20613 = of("field_20613");
    public static final class_3414 field_23116 = of("field_23116");
    public static final class_3414 field_26963 = of("field_26963");

    /**
     * Builds an unregistered event; Minecraft's SoundEvents registers each one in the sound event
     * registry.
     */
    private static class_3414 of(String id) {
        return new class_3414(new class_2960(id));
    }
}
