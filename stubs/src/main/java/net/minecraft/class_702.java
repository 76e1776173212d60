// Stand-in for Minecraft's ParticleManager (class_702): makes particles through the registered factories and ticks them.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import org.jetbrains.annotations.Nullable;

public class class_702 {
    private final Map<class_2396<?>, class_707<?>> factories = new HashMap<>();
    public final Map<class_703, class_2394> particles = new LinkedHashMap<>();
    public final List<class_2394> effectsWithoutFactory = new ArrayList<>();

    public class_702(Function<class_2960, class_1058> atlas) {
        // Sprites are loaded once here, when the manager is built; Minecraft loads them on each
        // resource reload.
        ParticleFactoryRegistry.getInstance().factories.forEach((type, pending) ->
                factories.put(type, pending.create(loadSprites(class_7923.field_41180.getId(type), atlas))));
    }

    private static class_4002 loadSprites(class_2960 id, Function<class_2960, class_1058> atlas) {
        InputStream in = class_702.class.getResourceAsStream("/assets/" + id.namespace() + "/particles/" + id.path() + ".json");
        if (in == null) throw new IllegalStateException("Missing texture list for particle " + id);
        List<class_1058> sprites = new ArrayList<>();
        for (JsonElement texture : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("textures")) {
            class_2960 textureId = new class_2960(texture.getAsString());
            sprites.add(atlas.apply(new class_2960(textureId.namespace(), "particle/" + textureId.path())));
        }
        return new class_4002(sprites);
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public class_703 method_3056(class_2394 effect, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        class_707<class_2394> factory = (class_707<class_2394>) factories.get(effect);
        // An effect with no factory is added to effectsWithoutFactory; Minecraft just returns
        // null.
        if (factory == null) {
            effectsWithoutFactory.add(effect);
            return null;
        }
        class_703 particle = factory.method_3090(effect, class_310.method_1551().field_1687, x, y, z, velocityX, velocityY, velocityZ);
        // Added to the live map at once; Minecraft queues new particles until its next tick.
        if (particle != null) particles.put(particle, effect);
        return particle;
    }

    public void tick() {
        for (Iterator<class_703> it = particles.keySet().iterator(); it.hasNext(); ) {
            class_703 particle = it.next();
            particle.method_3070();
            if (particle.dead) it.remove();
        }
    }
}
