/*
 * Drives a fresh Main game through text commands, one test for each job of the potion cauldron,
 * and checks the command replies, the block entity's saved NBT and the player's state. Most tests
 * begin with Play.cauldron, which sets a heat block at 2 63 0, places the cauldron above it and
 * pours potions written as id:duration:amplifier. They then feed items in by holding and tossing
 * them, and move time forward with tick. Results are read back through Play's helpers: slot and
 * data take NBT snapshots of the entity, while take and stir use held items on the cauldron.
 */
package com.welbera;

import static com.welbera.Play.*;
import static org.junit.jupiter.api.Assertions.*;

import com.welbera.block.ModBlocks;
import com.welbera.block.entity.ModBlockEntities;
import com.welbera.block.entity.PotionCauldronBlockEntity;
import com.welbera.client.particle.PotionCauldronParticle;
import com.welbera.client.render.PotionCauldronVisuals;
import com.welbera.item.ModItems;
import com.welbera.item.PotionCauldronBlockItem;
import com.welbera.particle.ModParticles;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2390;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_702;
import net.minecraft.class_703;
import net.minecraft.class_7923;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// One test a job the mod sets out to do, played as the start plays it.
class JobsTest {
    /**
     * Potion specs read id:duration:amplifier, so this is Speed for 3600 ticks at amplifier 0, and
     * STRENGTH_II is Strength at amplifier 1, which effects reads back as "strength 1800 1".
     */
    static final String SPEED = "minecraft:speed:3600:0";
    static final String STRENGTH_II = "minecraft:strength:1800:1";

    @Test
    void modLoadsThroughItsEntrypoints() {
        // No command runs before the registry checks, so constructing Main must already have
        // registered every entry below.
        Main game = new Main();
        for (String item : List.of("random_potion", "mixed_potion", "mixed_splash_potion", "mixed_lingering_potion", "potion_cauldron")) {
            // The same registry holds the cauldron's PotionCauldronBlockItem further down; passing
            // the id as the message makes a failure name the missing item.
            assertNotNull(class_7923.field_41178.get(new class_2960("welbera", item)), item);
        }
        class_2960 cauldron = new class_2960("welbera", "potion_cauldron");
        // The block, the block entity type and the block item share the one id
        // welbera:potion_cauldron in their own registries, and assertSame requires the registered
        // objects to be the mod's static fields themselves.
        assertSame(ModBlocks.POTION_CAULDRON, class_7923.field_41175.get(cauldron));
        assertInstanceOf(PotionCauldronBlockItem.class, class_7923.field_41178.get(cauldron));
        assertSame(ModBlockEntities.POTION_CAULDRON, class_7923.field_41181.get(cauldron));
        assertSame(ModParticles.POTION_CAULDRON_EFFECT, class_7923.field_41180.get(new class_2960("welbera", "potion_cauldron_effect")));
        // The tab listing expects mixed_lingering_potion in neither tab, although the loop above
        // requires it to be registered, and it shows each stack with count 1.
        assertEquals("food_and_drink: [welbera:random_potion x1, welbera:mixed_potion x1, welbera:mixed_splash_potion x1]\n"
                + "functional: [welbera:potion_cauldron x1]\n", game.run("tab"));
    }

    @Test
    void pouringFillsASlotAndGivesTheBottleBack() {
        Main game = cauldron("minecraft:air");
        // An empty cauldron reports 0x3F76E4 as its colour before any potion is poured.
        assertEquals(0x3F76E4, cauldron(game).getPotionColor());
        game.run("hold minecraft:potion 1 " + SPEED);
        // In survival the poured potion is swapped for a glass bottle and one bottle-fill sound
        // plays; the level goes from 0 to 1, and slot 0 holds the poured effects.
        assertEquals("used, holding minecraft:glass_bottle x1\nsound item.bottle.fill x1\n", game.run("use 2 64 0"));
        assertEquals(1, cauldron(game).getLevel());
        assertEquals(List.of("speed 3600 0"), effects(slot(game, 0)));
        // In creative the held potion is not used up, so one hold serves every pour that follows.
        game.run("gamemode creative");
        game.run("hold minecraft:potion 1 " + SPEED);
        // One pour before plus five here makes six, and the seventh use reports nothing happened
        // and leaves the potion in hand, so six is the most the cauldron takes.
        for (int i = 0; i < 5; i++) game.run("use 2 64 0");
        assertEquals(6, cauldron(game).getLevel());
        assertEquals("nothing happened, holding minecraft:potion x1\n", game.run("use 2 64 0"));
    }

    @Test
    void aGlassBottleTakesAPotionOut() {
        Main game = cauldron("minecraft:air", SPEED, STRENGTH_II);
        // Speed went in first and Strength II second, and the bottle comes out with Strength II,
        // so the last potion poured is the first one taken, which leaves level 1.
        class_1799 taken = take(game);
        assertTrue(taken.method_31574(class_1802.field_8574));
        assertEquals(List.of("strength 1800 1"), effects(taken));
        assertEquals(1, cauldron(game).getLevel());
    }

    @Test
    void anAmethystIsTakenOnlyWithTwoPotionsIn() {
        Main game = cauldron("minecraft:air", SPEED);
        // The shard lands as an item entity; with only one potion in, it is still lying there a
        // tick later and hasAmethyst is false.
        game.run("hold minecraft:amethyst_shard");
        game.run("toss 2 64 0");
        game.run("tick 1");
        assertFalse(cauldron(game).hasAmethyst());
        assertTrue(game.world.entities.stream().anyMatch(e -> e instanceof class_1542));
        // A second potion makes two, and on the next tick the shard is taken with sound
        // field_26980, leaving no item entity behind.
        game.run("hold minecraft:potion 1 " + STRENGTH_II);
        game.run("use 2 64 0");
        assertTrue(game.run("tick 1").contains("sound field_26980 x1"));
        assertTrue(cauldron(game).hasAmethyst());
        assertFalse(game.world.entities.stream().anyMatch(e -> e instanceof class_1542));
    }

    @Test
    void heatFromBelowBringsABrewThatStartsAndCompletes() {
        // With fire below, heat reads 2 after 60 ticks and 100 after 3000, one level each 30 ticks
        // in both readings, and Cooking is on by the time heat reaches 100.
        Main game = cauldron("minecraft:fire", SPEED, STRENGTH_II);
        game.run("hold minecraft:amethyst_shard");
        game.run("toss 2 64 0");
        game.run("tick 60");
        assertEquals(2, cauldron(game).getHeatLevel());
        game.run("tick 2940");
        assertEquals(100, cauldron(game).getHeatLevel());
        assertTrue(data(game).method_10577("Cooking"));
        // A further 4500 ticks bring BrewProgress to 100, turn Cooking off and use up the amethyst
        // shard.
        game.run("tick 4500");
        assertEquals(100, data(game).method_10550("BrewProgress"));
        assertFalse(data(game).method_10577("Cooking"));
        assertFalse(cauldron(game).hasAmethyst());
    }

    @Test
    void stirringTwiceAfterBrewingMixesThePotions() {
        Main game = brewed(SPEED, STRENGTH_II);
        // stir joins both replies, so the mixing sound may come from either use; once mixed, the
        // colour is white and render draws it as 255 255 255 255.
        assertTrue(stir(game, 2).contains("sound field_14627 x1"));
        assertEquals(0xFFFFFF, cauldron(game).getPotionColor());
        assertTrue(game.run("render 2 64 0").contains("color 255 255 255 255"));
        // The single take yields a MIXED_POTION in which Speed from 3600 ticks and Strength II
        // from 1800 ticks both end at 1890 ticks with their amplifiers kept, and it empties the
        // cauldron to level 0.
        class_1799 mixed = take(game);
        assertTrue(mixed.method_31574(ModItems.MIXED_POTION));
        assertEquals(List.of("speed 1890 0", "strength 1890 1"), effects(mixed));
        assertEquals(0, cauldron(game).getLevel());
    }

    @Test
    void waitingTooLongOrLosingTheHeatLeavesAChaosPotion() {
        // brewed already waits 100 ticks past the end of the brew; 400 more ticks without stirring
        // turn slot 0 into a RANDOM_POTION coloured 0x808080.
        Main late = brewed(SPEED, STRENGTH_II);
        late.run("tick 400");
        assertTrue(slot(late, 0).method_31574(ModItems.RANDOM_POTION));
        assertEquals(0x808080, cauldron(late).getPotionColor());

        // Here the fire goes 1000 ticks into the brew (3000 ticks of heating plus 1000): progress
        // falls within 100 ticks, and 1000 ticks later the slot holds a RANDOM_POTION with Cooking
        // off.
        Main cooled = cauldron("minecraft:fire", SPEED, STRENGTH_II);
        cooled.run("hold minecraft:amethyst_shard");
        cooled.run("toss 2 64 0");
        cooled.run("tick 4000");
        int progress = data(cooled).method_10550("BrewProgress");
        cooled.run("setblock 2 63 0 minecraft:air");
        cooled.run("tick 100");
        assertTrue(data(cooled).method_10550("BrewProgress") < progress);
        cooled.run("tick 1000");
        assertTrue(slot(cooled, 0).method_31574(ModItems.RANDOM_POTION));
        assertFalse(data(cooled).method_10577("Cooking"));
    }

    @Test
    void gunpowderMakesTheMixedPotionASplashOne() {
        Main game = cauldron("minecraft:fire", SPEED, STRENGTH_II);
        game.run("hold minecraft:gunpowder");
        game.run("toss 2 64 0");
        game.run("hold minecraft:amethyst_shard");
        game.run("toss 2 64 0");
        game.run("tick 8700");
        stir(game, 2);
        assertEquals(0xFFFFFF, cauldron(game).getPotionColor());
        class_1799 splash = take(game);
        assertTrue(splash.method_31574(ModItems.MIXED_SPLASH_POTION));
        // The splash potion carries the white colour in its own NBT as CustomPotionColor, not only
        // on the cauldron.
        assertEquals(0xFFFFFF, splash.method_7969().method_10550("CustomPotionColor"));
        assertEquals(List.of("speed 1890 0", "strength 1890 1"), effects(splash));
    }

    @Test
    void standingInTheCauldronGivesItsEffectsAndTooManyInstantOnesExplodeIt() {
        Main game = cauldron("minecraft:air", SPEED, "minecraft:instant_health:1:0");
        // 2.5 64 0.5 is the centre of the cauldron block, so the player stands inside it; health
        // starts at 10 so that healing can show.
        game.run("tp 2.5 64 0.5");
        game.player.health = 10;
        // For the first 199 ticks only Speed shows, with 60 ticks left, and health stays at 10;
        // tick 200 brings instant health for +4.
        game.run("tick 199");
        assertEquals("speed 60 0", playerEffects(game));
        assertEquals(10, game.player.health);
        game.run("tick 1");
        assertEquals(14, game.player.health);
        // By tick 599 a second +4 at tick 400 has health at 18; tick 600 brings a power-15
        // explosion at the block centre instead of a third heal, removing the cauldron and leaving
        // health at 0.
        game.run("tick 399");
        assertEquals(18, game.player.health);
        assertTrue(game.run("tick 1").contains("explosion 2.5 64.5 0.5 power 15.0 x1"));
        assertSame(class_2246.field_10124, game.world.method_8320(CAULDRON).method_26204());
        assertEquals(0, game.player.health);
    }

    @Test
    void drinkingAMixedPotionGivesItsEffectsAndTheBottle() {
        Main game = new Main();
        game.run("hold welbera:mixed_potion 1 minecraft:speed:1890:0 minecraft:strength:1890:1");
        // The tooltip shows 1890 ticks as 1:34, because 1890 / 20 ticks a second is 94.5 seconds,
        // cut down to whole seconds.
        assertTrue(game.run("show").contains("  Speed (1:34)\n  Strength II (1:34)\n"));
        assertEquals("drank, holding minecraft:glass_bottle x1\n", game.run("drink"));
        assertEquals("speed 1890 0, strength 1890 1", playerEffects(game));
    }

    @Test
    void drinkingARandomPotionGivesOneEffectAndUsesThePotion() {
        Main game = new Main();
        // With two random potions held, drinking applies exactly one effect, leaves one potion in
        // hand and puts the glass bottle in main inventory slot 1.
        game.run("hold welbera:random_potion 2");
        game.run("drink");
        assertEquals(1, game.player.method_6026().size());
        assertEquals("welbera:random_potion x1", game.held().toString());
        assertEquals("minecraft:glass_bottle x1", game.player.inventory.main[1].toString());
    }

    @Test
    void breakingTheCauldronDropsIt() {
        Main game = cauldron("minecraft:air");
        // Breaking removes the block entity and drops the cauldron as an item at the block centre.
        game.run("break 2 64 0");
        assertNull(game.world.method_8321(CAULDRON));
        assertTrue(game.run("show").contains("item welbera:potion_cauldron x1 at 2.5 64.5 0.5"));
    }

    @Test
    void savingAndLoadingKeepsTheStateAndTheClientGetsIt() {
        Main game = cauldron("minecraft:fire", SPEED, STRENGTH_II);
        game.run("hold minecraft:gunpowder");
        game.run("toss 2 64 0");
        game.run("hold minecraft:amethyst_shard");
        game.run("toss 2 64 0");
        // 3500 ticks is past the 3000 ticks of heating, so Cooking is saved as on, together with
        // the amethyst and gunpowder flags.
        game.run("tick 3500");
        String before = game.run("data 2 64 0");
        assertTrue(before.contains("HasAmethyst:true") && before.contains("HasGunpowder:true") && before.contains("Cooking:true"));
        PotionCauldronBlockEntity saved = cauldron(game);
        // reload must build a new block entity from the saved data; equal data text and a heat of
        // 100 show that all of the state survived.
        game.run("reload");
        assertNotSame(saved, cauldron(game));
        assertEquals(before, game.run("data 2 64 0"));
        assertEquals(100, cauldron(game).getHeatLevel());
        game.run("render 2 64 0");
        PotionCauldronBlockEntity client = (PotionCauldronBlockEntity) game.clientWorld.method_8321(CAULDRON);
        assertEquals(data(game).toString(), client.method_16887().toString());
        assertEquals(100, client.getHeatLevel());
    }

    @Test
    void theRendererDrawsTheLiquidAndItsParticles() {
        Main game = cauldron("minecraft:fire", SPEED, STRENGTH_II);
        // With two potions the surface is drawn at height 0.521 in colour 135 105 116, and the
        // particle colour is that divided by 255: 135/255 ≈ 0.53, 105/255 ≈ 0.41 and 116/255 ≈
        // 0.45.
        String frame = game.run("render 2 64 0 100");
        assertTrue(frame.contains("vertex 0.875 0.521 0.125 color 135 105 116 255\n"), frame);
        assertTrue(frame.contains("particle welbera:potion_cauldron_effect color 0.53 0.41 0.45 x"), frame);
        class_702 particles = class_310.method_1551().field_1713;
        // The particle manager belongs to the client singleton; one method_3070 call must raise
        // the particle, shrink field_17867 and lower its alpha.
        class_703 particle = particles.particles.keySet().stream().filter(p -> p instanceof PotionCauldronParticle).findFirst().orElseThrow();
        double y = particle.y;
        float scale = ((PotionCauldronParticle) particle).field_17867;
        float alpha = particle.field_3841;
        particle.method_3070();
        assertTrue(particle.y > y && ((PotionCauldronParticle) particle).field_17867 < scale && particle.field_3841 < alpha);

        game.run("gamemode creative");
        game.run("hold minecraft:potion 1 " + SPEED);
        // Four more pours raise the level from 2 to 6, and the surface rises to 0.938.
        for (int i = 0; i < 4; i++) game.run("use 2 64 0");
        assertTrue(game.run("render 2 64 0").contains("vertex 0.875 0.938 0.125"));

        // The list is cleared first so that only the three particles from this call count;
        // 0xFF0000 gives red 1.0 and green 0.0 in the first one's colour.
        particles.effectsWithoutFactory.clear();
        PotionCauldronVisuals.spawnParticles(game.clientWorld, 2, 64, 0, 0xFF0000);
        assertEquals(3, particles.effectsWithoutFactory.size());
        assertEquals(1.0f, ((class_2390) particles.effectsWithoutFactory.get(0)).color.x);
        assertEquals(0.0f, ((class_2390) particles.effectsWithoutFactory.get(0)).color.y);
    }

    @Test
    void dataGenerationWritesTheCommittedRecipeAndAdvancement(@TempDir Path output) throws Exception {
        // The generated text must equal the files kept under src/main/generated, so any change to
        // recipe or advancement generation needs those files updated too.
        Main.datagen(output);
        for (String file : List.of("data/welbera/recipes/potion_cauldron.json", "data/welbera/advancements/recipes/misc/potion_cauldron.json")) {
            assertEquals(Files.readString(Path.of("src/main/generated", file)), Files.readString(output.resolve(file)), file);
        }
    }

    /**
     * Formats the player's active effects as Play.effects formats a stack's, sorted as strings and
     * joined by ", ", so they come in effect-id order.
     */
    static String playerEffects(Main game) {
        return String.join(", ", game.player.method_6026().stream()
                .map(e -> class_7923.field_41174.getId(e.method_5579()).path() + " " + e.method_5584() + " " + e.method_5578()).sorted().toList());
    }
}
