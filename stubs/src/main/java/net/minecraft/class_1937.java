// Stand-in for Minecraft's World (class_1937): blocks, block entities and entities, ticked; sounds, particles and explosions are recorded, not simulated.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public abstract class class_1937 implements class_1922 {
    public final boolean field_9236;
    public final class_5819 field_9229;
    private final Map<class_2338, class_2680> states;
    public final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
    public final List<class_1297> entities = new ArrayList<>();
    public final List<String> events = new ArrayList<>();
    private final class_8109 damageSources = new class_8109();
    private long time;

    protected class_1937(boolean isClient, Map<class_2338, class_2680> states, long seed) {
        this.field_9236 = isClient;
        this.states = states;
        this.field_9229 = new class_5819(seed);
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return states.getOrDefault(pos, class_2246.field_10124.getDefaultState());
    }

    @Nullable
    @Override
    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    /**
     * No neighbour updates happen here and the new block's placement hook never runs, unlike
     * Minecraft's world.
     */
    public void setBlockState(class_2338 pos, class_2680 state) {
        class_2680 old = method_8320(pos);
        states.put(pos, state);
        old.method_26204().method_9536(old, this, pos, state, false);
        if (state.method_26204() instanceof class_2343 provider && !blockEntities.containsKey(pos)) {
            addBlockEntity(provider.method_10123(pos, state));
        }
    }

    public void addBlockEntity(class_2586 blockEntity) {
        blockEntity.field_11863 = this;
        blockEntities.put(blockEntity.method_11016(), blockEntity);
    }

    public long method_8510() {
        return time;
    }

    public void method_8396(@Nullable class_1657 player, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        events.add("sound " + sound.id().path());
    }

    public void method_8406(class_2394 effect, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
    }

    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
    }

    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }

    /**
     * The drop flag is ignored and no break effects play here, unlike Minecraft, which drops the
     * block's loot when the flag is true.
     */
    public void method_22352(class_2338 pos, boolean drop) {
        setBlockState(pos, class_2246.field_10124.getDefaultState());
    }

    public class_8109 method_48963() {
        return damageSources;
    }

    /**
     * The explosion is only recorded here: no blocks are destroyed and no entities are hurt,
     * unlike Minecraft's explosion.
     */
    public void method_8537(@Nullable class_1297 entity, double x, double y, double z, float power, boolean createFire, class_7867 type) {
        events.add("explosion " + x + " " + y + " " + z + " power " + power);
    }

    public void method_8437(@Nullable class_1297 entity, double x, double y, double z, float power, class_7867 type) {
        method_8537(entity, x, y, z, power, false, type);
    }

    public void tick() {
        time++;
        for (class_2586 blockEntity : new ArrayList<>(blockEntities.values())) {
            class_2680 state = method_8320(blockEntity.method_11016());
            if (state.method_26204() instanceof class_2343 provider) tickBlockEntity(provider, state, blockEntity.type, blockEntity);
        }
        for (class_1297 entity : new ArrayList<>(entities)) {
            if (entity instanceof class_1309 living) living.tickStatusEffects();
            class_2338 pos = entity.method_24515();
            class_2680 state = method_8320(pos);
            if (!entity.removed) state.method_26204().method_9548(state, this, pos, entity);
        }
        entities.removeIf(entity -> entity.removed);
    }

    @SuppressWarnings("unchecked")
    private <T extends class_2586> void tickBlockEntity(class_2343 provider, class_2680 state, class_2591<T> type, class_2586 blockEntity) {
        class_5558<T> ticker = provider.method_31645(this, state, type);
        if (ticker != null) ticker.tick(this, blockEntity.method_11016(), state, (T) blockEntity);
    }

    public enum class_7867 {
        field_40888,
        field_40889
    }
}
