// Stand-in for Minecraft's ItemUsageContext (class_1838).
package net.minecraft;

/**
 * Exposes its parts as public fields and holds no item stack, whereas Minecraft's context keeps
 * them private behind getters such as getStack.
 */
public class class_1838 {
    public final class_1937 world;
    public final class_1657 player;
    public final class_1268 hand;
    public final class_3965 hit;

    public class_1838(class_1937 world, class_1657 player, class_1268 hand, class_3965 hit) {
        this.world = world;
        this.player = player;
        this.hand = hand;
        this.hit = hit;
    }
}
