/*
 * Builds the potion cauldron block from its settings and registers it, then registers a
 * PotionCauldronBlockItem that wraps it, both under the id welbera:potion_cauldron but in two
 * different registries. Both fields stay null until register() runs. The item is built from the
 * POTION_CAULDRON field, so the block must be assigned first and the two calls cannot be swapped.
 */
package com.welbera.block;

import com.welbera.item.PotionCauldronBlockItem;

import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

public class ModBlocks {
    public static class_2248 POTION_CAULDRON;
    public static class_1792 POTION_CAULDRON_ITEM;

    public static void register() {
        POTION_CAULDRON = class_2378.method_10230(
                class_7923.field_41175,
                new class_2960("welbera", "potion_cauldron"),
                new PotionCauldronBlock(
                        class_4970.class_2251.method_9637()
                                .method_9629(30.0F, 100.0F)
                                .method_29292()
                                .method_9626(class_2498.field_11533)
                                .method_22488()
                )
        );

        POTION_CAULDRON_ITEM = class_2378.method_10230(
                class_7923.field_41178,
                new class_2960("welbera", "potion_cauldron"),
                new PotionCauldronBlockItem(POTION_CAULDRON, new class_1792.class_1793())
        );

    }
}
