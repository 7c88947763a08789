// Stand-in for BTA's client: starts the mods as Halplibe does; main plays the example's session.
package net.minecraft.client;

import java.io.File;
import java.util.Properties;

import net.fabricmc.loader.FabricLoader;
import net.minecraft.client.entity.player.PlayerLocal;
import net.minecraft.client.gui.hud.HudIngame;
import net.minecraft.client.gui.options.components.*;
import net.minecraft.client.gui.options.data.*;
import net.minecraft.client.option.*;
import net.minecraft.client.render.texture.TextureManager;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.world.World;

import turniplabs.halplibe.util.*;

public class Minecraft {
	private static Minecraft instance;

	public ScaledResolution resolution = new ScaledResolution();
	public TextureManager textureManager = new TextureManager();
	public GameSettings gameSettings = new GameSettings();
	public World currentWorld;
	public PlayerLocal thePlayer;
	private String serverName;
	private int serverPort;

	public static Minecraft getMinecraft() {
		return instance;
	}

	public boolean isMultiplayerWorld() {
		return currentWorld != null && serverName != null;
	}

	public File getMinecraftDir() {
		return new File(System.getProperty("minecraft.dir", "."));
	}

	public static void main(String[] args) throws Exception {
		if (FabricLoader.launch(Minecraft.class, args)) return;
		Minecraft mc = instance = new Minecraft();
		FabricLoader.<ClientStartEntrypoint>invoke("beforeClientStart", ClientStartEntrypoint::beforeClientStart);
		FabricLoader.<GameStartEntrypoint>invoke("beforeGameStart", GameStartEntrypoint::beforeGameStart);
		FabricLoader.<RecipeEntrypoint>invoke("recipesReady", e -> {
			e.initNamespaces();
			e.onRecipesReady();
		});
		FabricLoader.<GameStartEntrypoint>invoke("afterGameStart", GameStartEntrypoint::afterGameStart);
		FabricLoader.<ClientStartEntrypoint>invoke("afterClientStart", ClientStartEntrypoint::afterClientStart);

		// The game's own main starts a client; this one instead reads a scripted frame. It takes
		// an optional host:port first (a lone value leaves the world singleplayer), then the yaw,
		// one whole number for every option, then players written as name@x,z with ",sneaking" or
		// ",dead".
		String[] server = args[0].split(":");
		int i = server.length - 1;
		if (i == 1) {
			mc.serverName = server[0];
			mc.serverPort = Integer.parseInt(server[1]);
		}
		Properties lang = new Properties();
		lang.load(Minecraft.class.getResourceAsStream("/lang/btalocatorbar/en_US.lang"));
		for (OptionsPage page : OptionsPages.PAGES) {
			System.out.println(lang.getProperty(page.title));
			for (OptionsCategory category : page.categories) {
				System.out.println("  " + lang.getProperty(category.title));
				for (ToggleableOptionComponent component : category.components) {
					OptionRange option = component.option;
					System.out.println("    " + lang.getProperty("options." + option.name) + ": " + option.value
							+ " (" + option.lowest + ".." + option.highest + ")");
					option.value = Integer.parseInt(args[i + 1]);
				}
			}
		}

		mc.currentWorld = new World();
		mc.currentWorld.players.add(mc.thePlayer = new PlayerLocal("Player"));
		mc.thePlayer.yRot = Float.parseFloat(args[i]);
		for (i += 2; i < args.length; i++) {
			String[] parts = args[i].split("[@,]");
			Player player = new Player(parts[0]);
			player.x = Double.parseDouble(parts[1]);
			player.z = Double.parseDouble(parts[2]);
			player.sneaking = args[i].endsWith(",sneaking");
			if (args[i].endsWith(",dead")) player.health = 0;
			mc.currentWorld.players.add(player);
		}
		new HudIngame().renderGameOverlay(0, false, 0, 0);
	}
}
