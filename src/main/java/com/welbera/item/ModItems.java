/*
 * Creates the mod's items as static fields and registers them in class_7923.field_41178 under the
 * "welbera" namespace, so registration happens when the class is first initialized.
 * registerModItems then adds some of them to item groups through Fabric's ItemGroupEvents. Calling
 * it is what triggers that initialization if nothing touched the class earlier.
 */
package com.welbera.item;

import com.welbera.block.ModBlocks;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class ModItems {
    public static final class_1792 RANDOM_POTION = registerItem("random_potion",
            new RandomPotionItem(new FabricItemSettings().method_7889(6)));

    public static final class_1792 MIXED_POTION = registerItem("mixed_potion",
            new MixedPotionItem(new FabricItemSettings().method_7889(3)));

    /**
     * Registered directly instead of through registerItem, and with plain class_1792.class_1793
     * settings instead of FabricItemSettings. The id is built the same way registerItem builds it.
     */
    public static final class_1792 MIXED_SPLASH_POTION = class_2378.method_10230(class_7923.field_41178,
            new class_2960("welbera", "mixed_splash_potion"),
            new MixedSplashPotionItem(new class_1792.class_1793().method_7889(3)));

    /**
     * Registered, but registerModItems adds it to no item group.
     */
    public static final class_1792 MIXED_LINGERING_POTION = registerItem("mixed_lingering_potion",
            new MixedLingeringPotionItem(new FabricItemSettings().method_7889(3)));

    /**
     * The static fields hold whatever method_10230 returns for the given item.
     */
    private static class_1792 registerItem(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("welbera", name), item);
    }

    public static void registerModItems() {
        System.out.println("Registering items for welbera...");
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41061).register(entries -> entries.method_45421(RANDOM_POTION));
        // ModBlocks.POTION_CAULDRON_ITEM is read only when this listener runs, not when
        // registerModItems is called.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197)
                .register(entries -> entries.method_45421(ModBlocks.POTION_CAULDRON_ITEM));
        // A second, separate listener on class_7706.field_41061. RANDOM_POTION comes from the
        // first listener and the two mixed items from this one.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41061).register(entries -> {
            entries.method_45421(MIXED_POTION);
            entries.method_45421(MIXED_SPLASH_POTION);
        });
    }
}
