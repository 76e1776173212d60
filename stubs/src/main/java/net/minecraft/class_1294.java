// Stand-in for Minecraft's StatusEffects (class_1294): the 33 vanilla effects with their colours.
package net.minecraft;

public class class_1294 {
    public static final class_1291 field_5904 = register("speed", 0x7CAFC6, false);
    public static final class_1291 field_5909 = register("slowness", 0x5A6C81, false);
    public static final class_1291 field_5917 = register("haste", 0xD9C043, false);
    public static final class_1291 field_5901 = register("mining_fatigue", 0x4A4217, false);
    public static final class_1291 field_5910 = register("strength", 0x932423, false);
    public static final class_1291 field_5915 = register("instant_health", 0xF82423, true);
    public static final class_1291 field_5921 = register("instant_damage", 0x430A09, true);
    public static final class_1291 field_5913 = register("jump_boost", 0x22FF4C, false);
    public static final class_1291 field_5916 = register("nausea", 0x551D4A, false);
    public static final class_1291 field_5924 = register("regeneration", 0xCD5CAB, false);
    public static final class_1291 field_5907 = register("resistance", 0x99453A, false);
    public static final class_1291 field_5918 = register("fire_resistance", 0xE49A3A, false);
    public static final class_1291 field_5923 = register("water_breathing", 0x2E5299, false);
    public static final class_1291 field_5905 = register("invisibility", 0x7F8392, false);
    public static final class_1291 field_5919 = register("blindness", 0x1F1F23, false);
    public static final class_1291 field_5925 = register("night_vision", 0x1F1FA1, false);
    public static final class_1291 field_5903 = register("hunger", 0x587653, false);
    public static final class_1291 field_5911 = register("weakness", 0x484D48, false);
    public static final class_1291 field_5899 = register("poison", 0x4E9331, false);
    public static final class_1291 field_5920 = register("wither", 0x352A27, false);
    public static final class_1291 field_5914 = register("health_boost", 0xF87D23, false);
    public static final class_1291 field_5898 = register("absorption", 0x2552A5, false);
    public static final class_1291 field_5922 = register("saturation", 0xF82423, true);
    public static final class_1291 field_5912 = register("glowing", 0x94A061, false);
    public static final class_1291 field_5902 = register("levitation", 0xCEFFFF, false);
    public static final class_1291 field_5926 = register("luck", 0x339900, false);
    public static final class_1291 field_5908 = register("unluck", 0xC0A44D, false);
    public static final class_1291 field_5906 = register("slow_falling", 0xFFEFD1, false);
    public static final class_1291 field_5927 = register("conduit_power", 0x1DC2D1, false);
    public static final class_1291 field_5900 = register("dolphins_grace", 0x88A3BE, false);
    public static final class_1291 field_16595 = register("bad_omen", 0x0B6138, false);
    public static final class_1291 field_18980 = register("hero_of_the_village", 0x44FF44, false);
    public static final class_1291 field_38092 = register("darkness", 0x292721, false);

    /**
     * Effects keep only a colour and an instant flag here, unlike Minecraft, where each effect
     * also has a beneficial, harmful or neutral category and may carry attribute modifiers.
     */
    private static class_1291 register(String id, int color, boolean instant) {
        return class_2378.method_10230(class_7923.field_41174, new class_2960(id), new class_1291(color, instant));
    }
}
