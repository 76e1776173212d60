/*
 * Consumable item that, when a class_1657 finishes it while world.field_9236 is false, applies one
 * randomly picked entry of class_7923.field_41174 with a random duration and amplifier, then plays
 * a sound. It may then set off an explosion whose odds grow with the player's active effect count.
 * The stack charge and the returned class_1802.field_8469 stack are in the same branch, so nothing
 * is charged on the other side or for non-player users.
 */
package com.welbera.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5328;
import net.minecraft.class_7923;

public class RandomPotionItem extends class_1792 {
    /**
     * One generator shared by all instances draws the effect, the duration, the amplifier and the
     * explosion roll.
     */
    private static final Random random = new Random();

    public RandomPotionItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8946;
    }

    @Override
    public int method_7881(class_1799 stack) {
        return 32;
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        if (!world.field_9236 && user instanceof class_1657 player) {
            // The registry is copied into a list on every use so that an index can be drawn. Each
            // registered entry is equally likely.
            List<class_1291> effects = new ArrayList<>(class_7923.field_41174.method_10220().toList());
            class_1291 effect = effects.get(random.nextInt(effects.size()));
            // nextInt(50) gives 0 to 49, so this is 10 to 59 times 20, which is 200 to 1180. A
            // draw of 30 gives 800.
            int duration = (10 + random.nextInt(50)) * 20;
            // Amplifier is 0, 1 or 2.
            int amplifier = random.nextInt(3);
            player.method_6092(new class_1293(effect, duration, amplifier));

            player.method_5783(class_3417.field_20613, 1.0F, 1.0F);

            int activeEffects = player.method_6026().size();
            // Counted after the method_6092 call above: 0.2 plus 0.05 per active effect. For
            // example, 3 effects give 0.35.
            double explosionChance = 0.2 + activeEffects * 0.05;
            // The cap is reached at 6 effects (0.2 + 6 * 0.05 = 0.5), and further effects do not
            // raise it.
            explosionChance = Math.min(explosionChance, 0.5);

            if (random.nextDouble() < explosionChance) {
                world.method_8537(null, player.method_23317(), player.method_23318(), player.method_23321(),
                        6.0F, true, class_1937.class_7867.field_40889);
                world.method_8396(null, player.method_24515(), class_3417.field_19153, class_3419.field_15248, 1.3F, 0.6F);
            }

            // Players whose method_31549().field_7477 is set keep the stack and get no extra item.
            if (!player.method_31549().field_7477) {
                stack.method_7934(1);
                class_1799 glassBottle = new class_1799(class_1802.field_8469);
                if (!player.method_31548().method_7394(glassBottle)) {
                    player.method_7328(glassBottle, false);
                }
            }
        }
        return stack;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_5328.method_29282(world, user, hand);
    }
}
