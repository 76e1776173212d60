/*
 * Registers the potion cauldron's block entity type in a static initializer, so registration
 * happens when this class is first loaded. registerBlockEntities only logs, and calling it is what
 * forces that load. The builder reads ModBlocks.POTION_CAULDRON, so that block must already be
 * registered by then.
 */
package com.welbera.block.entity;

import com.welbera.GRI_Potions;
import com.welbera.block.ModBlocks;

import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModBlockEntities {
    @SuppressWarnings("unused")
    public static void register() {
    }
    public static final class_2591<PotionCauldronBlockEntity> POTION_CAULDRON =
            class_2378.method_10230(
                    class_7923.field_41181,
                    new class_2960("welbera", "potion_cauldron"),
                    class_2591.class_2592.method_20528(
                            PotionCauldronBlockEntity::new,
                            ModBlocks.POTION_CAULDRON
                    ).method_11034(null)
            );

    public static void registerBlockEntities() {
        GRI_Potions.LOGGER.info("Регистрируем BlockEntities для {}", GRI_Potions.MOD_ID);
    }
}
