/*
 * Consumable item whose finishing step reads the stack's effect list through
 * class_1844.method_8068 and applies a new class_1293 built from each entry to the user, then
 * charges a class_1657 user one item. Starting the use goes to the shared helper
 * class_5328.method_29282. method_7853 and method_7881 give the use action and a fixed value of
 * 32. method_7851 builds the tooltip from the same stack data that supplies the effects.
 */
package com.welbera.item;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1839;
import net.minecraft.class_1844;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_5328;

import org.jetbrains.annotations.Nullable;

public class MixedPotionItem extends class_1792 {
    public MixedPotionItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        // Effects are applied only when world.field_9236 is false, but the stack charge below sits
        // outside this check.
        if (!world.field_9236) {
            List<class_1293> effects = class_1844.method_8068(stack);
            for (class_1293 effect : effects) {
                // Null entries in the list are skipped instead of being passed on.
                if (effect != null) {
                    user.method_6092(new class_1293(effect));
                }
            }
        }

        // Only a class_1657 whose method_31549().field_7477 is false loses one item and gets a
        // class_1802.field_8469 stack back. Other users, and players with that flag set, keep the
        // stack unchanged.
        if (user instanceof class_1657 player && !player.method_31549().field_7477) {
            stack.method_7934(1);
            class_1799 glassBottle = new class_1799(class_1802.field_8469);
            // If method_7394 reports that the inventory did not take the new stack, method_7328 is
            // used to give it to the player instead.
            if (!player.method_31548().method_7394(glassBottle)) {
                player.method_7328(glassBottle, false);
            }
        }
        return stack;
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // Tooltip lines are appended to the list passed in and come from the stack's own effect
        // data, with 1.0F passed through.
        class_1844.method_47372(stack, tooltip, 1.0F);
    }

    @Override
    public int method_7881(class_1799 stack) {
        return 32;
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8946;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_5328.method_29282(world, user, hand);
    }
}
