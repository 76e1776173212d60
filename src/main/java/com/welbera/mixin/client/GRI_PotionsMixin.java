/*
 * Client-only mixin, limited by Environment(EnvType.CLIENT), that injects an empty handler at the
 * head of class_310.method_1514. Because run has no body, the target's behavior is unchanged.
 */
package com.welbera.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_310.class)
public class GRI_PotionsMixin {
	@Inject(at = @At("HEAD"), method = "method_1514")
	private void run(CallbackInfo info) {}
}
