// Stand-in for Minecraft's SpriteProvider (class_4002): the sprites of a particle, picked by age.
package net.minecraft;

import java.util.List;

public class class_4002 {
    private final List<class_1058> sprites;

    public class_4002(List<class_1058> sprites) {
        this.sprites = sprites;
    }

    public class_1058 getSprite(int age, int maxAge) {
        return sprites.get(maxAge <= 0 ? 0 : Math.min(age, maxAge) * (sprites.size() - 1) / maxAge);
    }
}
