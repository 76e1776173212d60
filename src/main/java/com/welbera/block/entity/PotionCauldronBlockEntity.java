/*
 * Server-side block entity for a potion cauldron that holds up to six single potions. Each server
 * tick, tick() raises or lowers heat from the block under the cauldron. Once amethyst is added and
 * heat reaches 100, it advances a brew, then waits for repeated shovel hits that merge the potions
 * in completeMixing. An unfinished mixing wait, or a brew that drains back to zero, turns the
 * contents into a random potion instead. Gunpowder changes the brew interval and makes the mixed
 * result a splash potion. applyEffectsToPlayer hands the contents' effects to a player, and all
 * state goes through the NBT writer used both for saving and for client updates.
 */
package com.welbera.block.entity;

import com.welbera.effects.EffectWeights;
import com.welbera.item.ModItems;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1812;
import net.minecraft.class_1844;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3489;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

public class PotionCauldronBlockEntity extends class_2586 {
    /**
     * Also the upper bound that setLevel clamps fluidLevel to, so the visible level never exceeds
     * the slot count.
     */
    public static final int MAX_SLOTS = 6;
    /**
     * The constructor and the NBT reader fill every entry with the empty stack, so the code calls
     * methods on entries without null checks. addPotionToSlots stores count 1 per slot, but
     * completeMixing and the random-potion conversions can put a larger stack into slot 0.
     */
    private final class_1799[] slots = new class_1799[MAX_SLOTS];
    /**
     * Set by acceptAmethyst and required before a brew can start. It is cleared when a brew
     * finishes or drains to zero, when mixing completes, and by resetBrewProgress on any fluid
     * level change.
     */
    private boolean hasAmethyst = false;

    public boolean hasGunpowder = false;   // ожидается ли взрыв (пользователь добавил порох)
    public int gunpowderMode = 0;          // режим пороха: -1 — короткая варка, 1 — порох добавлен до или во время варки
    /**
     * Raised in tick() when a brew finishes with gunpowder present. completeMixing or
     * takePotionFromSlots consumes it by swapping a MIXED_POTION for a MIXED_SPLASH_POTION.
     */
    public boolean explosiveReady = false;
    private static final int EFFECT_DURATION_SECONDS = 3; // Длительность эффекта на игроке
    /**
     * Tick of the last instant effect applied by applyEffectsToPlayer. Because it starts at 0, the
     * first instant effect only fires once world time is at least INSTANT_EFFECT_COOLDOWN_TICKS.
     */
    private long lastInstantEffectTick = 0;
    private static final int INSTANT_EFFECT_COOLDOWN_TICKS = 200; // 10 секунд

    /**
     * Counts instant effects applied inside the current window. A start tick of 0 means no window
     * is open yet.
     */
    private int instantEffectUsageCount = 0;
    private long instantEffectUsageStartTick = 0;
    private static final int MAX_INSTANT_EFFECTS_BEFORE_EXPLOSION = 3;
    private static final int INSTANT_EFFECT_EXPLOSION_WINDOW_TICKS = 600; // 30 секунд (20 тиков = 1 секунда)
    private long lastRandomEffectAppliedTick = -1; // для контроля применения бафа


    /**
     * mixing turns true on the first accepted shovel hit. mixingProgress counts hits, and
     * mixingRequired is set to the filled slot count when a brew completes. mixingTimeoutTicks
     * counts down from MIXING_WAIT_TIME and is refilled on every hit.
     */
    private boolean mixing = false;
    private int mixingProgress = 0;
    private int mixingRequired = 0;
    private int mixingTimeoutTicks = 0;

    /**
     * Each tick these move 10% of the remaining gap toward the real value. For example, heat
     * jumping from 0 to 100 gives 10, 19, 27.1 and so on. smoothBrewProgress sets the volume of
     * the brewing step sound.
     */
    private float smoothHeatLevel = 0.0f;
    private float smoothBrewProgress = 0.0f;

    /**
     * Kept in 0..100 by tick(); brewing only advances at exactly 100.
     */
    private int heatLevel = 0;
    private int brewProgress = 0;
    private boolean cooking = false;

    /**
     * Ticks per brew percent are the block's modifier times this value. A modifier of 5 gives 45
     * ticks per percent, or 4500 ticks for a full brew before any gunpowder change.
     */
    private static final double BREW_SPEED_MULTIPLIER = 9.0;
    private static final double HEAT_SPEED_MULTIPLIER = 3.0;

    /**
     * Ticks since the last brew step, used both while advancing and while draining.
     */
    private int brewTimer = 0;
    /**
     * Ticks spent after a finished brew with no mixing in progress. At MIXING_WAIT_TIME the
     * contents become a random potion.
     */
    private int mixingWaitTimer = 0;
    private static final int MIXING_WAIT_TIME = 400;

    /**
     * Set to HEAT_RECOVERY_TICKS when a brew drains to zero, then counted down once per tick;
     * reaching zero converts the contents to a random potion.
     */
    private int heatRecoveryTime = 0;
    private static final int HEAT_RECOVERY_SECONDS = 5;
    private static final int HEAT_RECOVERY_TICKS = HEAT_RECOVERY_SECONDS * 20; // 20 тиков = 1 секунда

    /**
     * Heat added every 60 ticks, keyed by the block directly under the cauldron. An unlisted block
     * gives 0, which makes heat fall by 1 per 60 ticks instead. With strength 4, heat climbs from
     * 0 to 100 in 25 steps, which is 1500 ticks.
     */
    private static final Map<class_2248, Integer> HEAT_SOURCES = Map.of(
            class_2246.field_10036, 2,
            class_2246.field_22089, 1,
            class_2246.field_17350, 2,
            class_2246.field_23860, 2,
            class_2246.field_10164, 4,
            class_2246.field_10092, 3
    );

    /**
     * Multiplied by BREW_SPEED_MULTIPLIER to get ticks per brew percent, so a larger value brews
     * more slowly. A value of 7 means 63 ticks per percent, while 1 means 9. Unlisted blocks fall
     * back to 2.
     */
    private static final Map<class_2248, Integer> BREW_SPEED_MODIFIERS = Map.of(
            class_2246.field_10036, 5,
            class_2246.field_22089, 1,
            class_2246.field_17350, 4,
            class_2246.field_23860, 2,
            class_2246.field_10164, 7,
            class_2246.field_10092, 6
    );

    /**
     * Accepts gunpowder once per brew and only with at least one potion present, then picks a mode
     * from the current phase. If the brew is finished and waiting for the first shovel hit, it
     * restarts cooking from zero with mode -1, a quarter-length interval. Otherwise it sets mode
     * 1, which tick() turns into a 1.25 interval multiplier.
     */
    public boolean acceptGunpowder() {
        if (hasGunpowder) return false;           // уже есть порох
        if (countFilledSlots() < 1) return false; // нет зелий — не нужно
        hasGunpowder = true;
        gunpowderMode = 0;

        // Проверяем, была ли вода кипяченой и варка уже завершена
        if (brewProgress >= 100 && !mixing && mixingWaitTimer > 0) {
            // Случай 2: Порох добавили во время ожидания перемешивания.
            System.out.println("[DEBUG GP] Сценарий 2: Порох добавлен во время ожидания перемешивания. Запускаем короткую варку (25%).");
            // Принудительно перезапускаем варку
            mixingWaitTimer = 0; // Сбрасываем таймер перемешивания, чтобы поведение было предсказуемым
            // Mixing is already false here because the branch condition requires it; the other
            // counters are zeroed so a stale mixingRequired cannot carry into the restarted brew.
            mixing = false;
            mixingProgress = 0;
            mixingRequired = 0;
            mixingTimeoutTicks = 0;

            // Cooking is switched on directly rather than through startCooking, so amethyst and
            // the potion count are not checked again. tick() still only advances the brew while
            // heat is exactly 100.
            cooking = true;
            brewProgress = 0;
            brewTimer = 0;
            gunpowderMode = -1;  // Устанавливаем в минус единицу для сигнала, что варка ускорена

        } else {
            // Случай 1: Порох добавлен до того, как вода закипела, или во время кипячения.
            System.out.println("[DEBUG GP] Сценарий 1a/1b: Порох добавлен до варки или во время варки. Подготовка к короткой варке (25%).");
            // Гарантируем, что таймера перемешивания нет
            mixing = false;
            mixingProgress = 0;
            mixingRequired = 0;
            mixingTimeoutTicks = 0;
            // Mode 1 is also chosen when cooking has not started; the gunpowder then waits for
            // startCooking's normal conditions.
            gunpowderMode = 1;

            if (cooking) {
                System.out.println("[DEBUG GP] Сценарий 1b: Порох добавлен во время варки. Варка продолжится с 25% длительностью.");
            } else {
                System.out.println("[DEBUG GP] Сценарий 1a: Порох добавлен до варки. Ожидаем аметист и 100% нагрев для запуска короткой варки (25%).");
            }
        }

        // Flags the entity as changed so the new gunpowder state is saved.
        this.method_5431();
        if (this.field_11863 != null) {
            // A null player argument plays the sound for every nearby player.
            this.field_11863.method_8396(null, this.field_11867, class_3417.field_15057, class_3419.field_15245, 0.7f, 1.2f);
        }
        return true;
    }

    /**
     * Runs from setLevel on every real fluid level change. Adding or removing any potion therefore
     * cancels the brew and discards amethyst and gunpowder. It does not touch heat, mixing
     * counters or explosiveReady.
     */
    private void resetBrewProgress() {
        this.brewProgress = 0;
        this.brewTimer = 0;
        this.cooking = false;
        this.hasAmethyst = false;
        this.hasGunpowder = false;
        this.gunpowderMode = 0;

        this.method_5431();
    }

    /**
     * Same lookup as getHeatPower, but it reads the entity's own world and returns 0 when no world
     * is set.
     */
    private int getHeatStrength() {
        if (field_11863 == null) return 0;
        class_2248 block = field_11863.method_8320(field_11867.method_10074()).method_26204();
        return HEAT_SOURCES.getOrDefault(block, 0);
    }

    /**
     * Defaults to 2, both with no world and for blocks missing from BREW_SPEED_MODIFIERS.
     */
    private int getBrewSpeedModifier() {
        if (field_11863 == null) return 2;
        class_2248 block = field_11863.method_8320(field_11867.method_10074()).method_26204();
        return BREW_SPEED_MODIFIERS.getOrDefault(block, 2);
    }

    private boolean hasHeatSource() {
        return getHeatStrength() > 0;
    }

    /**
     * Takes the world and position explicitly, which is how the static tick() reads heat for the
     * entity it was handed.
     */
    private int getHeatPower(class_1937 world, class_2338 pos) {
        class_2248 blockBelow = world.method_8320(pos.method_10074()).method_26204();
        return HEAT_SOURCES.getOrDefault(blockBelow, 0);
    }

    /**
     * Needs amethyst, full heat, at least one potion and no active cook. tick() calls it every
     * tick while not cooking, so cooking starts on the first tick these conditions line up.
     */
    public void startCooking() {

        if (hasAmethyst && heatLevel >= 100 && countFilledSlots() >= 1 && !cooking) {
            this.cooking = true;
            this.brewProgress = 0;
            this.brewTimer = 0;
            System.out.println("[DEBUG] Варка начата! Аметист: " + hasAmethyst + ", Зелья: " + countFilledSlots() + ", Нагрев: " + heatLevel + "%");
        }
    }

    /**
     * Every slot starts as the shared empty stack so emptiness checks work without null handling.
     */
    public PotionCauldronBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.POTION_CAULDRON, pos, state);
        for (int i = 0; i < MAX_SLOTS; i++) slots[i] = class_1799.field_8037;
    }

    /**
     * Stored apart from the slots but re-derived from getTotalPotionAmount after each slot change;
     * tick() only plays bubbling sounds while it is above 0.
     */
    private int fluidLevel = 0;

    public int getLevel() { return fluidLevel; }

    /**
     * Clamps to 0..MAX_SLOTS, so 9 becomes 6 and -1 becomes 0. An unchanged level returns early,
     * so brew state is only reset on a real change. After a change it sends a block update for the
     * unchanged state so listeners refresh.
     */
    public void setLevel(int level) {
        int newLevel = Math.max(0, Math.min(MAX_SLOTS, level));
        if (newLevel == fluidLevel) return;
        this.fluidLevel = newLevel;
        this.resetBrewProgress();
        this.method_5431();
        if (field_11863 != null) {
            field_11863.method_8413(field_11867, this.method_11010(), this.method_11010(), 3);
        }
    }

//-----------------Работаем с зельями в слотах будьте аккуратны --------------------//

    public int getPotionColor() {
        // A random or mixed potion decides the color: the first slot, in order, holding either one
        // wins, gray for random and white for mixed.
        for (class_1799 s : slots) {
            if (s != null && !s.method_7960() && s.method_31574(ModItems.RANDOM_POTION))
                return 0x808080; // серый цвет (chaos)
            if (s != null && !s.method_7960() && s.method_31574(ModItems.MIXED_POTION))
                return 0xFFFFFF;        // белый цвет
        }
        // Averages each color channel over the potion-class stacks with integer division. For
        // example, 0xFF0000 and 0x0000FF give 127, 0 and 127, which is 0x7F007F. With no such
        // stack the fixed fallback color is returned.
        int r = 0, g = 0, b = 0, count = 0;
        for (class_1799 s : slots)
            if (s != null && !s.method_7960() && s.method_7909() instanceof class_1812) {
                int color = class_1844.method_8064(s);
                r += (color >> 16) & 0xFF;
                g += (color >> 8) & 0xFF;
                b += color & 0xFF;
                count++;
            }
        if (count == 0) return 0x3F76E4;
        r /= count; g /= count; b /= count;
        return (r << 16) | (g << 8) | b;
    }

    /**
     * Relies on every slot holding a stack, which the constructor and NBT reader guarantee.
     */
    public boolean isEmpty() {
        for (class_1799 stack : slots) if (!stack.method_7960()) return false;
        return true;
    }

    /**
     * Only accepts that exact potion item and stores a single-count copy in the first free slot.
     * The caller's stack is not shrunk. Returns false when all six slots are full.
     */
    public boolean addPotionToSlots(class_1799 potionStack) {
        if (potionStack == null || potionStack.method_7909() != class_1802.field_8574) return false;
        for (int i = 0; i < MAX_SLOTS; i++) {
            if (slots[i].method_7960()) {
                class_1799 copy = potionStack.method_7972();
                copy.method_7939(1);
                slots[i] = copy;
                // Changing the level here resets any brew in progress, so potions cannot be added
                // mid-brew without restarting.
                setLevel(getTotalPotionAmount());
                return true;
            }
        }
        return false;
    }

    /**
     * Scans from the last slot down, so the most recently filled slot is emptied first. It hands
     * out one item, shrinking a larger stack or clearing the slot. Returns the empty stack when
     * nothing is stored.
     */
    public class_1799 takePotionFromSlots() {
        for (int i = MAX_SLOTS - 1; i >= 0; i--) {
            if (!slots[i].method_7960()) {
                class_1799 slot = slots[i];
                class_1799 out = slot.method_7972();
                out.method_7939(1);

                if (slot.method_7947() > 1) {
                    slot.method_7934(1);
                    slots[i] = slot;
                } else {
                    slots[i] = class_1799.field_8037;
                }

                // The new level resets brew progress, amethyst and gunpowder through setLevel.
                this.setLevel(getTotalPotionAmount());

                // Если explosiveReady поднят и выдаём результат смешения — заменяем выдачу на SPLASH (взрывное зелье)
                if (explosiveReady && out.method_31574(ModItems.MIXED_POTION)) {
                    System.out.println("[DEBUG GP] takePotionFromSlots: Заменяем MIXED_POTION на SPLASH из-за explosiveReady.");
                    class_1799 splash = new class_1799(ModItems.MIXED_SPLASH_POTION);
                    if (out.method_7985()) {
                        class_2487 nbt = out.method_7969().method_10553(); // копируем все теги
                        // гарантируем, что цвет установлен (на всякий случай)
                        nbt.method_10569("CustomPotionColor", 0xFFFFFF);
                        splash.method_7980(nbt);
                    }
                    else {
                        class_2487 nbt = new class_2487();
                        nbt.method_10569("CustomPotionColor", 0xFFFFFF);
                        splash.method_7980(nbt);
                    }
                    out = splash;
                    explosiveReady = false;
                } else if (explosiveReady && out.method_31574(ModItems.MIXED_SPLASH_POTION)) {
                    // Если уже splash — ничего не делаем, но сбрасываем флаг
                    System.out.println("[DEBUG GP] takePotionFromSlots: Выдано взрывное зелье (уже было SPLASH), сброшен explosiveReady.");
                    explosiveReady = false;
                } else {
                    // Every other take also clears explosiveReady, so any removal of a non-mixed
                    // item drops the explosive state.
                    System.out.println("[DEBUG GP] takePotionFromSlots: explosiveReady НЕ был установлен или зелье не MIXED_POTION.");
                    explosiveReady = false;
                }

                // Once the last stack of a mixing result is gone, the white-result marker is
                // cleared and a block update is sent so the display changes back.
                if (justMixed && countFilledSlots() == 0) {
                    justMixed = false;
                    this.method_5431();
                    if (field_11863 != null) field_11863.method_8413(field_11867, this.method_11010(), this.method_11010(), 3);
                }

                return out;
            }
        }
        return class_1799.field_8037;
    }

//--------------------Всех что работает с зельями в слотах включительно --------------------//

    public boolean acceptAmethyst() {
        // Needs at least two potions and no amethyst yet. justAddedAmethyst stays true only until
        // the next server tick clears it.
        if (hasAmethyst) return false;
        if (countFilledSlots() < 2) return false;
        this.hasAmethyst = true;
        this.justAddedAmethyst = true;
        this.method_5431();
        if (this.field_11863 != null) this.field_11863.method_8413(field_11867, this.method_11010(), this.method_11010(), 3);
        return true;
    }

    /**
     * Returns true only when a hit was counted toward mixing. Before the brew is done, the
     * amethyst and two-potion checks decide whether a hit may even proceed. The hit also needs a
     * server player and a main-hand item in the required tag that can take damage.
     */
    public boolean registerShovelHit(class_1657 player) {
        if (field_11863 == null || field_11863.field_9236) return false;

        if (brewProgress < 100) {
            if (!this.hasAmethyst) {
                return false;
            }
            if (countFilledSlots() < 2) {
                return false;
            }
        }

        if (!(player instanceof class_3222)) return false;

        class_1799 tool = player.method_6047();

        if (!tool.method_31573(class_3489.field_42615)) {
            return false;
        }

        if (!tool.method_7963()) {
            // Инструмент должен иметь прочность
            return false;
        }

        // Refuses a hit that would push damage past the maximum. With a maximum of 250, damage 248
        // is allowed because 250 is not greater than 250, while 249 is refused.
        if (tool.method_7919() + 2 > tool.method_7936()) {
            // Если удар приведёт к поломке инструмента
            return false;
        }

        // Durability is spent before the brew-state check below, so a permitted hit during cooking
        // costs 2 durability and still returns false. The callback runs if the tool breaks.
        tool.method_7956(2, player, p -> p.method_20236(player.method_6058()));

        if (cooking || brewProgress < 100) return false;

        // The first hit only opens mixing with progress 1 and a fresh timeout; completion is
        // checked from the second hit on.
        if (!this.mixing) {
            field_11863.method_8396(null, field_11867, class_3417.field_14927, class_3419.field_15245, 1.0F, 1.0F);

            this.mixing = true;
            this.mixingProgress = 1;
            this.mixingWaitTimer = 0;
            this.mixingTimeoutTicks = MIXING_WAIT_TIME;
            return true;
        }

        field_11863.method_8396(null, field_11867, class_3417.field_14927, class_3419.field_15245, 1.0F, 1.2F);

        // Each later hit refreshes the timeout. With three potions mixingRequired is 3, so hits
        // one, two and three complete the mix. With mixingRequired at 0 or 1, the second hit
        // completes it.
        mixingProgress++;
        mixingTimeoutTicks = MIXING_WAIT_TIME;

        if (mixingProgress >= mixingRequired) {
            completeMixing((class_3218) field_11863);
        }

        return true;
    }

    /**
     * Counts non-empty stacks, not items, and ignores the item type.
     */
    private int countFilledSlots() {
        int c = 0;
        for (class_1799 s : slots) if (!s.method_7960()) c++;
        return c;
    }

//-------------------------ГЕНЕРАЦИЯ ЕДИНОГО ЗЕЛЬЯ--------------------//


    private static String effectsSignature(class_1799 s) {
        List<class_1293> effs = class_1844.method_8067(s);
        if (effs.isEmpty()) return "__EMPTY__";
        List<String> parts = new ArrayList<>();
        for (class_1293 e : effs) {
            parts.add(e.method_5586() + ":" + e.method_5578() + ":" + e.method_5584());
        }
        parts.sort(null);
        return String.join(";", parts);
    }

    /**
     * Sums per-type counts and durations and keeps the highest amplifier per type, counting only
     * stacks that carry effects. share times totalDuration cancels out, so each duration is that
     * type's total times its weight divided by its count. For example, speed 3600 and 1800 with
     * weight 1 gives 2700. Results of 20 ticks or less are dropped.
     */
    private static List<class_1293> aggregateWeightedEffectsFromStacks(Collection<class_1799> stacks) {
        Map<class_1291, Integer> counts = new HashMap<>();
        Map<class_1291, Integer> totalDurations = new HashMap<>();
        Map<class_1291, Integer> maxAmplifiers = new HashMap<>();
        int totalDuration = 0;
        int totalPotions = 0;

        for (class_1799 s : stacks) {
            if (s == null || s.method_7960()) continue;
            List<class_1293> effects = class_1844.method_8067(s);
            if (effects.isEmpty()) continue;

            for (class_1293 eff : effects) {
                class_1291 type = eff.method_5579();
                int duration = eff.method_5584();
                int amp = eff.method_5578();

                counts.put(type, counts.getOrDefault(type, 0) + 1);
                totalDurations.put(type, totalDurations.getOrDefault(type, 0) + duration);
                maxAmplifiers.put(type, Math.max(maxAmplifiers.getOrDefault(type, 0), amp));
                totalDuration += duration;
            }
            totalPotions++;
        }

        List<class_1293> result = new ArrayList<>();
        if (totalPotions == 0) return result;

        for (class_1291 type : counts.keySet()) {
            double weight = EffectWeights.getWeight(type);
            double share = (double) totalDurations.get(type) / totalDuration;
            int newDuration = (int)((totalDuration * share * weight) / counts.get(type));
            int amp = maxAmplifiers.get(type);
            if (newDuration > 20) result.add(new class_1293(type, newDuration, amp));
        }

        return result;
    }

//------------------Генерация смешаного зелья и рандомного---------------//

    private static final int MAX_EFFECTS_ALLOWED = 4;
    /**
     * Duration multipliers for the 4th, 5th and 6th occurrence of one effect type while mixing; a
     * 7th or later occurrence contributes nothing.
     */
    private static final double FOURTH_FACTOR = 0.5;
    private static final double FIFTH_FACTOR = 0.25;
    private static final double SIXTH_FACTOR = 0.10;

    /**
     * Merges every potion-class stack into one result, clears the slots, and writes either a mixed
     * potion or random potions into slot 0. It then updates level and display, clears amethyst and
     * resets the mixing counters. registerShovelHit calls it once enough hits have landed.
     */
    private void completeMixing(class_3218 serverWorld) {
        int filled = countFilledSlots();
        if (filled == 0) { resetMixingState(); return; }

        List<class_1799> presentStacks = new ArrayList<>();
        // Only stacks of the potion item class are merged; copies are taken because clearSlots
        // replaces the slots later.
        for (class_1799 s : slots) if (!s.method_7960() && s.method_7909() instanceof class_1812) presentStacks.add(s.method_7972());
        int totalPotions = presentStacks.size();
        if (totalPotions == 0) { resetMixingState(); return; }

        Map<class_1291,Integer> countsRaw = new HashMap<>();
        Map<class_1291,Integer> sumDurationsEffective = new HashMap<>();
        Map<class_1291,Integer> maxAmplifier = new HashMap<>();
        Map<class_1291,class_1293> reprEffect = new HashMap<>();
        Map<class_1291,Map<Integer,Integer>> ampCounts = new HashMap<>();
        int totalDurationSum = 0;

        for (class_1799 potion : presentStacks) {
            List<class_1293> effs = class_1844.method_8067(potion);
            if (effs.isEmpty()) continue;
            for (class_1293 eff : effs) {
                class_1291 type = eff.method_5579();
                int dur = eff.method_5584();
                int amp = eff.method_5578();

                // The first three occurrences of a type count in full. For example, six
                // regeneration effects of 900 ticks each contribute 900, 900, 900, 450, 225 and
                // 90, for a sum of 3465.
                int seenSoFar = countsRaw.getOrDefault(type,0);
                int newCount = seenSoFar+1;
                double factor = 1.0;
                if(newCount==4) factor=FOURTH_FACTOR;
                else if(newCount==5) factor=FIFTH_FACTOR;
                else if(newCount==6) factor=SIXTH_FACTOR;
                else if(newCount>6) factor=0.0;

                int effectiveDur = (int)Math.round(dur*factor);
                countsRaw.put(type,newCount);
                sumDurationsEffective.put(type,sumDurationsEffective.getOrDefault(type,0)+effectiveDur);
                maxAmplifier.put(type,Math.max(maxAmplifier.getOrDefault(type,0),amp));
                // The first occurrence of each type supplies the ambient and particle flags for
                // the result.
                reprEffect.putIfAbsent(type,eff);
                totalDurationSum += effectiveDur;

                ampCounts.putIfAbsent(type, new HashMap<>());
                Map<Integer,Integer> lvlMap = ampCounts.get(type);
                lvlMap.put(amp,lvlMap.getOrDefault(amp,0)+1);
            }
        }

        List<class_1293> finalEffects = new ArrayList<>();
        if(totalDurationSum>0){
            for(class_1291 type: sumDurationsEffective.keySet()){
                int count = countsRaw.getOrDefault(type,0);
                double proportion = (double)count/totalPotions;
                double weight = EffectWeights.getWeight(type);
                // Shares out the pooled duration by how many potions carry the type, not by its
                // own durations. With two potions, speed 3600 and strength 1800, the pool is 5400
                // and each type gets 2700 times its weight.
                int finalDuration = (int)Math.round(totalDurationSum*proportion*weight);

                // Определяем уровень (amplifier) через мажорку
                int finalAmp = 0;
                // Picks the most common amplifier, breaking ties toward the lower level. For
                // example, counts of {0 to 2, 1 to 2} yield 0. A non-empty map always sets
                // bestAmp, so the max-amplifier fallback is only reached with no level data.
                Map<Integer,Integer> lvlMap = ampCounts.get(type);
                if(lvlMap!=null&&!lvlMap.isEmpty()){
                    int bestCount=-1, bestAmp=Integer.MAX_VALUE;
                    for(Map.Entry<Integer,Integer> e: lvlMap.entrySet()){
                        int lvl=e.getKey(), cnt=e.getValue();
                        if(cnt>bestCount || (cnt==bestCount && lvl<bestAmp)){
                            bestCount=cnt; bestAmp=lvl;
                        }
                    }
                    finalAmp = (bestAmp!=Integer.MAX_VALUE)?bestAmp:maxAmplifier.getOrDefault(type,0);
                } else {
                    finalAmp = maxAmplifier.getOrDefault(type,0);
                }

                // Переносим значения ambient и showParticles из шаблонного эффекта
                class_1293 exemplar = reprEffect.get(type);
                boolean ambient = exemplar != null && exemplar.method_5591();
                boolean showParticles = exemplar == null || exemplar.method_5581();

                // Instant types are kept with duration 1 whatever their computed duration; other
                // types need more than 20 ticks to survive.
                if(type.method_5561()){
                    finalEffects.add(new class_1293(type,1,finalAmp,ambient,showParticles));
                } else if(finalDuration>20){
                    finalEffects.add(new class_1293(type,finalDuration,finalAmp,ambient,showParticles));
                }
            }
        }

        // ====== Итоговое количество и тип результата ======
        boolean tooManyEffects = finalEffects.size() > MAX_EFFECTS_ALLOWED;
        boolean giveRandom = false;
        int desiredOutput;

        // Output count depends on how many potions were merged. An even count n gives n/2,
        // becoming random with more than four effects. Three gives one mixed potion. Five gives
        // one mixed or two random, and one potion gives one, random when over the limit. For
        // example, six potions with five effects give three random potions.
        if(totalPotions%2==0){
            desiredOutput = totalPotions/2;
            if(tooManyEffects) giveRandom=true;
        } else if(totalPotions==3){
            desiredOutput=1;
        } else if(totalPotions==5){
            if(tooManyEffects){desiredOutput=2;giveRandom=true;}
            else desiredOutput=1;
        } else { // 1
            desiredOutput=1;
            giveRandom=tooManyEffects;
        }

        // Guards against a count of zero, so the result stack always holds at least one item.
        if(desiredOutput<=0) desiredOutput=1;

        // clearSlots sets the level to 0, which also clears brew progress, amethyst and gunpowder
        // whenever the level actually changes; explosiveReady survives this call.
        clearSlots(); // очистка слотов

        if(giveRandom){
            serverWorld.method_8396(null,this.field_11867,class_3417.field_23116, class_3419.field_15245,2.0F,0.6F);
            serverWorld.method_8396(null,this.field_11867,class_3417.field_15075, class_3419.field_15245,2.0F,0.7F);

            this.justMixed = false;
            this.explosiveReady = false;
            this.method_5431();

            // Random results get the merged count on one stack and clear justMixed and
            // explosiveReady, so no splash conversion happens for them.
            class_1799 r = makeRandomPotion();
            r.method_7939(desiredOutput);
            slots[0]=r;
            this.setLevel(getTotalPotionAmount());
        } else {
            // The final effect list is written onto the new mixed stack, and justMixed makes the
            // display show the mixed result.
            class_1799 out = new class_1799(ModItems.MIXED_POTION,desiredOutput);
            class_1844.method_8056(out,finalEffects);
            slots[0]=out;
            // Пометка, что именно что-то смешали и нужно показать белое изображение
            this.justMixed = true;

            // Applies the splash conversion immediately when the brew used gunpowder, then clears
            // the flag so takePotionFromSlots does not convert it again.
            if (this.explosiveReady) {
                System.out.println("[DEBUG GP] completeMixing: Заменяем результат на SPLASH из-за explosiveReady.");
                class_1799 current = slots[0];
                if (current != null && !current.method_7960() && current.method_31574(ModItems.MIXED_POTION)) {
                    // Создаём копию, сохраняем NBT и цвет, перезаписываем слот
                    class_1799 splash = new class_1799(ModItems.MIXED_SPLASH_POTION, current.method_7947());
                    if (current.method_7985()) {
                        class_2487 nbt = current.method_7969().method_10553();
                        nbt.method_10569("CustomPotionColor", 0xFFFFFF);
                        splash.method_7980(nbt);
                    }
                    else {
                        class_2487 nbt = new class_2487();
                        nbt.method_10569("CustomPotionColor", 0xFFFFFF);
                        splash.method_7980(nbt);
                    }
                    slots[0] = splash;
                }
                explosiveReady = false;
            }
        }

        // Sets the level from the new contents. For example, four potions mixed into two leaves
        // level 2, and because clearSlots set 0 just before, this change runs resetBrewProgress
        // again.
        this.setLevel(getTotalPotionAmount());
        this.method_5431();
        if(this.field_11863!=null) this.field_11863.method_8413(this.field_11867,this.method_11010(),this.method_11010(),3);

        // Amethyst is spent by a completed mix whichever result type was produced.
        this.hasAmethyst=false;
        this.method_5431();

        if(!giveRandom){
            serverWorld.method_8396(null,this.field_11867,class_3417.field_14978, class_3419.field_15245,5.0F,0.5F);
            serverWorld.method_8396(null,this.field_11867,class_3417.field_14627, class_3419.field_15245,0.7F,1.5F);
        }

        resetMixingState();
    }

//--------------------------Дополнительные методы для генерации зелий-------------------//

    private void clearSlots(){
        // Replaces every slot with the empty stack and drops the level to 0, which resets brew
        // state through setLevel when the level changes.
        for(int i=0;i<MAX_SLOTS;i++) slots[i]=class_1799.field_8037;
        this.setLevel(0);
        this.justMixed = false;
    }

    private class_1799 makeRandomPotion(){
        return new class_1799(ModItems.RANDOM_POTION, 1);
    }

    /**
     * Clears only the mixing counters; slots, brew progress and wait timers are left as they are.
     */
    private void resetMixingState(){ this.mixing=false; this.mixingProgress=0; this.mixingRequired=0; this.mixingTimeoutTicks=0; this.method_5431();}

//----------------------Тикер----------------------------//

    public static void tick(class_1937 world, class_2338 pos, class_2680 state, PotionCauldronBlockEntity be) {
        if (world.field_9236) return;
        // Keeps the amethyst marker set for at most one server tick after acceptAmethyst.
        if (be.justAddedAmethyst) { be.justAddedAmethyst=false; be.method_5431(); }

        int oldHeat = be.heatLevel;
        // heatTimer rolls over every 60 ticks, so heat changes by the source strength or drops by
        // 1 three times a minute of game time.
        be.heatTimer++;

        if (be.heatTimer >= 60) {
            be.heatTimer = 0;
            int heatPower = be.getHeatPower(world, pos);
            if (heatPower > 0) be.heatLevel = Math.min(100, be.heatLevel + heatPower);
            else be.heatLevel = Math.max(0, be.heatLevel - 1);

            // Plays the full-heat sounds only on the step that first reaches 100.
            if (oldHeat < 100 && be.heatLevel == 100 && world instanceof class_3218 serverWorld) {
                serverWorld.method_8396(null, pos, class_3417.field_15102, class_3419.field_15245, 0.8F, 1.2F);
                serverWorld.method_8396(null, pos, class_3417.field_15119, class_3419.field_15245, 0.8F, 1.4F);
            }
        }

        be.smoothHeatLevel += (be.heatLevel - be.smoothHeatLevel) * 0.1f;
        be.smoothBrewProgress += (be.brewProgress - be.smoothBrewProgress) * 0.1f;

        // A 1-in-20 chance each tick while heated and holding liquid. Volume scales with heat over
        // 90, so full heat gives about 1.11 before the 0.2 factor.
        if (be.heatLevel > 0 && be.getLevel() > 0 && world.field_9229.method_43048(20) == 0) {
            float volume = be.heatLevel / 90.0F;
            if (world instanceof class_3218 serverWorld) {
                serverWorld.method_8396(null, pos, class_3417.field_15021, class_3419.field_15245, volume * 0.2f, 0.6f + volume * 0.3f);
            }
        }

        // This is where cooking starts once amethyst, full heat and a potion are present.
        if (!be.cooking) be.startCooking();

        // --- Варка ---
        if (be.cooking) {
            // Exactly 100 heat is needed to advance; any lower heat takes the draining branch
            // below.
            if (be.heatLevel == 100) {
                // Ticks per brew percent: a modifier of 2 gives 18 ticks. Gunpowder mode -1 gives
                // round(4.5) = 5, and any other gunpowder mode gives round(22.5) = 23. The
                // Math.max keeps the interval at least 1.
                int baseBrewSpeed = (int)(be.getBrewSpeedModifier() * BREW_SPEED_MULTIPLIER);
                double multiplier = 1.0;

                if (be.hasGunpowder) {
                    // gunpowderMode == -1 → порох добавлен во время ожидания перемешивания: короткая варка.
                    // иначе               → порох добавлен до или во время варки.
                    if (be.gunpowderMode == -1) multiplier = 0.25;  // 25% длительности base
                    else multiplier = 1.25; // интервал увеличен на 25%
                }

                int brewSpeed = Math.max(1, (int)Math.round(baseBrewSpeed * multiplier));

                be.brewTimer++;
                if (be.brewTimer >= brewSpeed) {
                    be.brewTimer = 0;
                    be.brewProgress = Math.min(100, be.brewProgress + 1);

                    // Half of the progress steps play a bubbling sound whose volume follows the
                    // smoothed progress.
                    if (world.field_9229.method_43048(2) == 0) {
                        float volume = be.smoothBrewProgress / 70.0F;
                        if (world instanceof class_3218 serverWorld) {
                            serverWorld.method_8396(
                                    null, pos,
                                    class_3417.field_14978,
                                    class_3419.field_15245,
                                    Math.min(1.0F, volume * 0.5F),
                                    1.3F + volume * 0.5F
                            );
                        }
                    }

                    // A finished brew records how many shovel hits are needed, which equals the
                    // filled slot count, and stops cooking. The mixing wait block further down
                    // then starts counting on the same tick.
                    if (be.brewProgress >= 100) {
                        be.mixingRequired = be.countFilledSlots();
                        be.mixingProgress = 0;
                        be.mixing = false;
                        be.mixingWaitTimer = 0;
                        be.cooking = false;

                        // ==== Обработка, если был добавлен порох ====
                        if (be.hasGunpowder) {
                            // закончили короткую варку — зелье готово к смешению,
                            // но может быть взрывным. Флагом explosiveReady помечаем, что после смешивания
                            // зелье должно вылететь как Splash Potion.
                            be.explosiveReady = true;

                            // порох потратили — дальше не держим его как "активный".
                            be.hasGunpowder = false;
                            be.gunpowderMode = 0; // сброс

                            // Визуальная обратная связь: частицы + звук
                            if (world instanceof class_3218 serverWorld) {
                                // Particles are centered on the block and placed just above its
                                // top surface.
                                double px = pos.method_10263() + 0.5;
                                double py = pos.method_10264() + 1.05;
                                double pz = pos.method_10260() + 0.5;

                                // Лёгкий набор дымовых частиц (не слишком много)
                                serverWorld.method_14199(class_2398.field_11251, px, py, pz, 6, 0.12, 0.08, 0.12, 0.3);
                                serverWorld.method_14199(class_2398.field_11204, px, py + 0.05, pz, 4, 0.08, 0.04, 0.08, 0.2);
                                serverWorld.method_8396(null, pos, class_3417.field_15152, class_3419.field_15245, 0.6f, 1.05f);
                            }
                        }

                        // Amethyst is consumed by every finished brew, so a new brew needs another
                        // one.
                        be.hasAmethyst = false;

                        if (world instanceof class_3218 serverWorld) {
                            serverWorld.method_8396(null, pos, class_3417.field_14978, class_3419.field_15245, 5.0F, 0.5F);
                        }
                    }
                }
            }
            else {
                // While cooking below full heat, progress drains one point per interval. The
                // interval grows from 5 ticks at 0% to 40 at 100%, so progress 50 gives 5 + 35 ×
                // 0.5 = 22 ticks.
                be.brewTimer++;
                int baseInterval = 40;
                int minInterval = 5;
                float progressFactor = be.brewProgress / 100.0f;
                int currentInterval = (int) (minInterval + (baseInterval - minInterval) * progressFactor);

                if (be.brewTimer >= currentInterval) {
                    be.brewTimer = 0;
                    int oldProgress = be.brewProgress;
                    be.brewProgress = Math.max(0, be.brewProgress - 1);

                    if (be.brewProgress < oldProgress && world instanceof class_3218 serverWorld) {
                        float volume = 1.0F + (be.brewProgress / 100.0F) * 0.8F;
                        float pitch = 0.8F + (1.0F - be.brewProgress / 100.0F) * 0.7F;
                        serverWorld.method_8396(null, pos, class_3417.field_26963, class_3419.field_15245, volume, pitch);
                    }

                    // A brew drained to zero stops cooking, drops amethyst and starts the 100-tick
                    // recovery countdown that ends in a random potion.
                    if (be.brewProgress == 0) {
                        be.heatRecoveryTime = HEAT_RECOVERY_TICKS;
                        be.cooking = false;
                        be.hasAmethyst = false;
                    }
                }
            }
        }

        // --- Восстановление после остывания (сигналы учащаются к концу) ---
        if (!be.cooking && be.heatRecoveryTime > 0) {
            // The sound interval shrinks as the countdown runs: more than 75 ticks left gives
            // every 40 ticks, then 20, then 10, and 5 in the last 25. The interval is applied
            // against world time, not the countdown.
            be.heatRecoveryTime--;
            int remaining = be.heatRecoveryTime;
            int total = HEAT_RECOVERY_TICKS;

            int interval;
            if (remaining > total * 0.75f) interval = 40; // Редкие сигналы (>75%)
            else if (remaining > total * 0.5f) interval = 20; // Средние сигналы (50-75%)
            else if (remaining > total * 0.25f) interval = 10; // Частые сигналы (25-50%)
            else interval = 5; // Максимально частые (0-25%)

            if (remaining > 0 && world instanceof class_3218 serverWorld && world.method_8510() % interval == 0) {
                float pitch = 1.0f + ((float)(total - remaining) / total) * 0.7f;
                serverWorld.method_8396(null, pos, class_3417.field_19199, class_3419.field_15245, 0.9f, 1.3f);
            }

            // When recovery ends, all contents become random potions using the same count rule:
            // n/2 for even n, 2 for five, otherwise 1. An empty cauldron just gets its level and
            // flags reset.
            if (be.heatRecoveryTime == 0) {
                // Подсчитываем зелья
                int totalPotions = be.countFilledSlots();

                // Вызываем clearSlots() ОДИН РАЗ
                be.clearSlots();

                if (totalPotions > 0) {
                    int desiredOutput = 1;
                    if (totalPotions % 2 == 0) desiredOutput = totalPotions / 2;
                    else if (totalPotions == 3) desiredOutput = 1;
                    else if (totalPotions == 5) desiredOutput = 2;

                    class_1799 randomPotion = new class_1799(ModItems.RANDOM_POTION, desiredOutput);
                    be.slots[0] = randomPotion;
                }

                be.setLevel(be.getTotalPotionAmount());
                be.justMixed = false;
                be.explosiveReady = false;
                be.method_5431();

                if (world instanceof class_3218 serverWorld) {
                    serverWorld.method_8396(null, pos, class_3417.field_23116, class_3419.field_15245, 2.0F, 0.6F);
                    serverWorld.method_8396(null, pos, class_3417.field_15075, class_3419.field_15245, 2.0F, 0.7F);
                }
            }
        }
        else if (!be.cooking && be.heatRecoveryTime == 0 && be.heatLevel == 100 && be.hasAmethyst && be.countFilledSlots() >= 2) {
            // Запуск варки при полном нагреве и наличии аметиста
            be.cooking = true;
            // Same start as startCooking, reached only when recovery is over, heat is full,
            // amethyst is present and at least two potions remain.
            be.brewProgress = 0;
            be.brewTimer = 0;
        }

        // Ожидание перемешивания: по истечении времени зелья превращаются в случайное
        if (!be.cooking && be.brewProgress >= 100 && !be.mixing) {
            // Counts only while the brew is finished and no mixing is open. The first shovel hit
            // sets mixing and zeroes this counter, which stops it.
            be.mixingWaitTimer++;
            int remaining = MIXING_WAIT_TIME - be.mixingWaitTimer;

            if (remaining > 0) {
                int interval;
                // Bands shrink the sound interval from 60 ticks with more than 300 left down to 5
                // in the last 40.
                if (remaining > 300) interval = 60;
                else if (remaining > 200) interval = 40;
                else if (remaining > 100) interval = 20;
                else if (remaining > 40) interval = 10;
                else interval = 5;

                if (world instanceof class_3218 serverWorld && world.method_8510() % interval == 0) {
                    float pitch = 1.0f + (1.0f - (remaining / (float) MIXING_WAIT_TIME)) * 0.9f;
                    serverWorld.method_8396(null, pos, class_3417.field_19199, class_3419.field_15245, 0.9f, 1.3f);
                }
            }

            // After MIXING_WAIT_TIME ticks (20 seconds) without a hit, the potions become random
            // potions by the same count rule. The flags are cleared so the brew cannot resume.
            if (be.mixingWaitTimer >= MIXING_WAIT_TIME) {
                // Время вышло — выдаём случайное зелье
                int totalPotions = be.countFilledSlots();
                be.clearSlots(); // Очищаем ВСЕ слоты

                int desiredOutput = 1;
                if (totalPotions % 2 == 0) desiredOutput = totalPotions / 2;
                else if (totalPotions == 3) desiredOutput = 1;
                else if (totalPotions == 5) desiredOutput = 2;

                class_1799 randomPotion = new class_1799(ModItems.RANDOM_POTION, desiredOutput);
                be.slots[0] = randomPotion; // Ставим результат в слот 0

                be.brewProgress = 0;
                be.mixingWaitTimer = 0;
                be.hasAmethyst = false;
                be.method_5431();
                be.setLevel(be.getTotalPotionAmount());
                be.justMixed = false;
                be.explosiveReady = false;

                if (world instanceof class_3218 serverWorld) {
                    serverWorld.method_8396(null, pos, class_3417.field_23116, class_3419.field_15245, 2.0F, 0.6F);
                    serverWorld.method_8396(null, pos, class_3417.field_15075, class_3419.field_15245, 2.0F, 0.7F);
                }
            }
        }

        // --- Тайм-аут смешивания (сигналы учащаются к концу) ---
        if (be.mixing) {
            // Decrements once per tick while mixing; every accepted shovel hit refills it to
            // MIXING_WAIT_TIME. More than 264 ticks left gives a sound every 40 ticks, more than
            // 132 every 20, otherwise every 10.
            be.mixingTimeoutTicks--;
            int mRemaining = be.mixingTimeoutTicks;
            if (mRemaining > 0) {
                int mInterval;
                if (mRemaining > (MIXING_WAIT_TIME * 0.66f)) { // больше 264 тиков — нечасто
                    mInterval = 40; // Каждые 2 секунды (40 тиков)
                } else if (mRemaining > (MIXING_WAIT_TIME * 0.33f)) { // 133-264 тика — средне
                    mInterval = 20; // Каждые 1 секунду (20 тиков)
                } else { // до 132 тиков — часто
                    mInterval = 10; // Каждые 0.5 секунды (10 тиков)
                }

                if (world instanceof class_3218 serverWorld && world.method_8510() % mInterval == 0) {
                    float pitch = 1.0F + (1.0F - mRemaining / (float)MIXING_WAIT_TIME) * 0.8F;
                    serverWorld.method_8396(null, pos, class_3417.field_19199, class_3419.field_15245, 0.9F, 1.3F);
                }
            }
            // Expiry only cancels the mixing counters. Potions and finished brew progress stay, so
            // the mixing wait above resumes from zero on the next tick and can still end in a
            // random potion.
            if (be.mixingTimeoutTicks <= 0) {
                be.resetMixingState();
                if (world instanceof class_3218 serverWorld)
                    serverWorld.method_8396(null, pos, class_3417.field_15075, class_3419.field_15245, 1.0F, 0.7F);
                be.method_5431();
            }

            // Clears the white-result marker once the mixed output is emptied; this check only
            // runs while mixing is open.
            if (be.justMixed && be.countFilledSlots() == 0) {
                be.justMixed = false;
                be.method_5431();
                world.method_8413(pos, state, state, 3);
            }
        }
        // конец tick()
    }

    /**
     * Sums stack counts, not slots, for potion-class items, mixed potions and random potions;
     * stacks of any other item add nothing.
     */
    private int getTotalPotionAmount() {
        int total = 0;
        for (class_1799 s : slots) {
            if (s != null && !s.method_7960() && (
                    s.method_7909() instanceof class_1812 ||
                            s.method_31574(ModItems.MIXED_POTION) ||
                            s.method_31574(ModItems.RANDOM_POTION)
            )) {
                total += s.method_7947();
            }
        }
        return total;
    }

    /**
     * Any random potion in the slots overrides everything else. The result is then one effect
     * drawn at random from the registry, level 0, for 60 ticks. Otherwise it collects the stored
     * effects of every potion-class or mixed stack.
     */
    private List<class_1293> getAllEffectsFromPotion() {
        List<class_1293> allEffects = new ArrayList<>();
        boolean hasRandomPotion = false;

        // Проверяем наличие RANDOM_POTION в слотах
        for (class_1799 stack : slots) {
            if (!stack.method_7960() && stack.method_31574(ModItems.RANDOM_POTION)) {
                hasRandomPotion = true;
                break;
            }
        }

        // The registry draw uses the world's random source, so this branch expects a world to be
        // set.
        if (hasRandomPotion) {
            // Если RANDOM_POTION, возвращаем только один случайный эффект на 3 секунды, уровень 0
            class_1291 randomEffect = class_7923.field_41174.method_10240(field_11863.field_9229)
                    .orElseThrow(() -> new IllegalStateException("No status effects registered!"))
                    .comp_349(); // Получаем случайный эффект
            allEffects.add(new class_1293(randomEffect, 60, 0)); // 20 тиков * 3 = 3 секунды
        } else {
            // Обрабатываем стандартные зелья как обычно
            for (class_1799 stack : slots) {
                if (!stack.method_7960()) {
                    if (stack.method_7909() instanceof class_1812) {
                        allEffects.addAll(class_1844.method_8067(stack));
                    } else if (stack.method_31574(ModItems.MIXED_POTION) || stack.method_31574(ModItems.RANDOM_POTION)) {
                        allEffects.addAll(class_1844.method_8067(stack));
                    }
                }
            }
        }
        return allEffects;
    }

    /**
     * Server only. It creates an explosion of power 15 at the block center, plays sounds and
     * spawns 50 smoke puffs with Gaussian spread. It then deals 20 damage to the player and
     * removes the cauldron block without drops.
     */
    private void explodeCauldron(class_1657 player) {
        if (field_11863 == null || field_11863.field_9236) return;

        // Используем серверный мир для взрыва
        if (field_11863 instanceof class_3218 serverWorld) {
            // Создаём взрыв на месте котла
            serverWorld.method_8437(
                    null, // Источник взрыва (null = без entity)
                    field_11867.method_10263() + 0.5, // X
                    field_11867.method_10264() + 0.5, // Y
                    field_11867.method_10260() + 0.5, // Z
                    15.0F, // Сила взрыва
                    class_1937.class_7867.field_40889
            );

            // Звуки и частицы
            serverWorld.method_8396(null, field_11867, class_3417.field_19153, class_3419.field_15245, 1.5F, 0.7F);
            serverWorld.method_8396(null, field_11867, class_3417.field_15152, class_3419.field_15245, 3.0F, (1.0F + field_11863.field_9229.method_43057() * 0.2F) * 0.7F);

            // Дополнительные частицы
            for (int i = 0; i < 50; i++) {
                serverWorld.method_14199(
                        class_2398.field_11251,
                        field_11867.method_10263() + 0.5,
                        field_11867.method_10264() + 0.5,
                        field_11867.method_10260() + 0.5,
                        1,
                        field_11863.field_9229.method_43059() * 0.5,
                        field_11863.field_9229.method_43059() * 0.5,
                        field_11863.field_9229.method_43059() * 0.5,
                        0.5
                );
            }

            player.method_5643(serverWorld.method_48963().method_48831(), 20.0F); // Урон 10 сердец
            field_11863.method_22352(field_11867, false);
        }
    }

    /**
     * A power-0.8 explosion at the player without fire in the mode given, plus 2 damage and a few
     * particles; the cauldron itself is left alone.
     */
    private void smallExplosionOnPlayer(class_3218 world, class_1657 player) {
        world.method_8537(
                null, // источник
                player.method_23317(), // x игрока
                player.method_23318() + 0.5, // y чуть повыше для визуала
                player.method_23321(), // z игрока
                0.8F, // радиус (сила условно, визуально)
                false,
                class_1937.class_7867.field_40888 // mode NONE
        );

        // Небольшой урон
        player.method_5643(world.method_48963().method_48831(), 2.0F);

        // Звуки и частицы
        world.method_8396(null, player.method_24515(), class_3417.field_19153, class_3419.field_15248, 1.0F, 1.3F);
        world.method_14199(
                class_2398.field_11251,
                player.method_23317(),
                player.method_23318() + 1.0,
                player.method_23321(),
                8,
                0.2D, 0.3D, 0.2D, 0.02D
        );
    }

    /**
     * Server only. A random potion is limited to one call per 60 ticks and has a 20% chance of a
     * small explosion on the player. Each non-instant effect is re-added for 60 ticks with its own
     * level and flags. Instant effects share one cooldown and can trigger explodeCauldron.
     */
    public void applyEffectsToPlayer(class_1657 player) {
        if (field_11863 == null || field_11863.field_9236) return;

        long currentTick = field_11863.method_8510();
        final long RANDOM_COOLDOWN_TICKS = 60L;             // cooldown для случайного эффекта (3 секунды)
        int durationTicks = 60;                             // длительность бафов

        // Проверка на наличие RANDOM_POTION
        boolean hasRandomPotion = false;
        for (class_1799 stack : slots) {
            if (!stack.method_7960() && stack.method_31574(ModItems.RANDOM_POTION)) {
                hasRandomPotion = true;
                break;
            }
        }

        if (hasRandomPotion) {
            // cooldown для RANDOM_POTION
            if (currentTick - lastRandomEffectAppliedTick < RANDOM_COOLDOWN_TICKS) return;
            lastRandomEffectAppliedTick = currentTick;

            // 20% шанс на маленький взрыв при применении случайного баффа
            if (field_11863 instanceof class_3218 serverWorld) {
                if (serverWorld.field_9229.method_43057() < 0.2F) {
                    // небольшой взрыв — не ломает блоки, но даёт урон и визуал
                    smallExplosionOnPlayer(serverWorld, player);
                }
            }
        }

        List<class_1293> allEffects = getAllEffectsFromPotion();
        if (allEffects.isEmpty()) return;

        for (class_1293 effect : allEffects) {
            class_1291 type = effect.method_5579();

            // Instant effects are applied directly with no source or attacker. One 200-tick
            // cooldown covers all instant types together, so a second instant effect in the same
            // call is skipped.
            if (type.method_5561()) { // мгновенный эффект
                if (currentTick - lastInstantEffectTick >= INSTANT_EFFECT_COOLDOWN_TICKS) {
                    type.method_5564(null, null, player, effect.method_5578(), 1.0);
                    lastInstantEffectTick = currentTick;

                    // счётчик взрывов
                    instantEffectUsageCount++;
                    if (instantEffectUsageStartTick == 0) instantEffectUsageStartTick = currentTick;
                    // The third instant use within 600 ticks of the window start destroys the
                    // cauldron and stops applying effects. Uses at ticks 1000, 1200 and 1400
                    // trigger it, since 1400 - 1000 = 400.
                    if (instantEffectUsageCount >= MAX_INSTANT_EFFECTS_BEFORE_EXPLOSION &&
                            (currentTick - instantEffectUsageStartTick) <= INSTANT_EFFECT_EXPLOSION_WINDOW_TICKS) {
                        explodeCauldron(player);
                        return;
                    }
                    // A use more than 600 ticks after the window start opens a new window at this
                    // tick and resets the count to zero, so that use itself is not counted.
                    if (currentTick - instantEffectUsageStartTick > INSTANT_EFFECT_EXPLOSION_WINDOW_TICKS) {
                        instantEffectUsageStartTick = currentTick;
                        instantEffectUsageCount = 0;
                    }

                    if (field_11863 instanceof class_3218 serverWorld) {
                        serverWorld.method_8396(null, player.method_24515(), class_3417.field_14565, class_3419.field_15248, 1.0F, 0.6F);
                    }
                }
            } else {
                player.method_6092(new class_1293(type, durationTicks, effect.method_5578(), effect.method_5591(), effect.method_5581()));
            }
        }
    }

//--------------------------NBT и прочее --------------------------//

    private boolean justAddedAmethyst = false;
    /**
     * Set after a mix produces a mixed potion; it is cleared when that output is emptied, when a
     * random result replaces the contents, and by clearSlots. It is saved and sent to clients.
     */
    private boolean justMixed = false;

    /**
     * Writes only non-empty slots, under Slot0 to Slot5, plus the brew, mixing, heat and gunpowder
     * fields; gunpowderMode is stored under the GunpowderTimer key. heatTimer, heatRecoveryTime,
     * the smooth values and the effect cooldown counters are not written, so they restart from
     * their field values after loading.
     */
    @Override
    public void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        for (int i=0;i<MAX_SLOTS;i++) if (!slots[i].method_7960()) nbt.method_10566("Slot"+i, slots[i].method_7953(new class_2487()));
        nbt.method_10556("HasAmethyst", hasAmethyst);
        nbt.method_10556("Mixing", mixing);
        nbt.method_10569("MixingProgress", mixingProgress);
        nbt.method_10569("MixingRequired", mixingRequired);
        nbt.method_10569("MixingTimeout", mixingTimeoutTicks);
        nbt.method_10569("FluidLevel", this.fluidLevel);
        nbt.method_10556("JustMixed", this.justMixed);

        nbt.method_10569("HeatLevel", heatLevel);
        nbt.method_10569("BrewProgress", brewProgress);
        nbt.method_10556("Cooking", cooking);
        nbt.method_10569("BrewTimer", brewTimer);
        nbt.method_10569("MixingWaitTimer", mixingWaitTimer);

        nbt.method_10556("JustAddedAmethyst", justAddedAmethyst);

        nbt.method_10556("HasGunpowder", hasGunpowder);
        nbt.method_10569("GunpowderTimer", gunpowderMode);
        nbt.method_10556("ExplosiveReady", explosiveReady);

    }

    /**
     * Empties all slots first so a slot key missing from the tag reads as empty. Heat, brew
     * progress, brew timer and wait timer keep their current values when their keys are absent.
     * Boolean and int reads of other missing keys give false and 0.
     */
    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        // Инициализируем слоты как пустые
        for (int i = 0; i < MAX_SLOTS; i++) slots[i] = class_1799.field_8037;

        // Читаем каждый слот
        for (int i = 0; i < MAX_SLOTS; i++) {
            String key = "Slot" + i;
            if (nbt.method_10545(key)) {
                slots[i] = class_1799.method_7915(nbt.method_10562(key));
            }
        }

        // Читаем остальные данные
        hasAmethyst = nbt.method_10577("HasAmethyst");
        mixing = nbt.method_10577("Mixing");
        mixingProgress = nbt.method_10550("MixingProgress");
        mixingRequired = nbt.method_10550("MixingRequired");
        mixingTimeoutTicks = nbt.method_10550("MixingTimeout");

        // Восстанавливаем флаг добавления аметиста
        justAddedAmethyst = nbt.method_10577("JustAddedAmethyst");

        // Воссоздаём данные с проверкой наличия ключей
        if (nbt.method_10545("HeatLevel")) heatLevel = nbt.method_10550("HeatLevel");
        if (nbt.method_10545("BrewProgress")) brewProgress = nbt.method_10550("BrewProgress");
        if (nbt.method_10545("BrewTimer")) brewTimer = nbt.method_10550("BrewTimer");
        if (nbt.method_10545("MixingWaitTimer")) mixingWaitTimer = nbt.method_10550("MixingWaitTimer");
        cooking = nbt.method_10577("Cooking");

        // Восстанавливаем fluidLevel
        if (nbt.method_10545("FluidLevel"))
            fluidLevel = Math.max(0, Math.min(MAX_SLOTS, nbt.method_10550("FluidLevel")));
        else fluidLevel = countFilledSlots();

        justMixed = nbt.method_10577("JustMixed");

        hasGunpowder = nbt.method_10577("HasGunpowder");
        gunpowderMode = nbt.method_10550("GunpowderTimer");
        explosiveReady = nbt.method_10577("ExplosiveReady");
    }

    /**
     * The packet is built from this entity, and the library fills it with the NBT returned by
     * method_16887.
     */
    @Nullable
    public class_2622 toUpdatePacket() { return class_2622.method_38585(this); }

    /**
     * Возвращает NBT для отправки клиенту. Аналог writeNbt(new NbtCompound()).
     */
    public class_2487 method_16887() {
        // Uses the full writer, so clients receive the same fields that are saved, slots included.
        class_2487 nbt = new class_2487();
        method_11007(nbt);
        return nbt;
    }


//-----------------------------Утиллиты-------------------------//

    public boolean isJustAddedAmethyst() {return justAddedAmethyst;}
    public void clearJustAddedAmethyst() {this.justAddedAmethyst = false;}
    public boolean isJustMixed() { return justMixed; }
    public void clearJustMixed() { this.justMixed = false; }
    public int getHeatLevel() { return heatLevel; }
    public boolean hasAmethyst() { return hasAmethyst; }

    /**
     * heatRecoveryTime is above zero only during the countdown that follows a drained brew.
     */
    public int getHeatRecoveryTime() { return heatRecoveryTime; }
    public boolean isRecoveringHeat() { return heatRecoveryTime > 0; }

    private static class EffectAgg { int amplifier = 0; int duration = 0; }

    /**
     * Hands out the same update packet as toUpdatePacket.
     */
    @Nullable
    public class_2596 method_38235() {
        return this.toUpdatePacket();
    }

    /**
     * Ticks since the last heat change, kept in 0..59 by tick(); not part of the saved NBT.
     */
    private int heatTimer = 0;
}
