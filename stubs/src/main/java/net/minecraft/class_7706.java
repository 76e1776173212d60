// Stand-in for Minecraft's ItemGroups (class_7706): the keys of the creative tabs.
package net.minecraft;

public class class_7706 {
    public static final class_2960 field_41061 = new class_2960("food_and_drink");
    public static final class_2960 field_40197 = new class_2960("functional");
}
