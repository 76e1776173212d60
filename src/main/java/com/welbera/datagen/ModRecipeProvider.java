/*
 * Generates one shaped crafting recipe for ModBlocks.POTION_CAULDRON in category field_40642. The
 * rows GGG / COC / LAL put the O item in the centre with C items on each side, G items across the
 * top, and A between two L items along the bottom. Each of the five letters is bound to an item.
 * The recipe unlocks through the "has_cauldron" criterion on the same item as key O and is saved
 * under welbera:potion_cauldron.
 */
package com.welbera.datagen;

import com.welbera.block.ModBlocks;

import java.util.function.Consumer;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricRecipeProvider;
import net.minecraft.class_1802;
import net.minecraft.class_2444;
import net.minecraft.class_2447;
import net.minecraft.class_2960;
import net.minecraft.class_7800;

public class ModRecipeProvider extends FabricRecipeProvider {

    public ModRecipeProvider(FabricDataOutput output) {
        super(output);
    }

    @Override
    public void method_10419(Consumer<class_2444> exporter) {
        class_2447.method_10437(class_7800.field_40642, ModBlocks.POTION_CAULDRON)
                .method_10439("GGG")
                .method_10439("COC")
                .method_10439("LAL")
                .method_10434('G', class_1802.field_8494)
                .method_10434('C', class_1802.field_22421)
                .method_10434('O', class_1802.field_8638)
                .method_10434('L', class_1802.field_22021)
                .method_10434('A', class_1802.field_27065)
                .method_10429("has_cauldron", method_10426(class_1802.field_8638))
                .method_17972(exporter, new class_2960("welbera", "potion_cauldron"));
    }
}
