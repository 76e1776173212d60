// Stand-in for Minecraft's SplashPotionItem (class_1828), a PotionItem as in 1.20.1.
package net.minecraft;

public class class_1828 extends class_1812 {
    public class_1828(class_1793 settings) {
        super(settings);
    }
}
