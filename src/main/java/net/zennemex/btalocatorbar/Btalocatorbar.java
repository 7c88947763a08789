/*
 * Registers the mod's common-side entry points; on initialization it only logs a startup message,
 * and the game-start, recipe and namespace hooks do nothing.
 */
package net.zennemex.btalocatorbar;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import turniplabs.halplibe.util.GameStartEntrypoint;
import turniplabs.halplibe.util.RecipeEntrypoint;

public class Btalocatorbar implements ModInitializer, GameStartEntrypoint, RecipeEntrypoint {
    public static final String MOD_ID = "btalocatorbar";
    /**
     * Shared logger named after MOD_ID for the mod's messages.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("BTA Locator Bar initializing.");
    }

    @Override
    public void beforeGameStart() {
    }

    @Override
    public void afterGameStart() {
    }

    @Override
    public void onRecipesReady() {
    }

    @Override
    public void initNamespaces() {
    }
}
