// Stand-in for Minecraft's TooltipContext (class_1836).
package net.minecraft;

/**
 * An empty class here, while Minecraft's TooltipContext is an interface.
 */
public class class_1836 {
}
