// Stand-in for Minecraft's client entry class: boots the game, loads the mod through fabric.mod.json as Fabric Loader does, and plays a player's commands.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1821;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1839;
import net.minecraft.class_1844;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3489;
import net.minecraft.class_3965;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5614;
import net.minecraft.class_5616;
import net.minecraft.class_638;
import net.minecraft.class_702;
import net.minecraft.class_703;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_827;

public class Main {
    private static boolean booted;
    public final class_3218 world;
    public final class_638 clientWorld;
    public final class_3222 player;

    /**
     * Minecraft's client Main parses launch options and opens the game; this one instead reads
     * commands from standard input, one per line, and prints each non-blank line after "> "
     * followed by its output. When the fabric-api.datagen property is set, it only runs data
     * generation into the given output directory.
     */
    public static void main(String[] args) throws IOException {
        if (System.getProperty("fabric-api.datagen") != null) {
            datagen(Path.of(System.getProperty("fabric-api.datagen.output-dir")));
            return;
        }
        Main game = new Main();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) System.out.print("> " + line + "\n" + game.run(line));
        }
    }

    public Main() {
        boot();
        // One block map backs both worlds, so a block set on the server shows on the client at
        // once; in Minecraft the client world gets block changes through packets.
        Map<class_2338, class_2680> blocks = new HashMap<>();
        world = new class_3218(blocks, 0);
        clientWorld = new class_638(blocks, 1);
        class_310.method_1551().field_1687 = clientWorld;
        player = new class_3222(world);
        player.x = 0.5;
        player.y = 64;
        player.z = 0.5;
        world.method_8649(player);
    }

    public static synchronized void boot() {
        if (booted) return;
        booted = true;
        // The vanilla blocks, items, effects, particle types and sounds register themselves as their classes load.
        Object[] vanilla = {class_2246.field_10124, class_1802.field_8574, class_1294.field_5904, class_2398.field_11251, class_3417.field_14779};
        class_1792.class_1793 shovelSettings = new class_1792.class_1793().method_7889(1);
        shovelSettings.maxDamage = 250;
        class_3489.field_42615.values.add(class_2378.method_10230(class_7923.field_41178, new class_2960("iron_shovel"), new class_1821(shovelSettings)));
        for (Object entrypoint : entrypoints("main")) ((ModInitializer) entrypoint).onInitialize();
        for (Object entrypoint : entrypoints("client")) ((ClientModInitializer) entrypoint).onInitializeClient();
        new class_310();
    }

    public static void datagen(Path output) throws IOException {
        boot();
        FabricDataGenerator generator = new FabricDataGenerator(output);
        for (Object entrypoint : entrypoints("fabric-datagen")) ((DataGeneratorEntrypoint) entrypoint).onInitializeDataGenerator(generator);
        generator.run();
    }

    /**
     * Instantiates each class named under the key through its no-argument constructor; Fabric
     * Loader also accepts entries given as objects with a language adapter, and as method or field
     * references.
     */
    private static List<Object> entrypoints(String key) {
        JsonObject mod = JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        List<Object> entrypoints = new ArrayList<>();
        for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(key)) {
            try {
                entrypoints.add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create entrypoint " + name, e);
            }
        }
        return entrypoints;
    }

    public String run(String line) {
        StringBuilder out = new StringBuilder();
        String[] a = line.trim().split("\\s+");
        try {
            switch (a[0]) {
                case "setblock" -> {
                    world.setBlockState(pos(a), lookup(class_7923.field_41175, a[4]).getDefaultState());
                    out.append(a[4]).append(" at ").append(a[1]).append(' ').append(a[2]).append(' ').append(a[3]).append('\n');
                }
                case "hold" -> {
                    class_1799 stack = new class_1799(lookup(class_7923.field_41178, a[1]), a.length > 2 ? Integer.parseInt(a[2]) : 1);
                    List<class_1293> effects = new ArrayList<>();
                    for (int i = 3; i < a.length; i++) {
                        int amplifier = a[i].lastIndexOf(':');
                        int ticks = a[i].lastIndexOf(':', amplifier - 1);
                        effects.add(new class_1293(lookup(class_7923.field_41174, a[i].substring(0, ticks)),
                                Integer.parseInt(a[i].substring(ticks + 1, amplifier)), Integer.parseInt(a[i].substring(amplifier + 1))));
                    }
                    class_1844.method_8056(stack, effects);
                    setHeld(stack);
                    out.append("holding ").append(stack).append('\n');
                }
                case "select" -> {
                    int slot = Integer.parseInt(a[1]);
                    if (slot < 0 || slot > 8) throw new IllegalArgumentException("hotbar slots are 0 to 8");
                    player.inventory.selectedSlot = slot;
                    out.append("holding ").append(held()).append('\n');
                }
                case "use" -> {
                    class_2338 pos = pos(a);
                    class_2680 state = world.method_8320(pos);
                    class_3965 hit = new class_3965(pos);
                    class_1269 result = state.method_26204().method_9534(state, world, pos, player, class_1268.MAIN_HAND, hit);
                    if (result == class_1269.field_5811 && !held().method_7960()) {
                        result = held().method_7909().method_7884(new class_1838(world, player, class_1268.MAIN_HAND, hit));
                    }
                    out.append(result == class_1269.field_5812 ? "used" : "nothing happened").append(", holding ").append(held()).append('\n');
                }
                case "toss" -> {
                    class_2338 pos = pos(a);
                    if (held().method_7960()) throw new IllegalArgumentException("nothing held");
                    world.method_8649(new class_1542(world, pos.x() + 0.5, pos.y(), pos.z() + 0.5, held()));
                    out.append("tossed ").append(held()).append('\n');
                    setHeld(class_1799.field_8037);
                }
                case "tp" -> {
                    player.x = Double.parseDouble(a[1]);
                    player.y = Double.parseDouble(a[2]);
                    player.z = Double.parseDouble(a[3]);
                    out.append("at ").append(player.x).append(' ').append(player.y).append(' ').append(player.z).append('\n');
                }
                case "tick" -> {
                    int ticks = Integer.parseInt(a[1]);
                    for (int i = 0; i < ticks; i++) world.tick();
                    out.append("time ").append(world.method_8510()).append('\n');
                }
                case "drink" -> {
                    class_1799 stack = held();
                    if (stack.method_7960() || stack.method_7909().method_7853(stack) != class_1839.field_8946
                            || stack.method_7909().method_7836(world, player, class_1268.MAIN_HAND).result() != class_1269.field_5812) {
                        throw new IllegalArgumentException("cannot drink " + stack);
                    }
                    // method_7861 runs at once here; in Minecraft it runs only after the player
                    // keeps using the item for its full use time.
                    class_1799 left = stack.method_7909().method_7861(stack, world, player);
                    if (left != stack) setHeld(left);
                    out.append("drank, holding ").append(held()).append('\n');
                }
                case "break" -> {
                    class_2338 pos = pos(a);
                    class_2680 state = world.method_8320(pos);
                    class_2586 blockEntity = world.method_8321(pos);
                    // Minecraft's player breaking also calls the block's onBreak, wears the tool,
                    // checks the tool can harvest and skips drops in creative; here the block is
                    // just removed and method_9556 always gets a copy of the held stack.
                    world.method_22352(pos, false);
                    state.method_26204().method_9556(world, player, pos, state, blockEntity, held().method_7972());
                    out.append("broke ").append(class_7923.field_41175.getId(state.method_26204())).append('\n');
                }
                case "gamemode" -> {
                    if (!a[1].equals("creative") && !a[1].equals("survival")) throw new IllegalArgumentException("creative or survival");
                    player.abilities.field_7477 = a[1].equals("creative");
                    out.append(a[1]).append('\n');
                }
                case "show" -> show(out);
                case "data" -> {
                    class_2487 nbt = new class_2487();
                    blockEntity(pos(a)).method_11007(nbt);
                    out.append(nbt).append('\n');
                }
                case "reload" -> {
                    for (class_2586 old : new ArrayList<>(world.blockEntities.values())) {
                        class_2487 nbt = new class_2487();
                        old.method_11007(nbt);
                        class_2586 fresh = old.type.factory.create(old.method_11016(), old.method_11010());
                        fresh.method_11014(nbt);
                        world.addBlockEntity(fresh);
                    }
                    out.append("reloaded ").append(world.blockEntities.size()).append(" block entities\n");
                }
                case "render" -> render(blockEntity(pos(a)), a.length > 4 ? Integer.parseInt(a[4]) : 1, out);
                case "tab" -> {
                    for (class_2960 tab : List.of(class_7706.field_41061, class_7706.field_40197)) {
                        FabricItemGroupEntries entries = new FabricItemGroupEntries();
                        ItemGroupEvents.modifyEntriesEvent(tab).invoker().modifyEntries(entries);
                        out.append(tab.path()).append(": ").append(entries.stacks).append('\n');
                    }
                }
                default -> out.append("unknown command: ").append(a[0]).append('\n');
            }
        } catch (IndexOutOfBoundsException | IllegalArgumentException e) {
            out.append("bad argument in '").append(line.trim()).append("': ").append(e.getMessage()).append('\n');
        }
        Map<String, Integer> events = new LinkedHashMap<>();
        for (String event : world.events) events.merge(event, 1, Integer::sum);
        events.forEach((event, count) -> out.append(event).append(" x").append(count).append('\n'));
        world.events.clear();
        return out.toString();
    }

    public class_1799 held() {
        return player.method_6047();
    }

    private void setHeld(class_1799 stack) {
        player.inventory.main[player.inventory.selectedSlot] = stack;
    }

    private static class_2338 pos(String[] a) {
        return new class_2338(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
    }

    private static <T> T lookup(class_2378<T> registry, String id) {
        T entry = registry.get(new class_2960(id));
        if (entry == null) throw new IllegalArgumentException("unknown id " + id);
        return entry;
    }

    private class_2586 blockEntity(class_2338 pos) {
        class_2586 blockEntity = world.method_8321(pos);
        if (blockEntity == null) throw new IllegalArgumentException("no block entity at " + pos.x() + " " + pos.y() + " " + pos.z());
        return blockEntity;
    }

    private void show(StringBuilder out) {
        out.append("health ").append(player.health).append('\n');
        for (class_1293 effect : player.method_6026()) {
            out.append("effect ").append(class_7923.field_41174.getId(effect.method_5579())).append(' ').append(effect.method_5584())
                    .append(" ticks, amplifier ").append(effect.method_5578()).append('\n');
        }
        for (int slot = 0; slot < player.inventory.main.length; slot++) {
            class_1799 stack = player.inventory.main[slot];
            if (stack.method_7960()) continue;
            out.append("slot ").append(slot).append(slot == player.inventory.selectedSlot ? " (held): " : ": ").append(stack).append('\n');
            List<class_2561> tooltip = new ArrayList<>();
            stack.method_7909().method_7851(stack, world, tooltip, new class_1836());
            for (class_2561 text : tooltip) out.append("  ").append(text).append('\n');
        }
        for (class_1297 entity : world.entities) {
            if (entity instanceof class_1542 item) {
                out.append("item ").append(item.method_6983()).append(" at ").append(item.x).append(' ').append(item.y).append(' ').append(item.z).append('\n');
            }
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends class_2586> void render(T serverEntity, int frames, StringBuilder out) {
        class_2338 pos = serverEntity.method_11016();
        class_2586 clientEntity = clientWorld.method_8321(pos);
        if (clientEntity == null || clientEntity.type != serverEntity.type) {
            clientEntity = serverEntity.type.factory.create(pos, serverEntity.method_11010());
            clientWorld.addBlockEntity(clientEntity);
        }
        // The server entity's update packet nbt is read straight into the client entity, without
        // the network trip Minecraft's packet would take.
        clientEntity.method_11014(((class_2622) serverEntity.method_38235()).nbt);
        class_827<T> renderer = ((class_5614<T>) class_5616.factories.get(serverEntity.type)).create(new class_5614.class_5615());
        class_4588 buffer = new class_4588();
        class_702 particles = class_310.method_1551().field_1713;
        for (int frame = 0; frame < frames; frame++) {
            renderer.method_3569((T) clientEntity, 0, new class_4587(), layer -> buffer, 0xF000F0, 0);
            particles.tick();
        }
        List<float[]> vertices = buffer.vertices;
        if (vertices.isEmpty()) out.append("nothing drawn\n");
        for (int i = Math.max(0, vertices.size() - 4); i < vertices.size(); i++) {
            float[] v = vertices.get(i);
            out.append(String.format("vertex %.3f %.3f %.3f color %d %d %d %d%n", v[0], v[1], v[2], (int) v[3], (int) v[4], (int) v[5], (int) v[6]));
        }
        Map<String, Integer> alive = new LinkedHashMap<>();
        for (class_703 particle : particles.particles.keySet()) {
            alive.merge(String.format("particle %s color %.2f %.2f %.2f", particles.particles.get(particle), particle.red, particle.green, particle.blue), 1, Integer::sum);
        }
        for (class_2394 effect : particles.effectsWithoutFactory) alive.merge("effect " + effect, 1, Integer::sum);
        particles.effectsWithoutFactory.clear();
        alive.forEach((particle, count) -> out.append(particle).append(" x").append(count).append('\n'));
    }
}
