// Stand-in for Minecraft's PotionItem (class_1812).
package net.minecraft;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Drinking is not modelled: use and finish-using fall back to the plain item's behaviour, unlike
 * Minecraft's potion, which is drunk.
 */
public class class_1812 extends class_1792 {
    public class_1812(class_1793 settings) {
        super(settings);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        class_1844.method_47372(stack, tooltip, 1.0F);
    }
}
