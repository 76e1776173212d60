// Stand-in for Minecraft's ServerWorld (class_3218).
package net.minecraft;

import java.util.Collections;
import java.util.Map;

public class class_3218 extends class_1937 {
    public class_3218(Map<class_2338, class_2680> states, long seed) {
        super(false, states, seed);
    }

    /**
     * Only records events; Minecraft sends particles to players.
     */
    public void method_14199(class_2394 effect, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) {
        events.addAll(Collections.nCopies(count, "particle " + effect));
    }
}
