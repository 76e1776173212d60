// Stand-in for Minecraft's Items (class_1802): the vanilla items the mod names.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8574 = register("potion", new class_1812(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 field_8469 = register("glass_bottle", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_27063 = register("amethyst_shard", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8054 = register("gunpowder", new class_1792(new class_1792.class_1793()));
    /**
     * These are plain items here, so using them places nothing, unlike Minecraft, where each is a
     * block item for its block.
     */
    public static final class_1792 field_8494 = register("gold_block", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_22421 = register("crying_obsidian", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8638 = register("cauldron", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_22021 = register("netherite_scrap", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_27065 = register("budding_amethyst", new class_1792(new class_1792.class_1793()));

    private static class_1792 register(String id, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960(id), item);
    }
}
