// Stand-in for Minecraft's RecipeJsonProvider (class_2444): a recipe's JSON and its unlock advancement.
package net.minecraft;

import com.google.gson.JsonObject;

public record class_2444(class_2960 recipeId, JsonObject recipe, class_2960 advancementId, JsonObject advancement) {
}
