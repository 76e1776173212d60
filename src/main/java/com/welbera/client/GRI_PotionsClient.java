/*
 * Client entry point that binds PotionCauldronBlockEntityRenderer to the cauldron block entity
 * type and the PotionCauldronParticle factory to the mod's particle type. Both registrations read
 * static fields of ModBlockEntities and ModParticles, which must hold their registered values by
 * the time this runs.
 */
package com.welbera.client;

import com.welbera.block.entity.ModBlockEntities;
import com.welbera.client.particle.PotionCauldronParticle;
import com.welbera.client.render.PotionCauldronBlockEntityRenderer;
import com.welbera.particle.ModParticles;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.minecraft.class_5616;

@Environment(EnvType.CLIENT)
public class GRI_PotionsClient implements ClientModInitializer {
   public void onInitializeClient(){
       System.out.println("CLIENT INIT");

       class_5616.method_32144(
               ModBlockEntities.POTION_CAULDRON,
               PotionCauldronBlockEntityRenderer::new
       );
       ParticleFactoryRegistry.getInstance().register(ModParticles.POTION_CAULDRON_EFFECT,
               PotionCauldronParticle.Factory::new);

   }
}
