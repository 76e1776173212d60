/*
 * Checks the cauldron's mixing rules through whole brews: how many items and which effects come
 * out, how durations and amplifiers combine, when too many effects give a RANDOM_POTION, and when
 * gunpowder is taken, used or spent. Each case builds a game with Play.brewed or Play.cauldron,
 * then reads slot 0 or the entity's NBT.
 */
package com.welbera;

import static com.welbera.Play.*;
import static org.junit.jupiter.api.Assertions.*;

import com.welbera.item.ModItems;

import java.util.List;

import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

// The rules the cauldron's jobs rest on: how potions mix, gunpowder, stirring.
class RulesTest {
    static final String SPEED = "minecraft:speed:3600:0";
    /**
     * One potion carries three effects; together with TWO_MORE that makes five different effects
     * in two potions.
     */
    static final String FIVE_EFFECTS_IN_TWO = "minecraft:speed:3600:0 minecraft:haste:3600:0 minecraft:strength:3600:0";
    static final String TWO_MORE = "minecraft:regeneration:3600:0 minecraft:resistance:3600:0";

    /**
     * Stirs once per potion poured, so six potions get six stirs, then reads the result from slot
     * 0 without taking it.
     */
    static class_1799 mixed(String... potions) {
        Main game = brewed(potions);
        stir(game, potions.length);
        return slot(game, 0);
    }

    static void assertMixed(int count, List<String> effects, class_1799 result) {
        assertTrue(result.method_31574(ModItems.MIXED_POTION), result.toString());
        assertEquals(count, result.method_7947());
        assertEquals(effects, effects(result));
    }

    @Test
    void repeatedEffectsCountLessAndEachPotionCountDecidesTheOutput() {
        // Six Speed potions give three mixed potions and five give one; four Strength potions give
        // two and three give one, and each time the same-id effects merge into one entry.
        assertMixed(3, List.of("speed 9702 0"), mixed(SPEED, SPEED, SPEED, SPEED, SPEED, SPEED));
        assertMixed(1, List.of("speed 9450 0"), mixed(SPEED, SPEED, SPEED, SPEED, SPEED));
        // Mixed amplifiers merge too: 0, 1 and 1 keep amplifier 1, while 0, 0, 1 and 1 give
        // amplifier 0.
        assertMixed(1, List.of("strength 3780 1"), mixed("minecraft:strength:1800:0", "minecraft:strength:1800:1", "minecraft:strength:1800:1"));
        assertMixed(2, List.of("strength 4410 0"), mixed("minecraft:strength:1800:0", "minecraft:strength:1800:0", "minecraft:strength:1800:1", "minecraft:strength:1800:1"));
    }

    @Test
    void weightsAndInstantEffectsShapeTheDurations() {
        // Two equal 1000-tick inputs end unequal, at 3000 for Dolphin's Grace and 700 for Speed,
        // and instant health keeps its 1-tick duration next to Speed.
        assertMixed(1, List.of("dolphins_grace 3000 0", "speed 700 0"), mixed("minecraft:dolphins_grace:1000:0", "minecraft:speed:1000:0"));
        assertMixed(1, List.of("instant_health 1 0", "speed 1260 0"), mixed("minecraft:instant_health:1:0", SPEED));
    }

    @Test
    void moreThanFourEffectsGiveChaosPotions() {
        // Five effects over two potions give one RANDOM_POTION; adding three Speed potions, five
        // potions in all, gives two.
        class_1799 fromTwo = mixed(FIVE_EFFECTS_IN_TWO, TWO_MORE);
        assertTrue(fromTwo.method_31574(ModItems.RANDOM_POTION));
        assertEquals(1, fromTwo.method_7947());
        class_1799 fromFive = mixed(FIVE_EFFECTS_IN_TWO, TWO_MORE, SPEED, SPEED, SPEED);
        assertTrue(fromFive.method_31574(ModItems.RANDOM_POTION));
        assertEquals(2, fromFive.method_7947());
    }

    @Test
    void gunpowderNeedsAPotionIsTakenOnceAndWhileWaitingStartsAShortBrew() {
        // With no potion in, tossed gunpowder is not collected.
        Main empty = cauldron("minecraft:air");
        empty.run("hold minecraft:gunpowder");
        empty.run("toss 2 64 0");
        empty.run("tick 1");
        assertFalse(data(empty).method_10577("HasGunpowder"));

        Main once = cauldron("minecraft:air", SPEED);
        // Of two gunpowder tossed, only one is taken: the flag is set, the next tick plays
        // field_19198, and the stack left lying in the world is down to one.
        once.run("hold minecraft:gunpowder 2");
        once.run("toss 2 64 0");
        once.run("tick 1");
        assertTrue(data(once).method_10577("HasGunpowder"));
        assertTrue(once.run("tick 1").contains("sound field_19198 x1"));
        assertEquals("minecraft:gunpowder x1", ((class_1542) once.world.entities.get(1)).method_6983().toString());

        // Gunpowder added to a finished, unstirred brew restarts Cooking with GunpowderTimer at
        // -1; 1110 ticks later progress is 100 and ExplosiveReady is set, and two stirs then give
        // a splash potion.
        Main waiting = brewed(SPEED, SPEED);
        waiting.run("hold minecraft:gunpowder");
        waiting.run("toss 2 64 0");
        waiting.run("tick 1");
        assertTrue(data(waiting).method_10577("Cooking"));
        assertEquals(-1, data(waiting).method_10550("GunpowderTimer"));
        waiting.run("tick 1110");
        assertEquals(100, data(waiting).method_10550("BrewProgress"));
        assertTrue(data(waiting).method_10577("ExplosiveReady"));
        stir(waiting, 2);
        assertTrue(take(waiting).method_31574(ModItems.MIXED_SPLASH_POTION));
    }

    @Test
    void anExplosiveBrewThatEndsUnmixedSpendsItsGunpowder() {
        // Four explosive brews end in different ways: a stir over five effects, 400 ticks left
        // unstirred, a fresh amethyst followed by losing the fire, and one left ready.
        Main[] games = {cauldron("minecraft:fire", FIVE_EFFECTS_IN_TWO, TWO_MORE), cauldron("minecraft:fire", SPEED, SPEED),
                cauldron("minecraft:fire", SPEED, SPEED), cauldron("minecraft:fire", SPEED, SPEED)};
        for (Main game : games) {
            game.run("hold minecraft:gunpowder");
            game.run("toss 2 64 0");
            game.run("hold minecraft:amethyst_shard");
            game.run("toss 2 64 0");
            game.run("tick 8700");
        }
        stir(games[0], 2);
        games[1].run("tick 400");
        games[2].run("hold minecraft:amethyst_shard");
        games[2].run("toss 2 64 0");
        games[2].run("setblock 2 63 0 minecraft:air");
        games[2].run("tick 1100");
        // The first three must each end as a RANDOM_POTION with ExplosiveReady cleared.
        for (int i = 0; i < 3; i++) {
            assertTrue(slot(games[i], 0).method_31574(ModItems.RANDOM_POTION));
            assertFalse(data(games[i]).method_10577("ExplosiveReady"));
        }
        // Taking from the fourth game, which is still ready, clears its ExplosiveReady as well.
        take(games[0]);
        take(games[3]);
        assertFalse(data(games[3]).method_10577("ExplosiveReady"));

        // Refills to two levels whatever the take left; since the fire was never removed, 4600
        // ticks finish a new brew, and the plain MIXED_POTION shows the earlier gunpowder does not
        // carry over.
        for (Main later : new Main[] {games[0], games[3]}) {
            while (cauldron(later).getLevel() < 2) {
                later.run("hold minecraft:potion 1 " + SPEED);
                later.run("use 2 64 0");
            }
            later.run("hold minecraft:amethyst_shard");
            later.run("toss 2 64 0");
            later.run("tick 4600");
            stir(later, 2);
            assertTrue(take(later).method_31574(ModItems.MIXED_POTION));
        }
    }

    @Test
    void onlyASoundShovelStirsAFinishedBrew() {
        Main game = brewed(SPEED, SPEED);
        game.run("hold minecraft:amethyst_shard");
        assertEquals("nothing happened, holding minecraft:amethyst_shard x1\n", game.run("use 2 64 0"));
        game.run("hold minecraft:iron_shovel");
        // Iron shovels last 250 uses, so 249 damage leaves one; such a shovel does nothing, keeps
        // its damage and starts no Mixing.
        game.held().method_7956(249, game.player, player -> { });
        assertEquals("nothing happened, holding minecraft:iron_shovel x1\n", game.run("use 2 64 0"));
        assertEquals(249, game.held().method_7919());
        assertFalse(data(game).method_10577("Mixing"));

        Main cooking = cauldron("minecraft:fire", SPEED, SPEED);
        cooking.run("hold minecraft:amethyst_shard");
        cooking.run("toss 2 64 0");
        cooking.run("tick 3500");
        // Stirring while the brew is still cooking does nothing and sets no Mixing, though the
        // fresh shovel ends with 2 damage.
        assertEquals("nothing happened, holding minecraft:iron_shovel x1\n", stir(cooking, 1));
        assertEquals(2, cooking.held().method_7919());
        assertFalse(data(cooking).method_10577("Mixing"));
    }
}
