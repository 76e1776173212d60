/*
 * Mod entry point that, on initialization, logs and runs the item, block, block entity and
 * particle registration steps in a fixed order.
 */
package com.welbera;

import com.welbera.block.ModBlocks;
import com.welbera.block.entity.ModBlockEntities;
import com.welbera.item.ModItems;
import com.welbera.particle.ModParticles;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GRI_Potions implements ModInitializer {
	/**
	 * ModBlocks and ModBlockEntities build their identifiers from the literal "welbera" rather
	 * than this constant, so the two must be changed together.
	 */
	public static final String MOD_ID = "welbera";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Hello Fabric world!");

		ModItems.registerModItems();
		ModBlocks.register();
		ModBlockEntities.registerBlockEntities();
		ModParticles.register();

		LOGGER.info("GRI Potions мод загружен!");
	}
}
