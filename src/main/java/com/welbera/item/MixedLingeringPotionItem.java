/*
 * Item type that adds nothing to class_1803 and only passes its settings to the parent
 * constructor.
 */
package com.welbera.item;

import net.minecraft.class_1792;
import net.minecraft.class_1803;

public class MixedLingeringPotionItem extends class_1803 {
    public MixedLingeringPotionItem(class_1792.class_1793 settings) {
        super(settings);
    }
}
