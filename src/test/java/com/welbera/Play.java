/*
 * Builds and reads cauldron games for the tests: cauldron places a heat block and a filled
 * cauldron, brewed carries that through a whole brew, and stir, take, data, slot and effects use
 * items on the cauldron or read its NBT. All but cauldron and effects read the block entity at
 * CAULDRON, so the cauldron must already be there.
 */
package com.welbera;

import com.welbera.block.entity.PotionCauldronBlockEntity;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1844;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_7923;
import net.minecraft.client.main.Main;

// Plays the start's commands against a cauldron at 2 64 0; the player stands outside it at 0.5 64 0.5.
final class Play {
    static final class_2338 CAULDRON = new class_2338(2, 64, 0);

    /**
     * Using the cauldron item on the heat block at 2 63 0 puts the cauldron at CAULDRON above it;
     * minecraft:air leaves it unheated. Each potions entry is one potion's effect list and pours
     * one level.
     */
    static Main cauldron(String heat, String... potions) {
        Main game = new Main();
        game.run("setblock 2 63 0 " + heat);
        game.run("hold welbera:potion_cauldron");
        game.run("use 2 63 0");
        for (String effects : potions) {
            game.run("hold minecraft:potion 1 " + effects);
            game.run("use 2 64 0");
        }
        return game;
    }

    // Poured, with an amethyst shard, heated by fire and brewed to the end: 3000 ticks of heating, 4500 of brewing.
    static Main brewed(String... potions) {
        Main game = cauldron("minecraft:fire", potions);
        game.run("hold minecraft:amethyst_shard");
        game.run("toss 2 64 0");
        // 7600 is 100 ticks past the 3000 + 4500, so the brew has finished but is still waiting to
        // be stirred.
        game.run("tick 7600");
        return game;
    }

    /**
     * The replies are joined so that callers can search every use for a sound.
     */
    static String stir(Main game, int times) {
        game.run("hold minecraft:iron_shovel");
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < times; i++) out.append(game.run("use 2 64 0"));
        return out.toString();
    }

    /**
     * Returns what is in hand after the use, which is the filled potion when a level was taken.
     */
    static class_1799 take(Main game) {
        game.run("hold minecraft:glass_bottle");
        game.run("use 2 64 0");
        return game.held();
    }

    static PotionCauldronBlockEntity cauldron(Main game) {
        return (PotionCauldronBlockEntity) game.world.method_8321(CAULDRON);
    }

    /**
     * Each call writes a fresh NBT snapshot, so values read earlier stay as they were.
     */
    static class_2487 data(Main game) {
        class_2487 nbt = new class_2487();
        cauldron(game).method_11007(nbt);
        return nbt;
    }

    static class_1799 slot(Main game, int slot) {
        return class_1799.method_7915(data(game).method_10562("Slot" + slot));
    }

    static List<String> effects(class_1799 stack) {
        return class_1844.method_8067(stack).stream()
                .map(e -> class_7923.field_41174.getId(e.method_5579()).path() + " " + e.method_5584() + " " + e.method_5578())
                .sorted().toList();
    }
}
