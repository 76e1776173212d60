/*
 * Item type that adds no behavior to class_1828 beyond passing its settings to the parent.
 */
package com.welbera.item;

import net.minecraft.class_1792;
import net.minecraft.class_1828;

public class MixedSplashPotionItem extends class_1828 {
    public MixedSplashPotionItem(class_1792.class_1793 settings) {
        super(settings);
    }
}
