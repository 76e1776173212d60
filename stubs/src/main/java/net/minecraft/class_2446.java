// Stand-in for Minecraft's RecipeProvider (class_2446): writes the recipes that generate offers, and their advancements.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public abstract class class_2446 {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private final Path output;

    public class_2446(Path output) {
        this.output = output;
    }

    public abstract void method_10419(Consumer<class_2444> exporter);

    protected static JsonObject method_10426(class_1935 item) {
        JsonArray ids = new JsonArray();
        ids.add(class_7923.field_41178.getId(item.method_8389()).toString());
        JsonObject predicate = new JsonObject();
        predicate.add("items", ids);
        JsonArray items = new JsonArray();
        items.add(predicate);
        JsonObject conditions = new JsonObject();
        conditions.add("items", items);
        JsonObject criterion = new JsonObject();
        criterion.addProperty("trigger", "minecraft:inventory_changed");
        criterion.add("conditions", conditions);
        return criterion;
    }

    public void run() throws IOException {
        List<class_2444> recipes = new ArrayList<>();
        method_10419(recipes::add);
        // Duplicate recipe ids are not caught here, and the later file overwrites the earlier one,
        // unlike Minecraft, which throws on a repeated id.
        for (class_2444 recipe : recipes) {
            write(recipe.recipeId(), "recipes/", recipe.recipe());
            write(recipe.advancementId(), "advancements/", recipe.advancement());
        }
    }

    private void write(class_2960 id, String folder, JsonObject json) throws IOException {
        Path file = output.resolve("data/" + id.namespace() + "/" + folder + id.path() + ".json");
        Files.createDirectories(file.getParent());
        Files.writeString(file, GSON.toJson(json) + "\n");
    }
}
