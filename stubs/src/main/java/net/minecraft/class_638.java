// Stand-in for Minecraft's ClientWorld (class_638): sees the server's blocks; its particles go to the client's ParticleManager.
package net.minecraft;

import java.util.Map;

public class class_638 extends class_1937 {
    public class_638(Map<class_2338, class_2680> states, long seed) {
        super(true, states, seed);
    }

    @Override
    public void method_8406(class_2394 effect, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        // Skips Minecraft's distance and particle-setting culling.
        class_310.method_1551().field_1713.method_3056(effect, x, y, z, velocityX, velocityY, velocityZ);
    }
}
