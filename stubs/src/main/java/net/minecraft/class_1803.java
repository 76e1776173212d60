// Stand-in for Minecraft's LingeringPotionItem (class_1803), a PotionItem as in 1.20.1.
package net.minecraft;

public class class_1803 extends class_1812 {
    public class_1803(class_1793 settings) {
        super(settings);
    }
}
