// Stand-in for Minecraft's PotionUtil (class_1844): a potion's effects are the custom effects in its NBT.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

public class class_1844 {
    private static final String[] LEVELS = {"", " II", " III", " IV", " V"};

    /**
     * Only the custom effects are read here, unlike Minecraft, where the effects of the potion
     * type named in the stack's NBT come first.
     */
    public static List<class_1293> method_8067(class_1799 stack) {
        return method_8068(stack);
    }

    public static List<class_1293> method_8068(class_1799 stack) {
        List<class_1293> effects = new ArrayList<>();
        if (stack.nbt != null && stack.nbt.values.get("CustomPotionEffects") instanceof List<?> list) {
            for (Object element : list) {
                class_2487 e = (class_2487) element;
                class_1291 type = class_7923.field_41174.get(new class_2960((String) e.values.get("Id")));
                effects.add(new class_1293(type, e.method_10550("Duration"), e.method_10550("Amplifier"), e.method_10577("Ambient"), e.method_10577("ShowParticles")));
            }
        }
        return effects;
    }

    public static class_1799 method_8056(class_1799 stack, Collection<class_1293> effects) {
        if (effects.isEmpty()) return stack;
        if (stack.nbt == null) stack.nbt = new class_2487();
        List<Object> list = new ArrayList<>();
        if (stack.nbt.values.get("CustomPotionEffects") instanceof List<?> old) list.addAll(old);
        for (class_1293 effect : effects) {
            class_2487 e = new class_2487();
            e.values.put("Id", class_7923.field_41174.getId(effect.method_5579()).toString());
            e.method_10569("Duration", effect.method_5584());
            e.method_10569("Amplifier", effect.method_5578());
            e.method_10556("Ambient", effect.method_5591());
            e.method_10556("ShowParticles", effect.method_5581());
            list.add(e);
        }
        stack.nbt.values.put("CustomPotionEffects", list);
        return stack;
    }

    public static int method_8064(class_1799 stack) {
        if (stack.nbt != null && stack.nbt.method_10545("CustomPotionColor")) return stack.nbt.method_10550("CustomPotionColor");
        int r = 0, g = 0, b = 0, weight = 0;
        // Effects with hidden particles still count toward the colour here, unlike Minecraft,
        // which mixes only effects that show particles.
        for (class_1293 effect : method_8067(stack)) {
            int color = effect.method_5579().color;
            int w = effect.method_5578() + 1;
            r += (color >> 16 & 0xFF) * w;
            g += (color >> 8 & 0xFF) * w;
            b += (color & 0xFF) * w;
            weight += w;
        }
        return weight == 0 ? 0x385DC6 : (r / weight) << 16 | (g / weight) << 8 | b / weight;
    }

    public static void method_47372(class_1799 stack, List<class_2561> tooltip, float durationMultiplier) {
        List<class_1293> effects = method_8067(stack);
        if (effects.isEmpty()) tooltip.add(new class_2561("No Effects"));
        for (class_1293 effect : effects) {
            String name = Arrays.stream(class_7923.field_41174.getId(effect.method_5579()).path().split("_"))
                    .map(word -> Character.toUpperCase(word.charAt(0)) + word.substring(1))
                    .collect(Collectors.joining(" "));
            int amplifier = effect.method_5578();
            String level = amplifier < LEVELS.length ? LEVELS[amplifier] : " " + (amplifier + 1);
            int seconds = (int) (effect.method_5584() * durationMultiplier) / 20;
            String duration = effect.method_5579().method_5561() ? "" : String.format(" (%d:%02d)", seconds / 60, seconds % 60);
            tooltip.add(new class_2561(name + level + duration));
        }
    }
}
