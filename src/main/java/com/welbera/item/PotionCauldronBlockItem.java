/*
 * Block item for a class_2248 supplied by the caller. Its method_7884 override only returns the
 * parent result, so placement behaves as in class_1747.
 */
package com.welbera.item;

import net.minecraft.class_1269;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1838;
import net.minecraft.class_2248;

public class PotionCauldronBlockItem extends class_1747 {
    public PotionCauldronBlockItem(class_2248 block, class_1792.class_1793 settings) {
        super(block, settings);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        // Wywołaj standardową interakcję bloku
        return super.method_7884(context);
    }
}
