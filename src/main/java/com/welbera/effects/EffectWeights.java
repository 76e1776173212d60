/*
 * Holds a fixed weight for each effect, filled once in the static initializer and read through
 * getWeight. Effects missing from the table get 1.0, so every entry set to 1.00 behaves the same
 * as leaving it out. Only the entries with other values change what callers receive. Nothing in
 * this class writes to the map after initialization.
 */
package com.welbera.effects;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1291;
import net.minecraft.class_1294;

public class EffectWeights {

    private static final Map<class_1291, Double> WEIGHTS = new HashMap<>();

    static {

        // Values in the table range from 0.01 to 3.00, and each one is read against the 1.0
        // default that unlisted effects receive.
        WEIGHTS.put(class_1294.field_5904, 0.70);
        WEIGHTS.put(class_1294.field_5917, 1.00);
        WEIGHTS.put(class_1294.field_5925, 0.70);
        WEIGHTS.put(class_1294.field_5923, 0.9797);
        WEIGHTS.put(class_1294.field_5918, 0.70);
        WEIGHTS.put(class_1294.field_5927, 1.00);
        WEIGHTS.put(class_1294.field_5900, 3.00);
        WEIGHTS.put(class_1294.field_5910, 0.70);
        WEIGHTS.put(class_1294.field_5924, 0.40);
        WEIGHTS.put(class_1294.field_5898, 0.75);
        WEIGHTS.put(class_1294.field_5922, 0.75);
        WEIGHTS.put(class_1294.field_5907, 0.50);
        WEIGHTS.put(class_1294.field_5905, 0.80);
        WEIGHTS.put(class_1294.field_5926, 0.50);
        WEIGHTS.put(class_1294.field_18980, 0.50);

        // These two entries carry the smallest weight in the table, 0.01, one hundredth of the
        // default.
        WEIGHTS.put(class_1294.field_5915, 0.01);
        WEIGHTS.put(class_1294.field_5921, 0.01);

        WEIGHTS.put(class_1294.field_5909, 1.00);
        WEIGHTS.put(class_1294.field_5901, 1.00);
        WEIGHTS.put(class_1294.field_5911, 1.00);
        WEIGHTS.put(class_1294.field_5899, 1.00);
        WEIGHTS.put(class_1294.field_5920, 1.00);
        WEIGHTS.put(class_1294.field_5908, 1.00);
        WEIGHTS.put(class_1294.field_16595, 1.00);
        WEIGHTS.put(class_1294.field_38092, 1.00);
        WEIGHTS.put(class_1294.field_5919, 1.00);
        WEIGHTS.put(class_1294.field_5903, 1.00);
        WEIGHTS.put(class_1294.field_5916, 1.00);
        WEIGHTS.put(class_1294.field_5914, 0.90);
        WEIGHTS.put(class_1294.field_5912, 1.00);
        WEIGHTS.put(class_1294.field_5902, 0.80);

        WEIGHTS.put(class_1294.field_5906, 1.00);
    }

    /**
     * Lookup uses map key equality on the effect object, and a null or unlisted effect falls
     * through to 1.0.
     */
    public static double getWeight(class_1291 effect) {
        return WEIGHTS.getOrDefault(effect, 1.0);
    }
}
