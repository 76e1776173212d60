// Stand-in for Minecraft's UseAction (class_1839).
package net.minecraft;

/**
 * One constant only, while Minecraft's UseAction has several.
 */
public enum class_1839 {
    field_8946
}
