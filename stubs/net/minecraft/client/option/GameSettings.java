// Stand-in for BTA's GameSettings: calls initOptions as Halplibe does.
package net.minecraft.client.option;

import net.fabricmc.loader.FabricLoader;

import turniplabs.halplibe.util.OptionsInitEntrypoint;

/**
 * Holds only the two options the mod reads, while BTA's GameSettings has many.
 */
public class GameSettings {
	public ScreenPadding screenPadding = new ScreenPadding();
	public ImmersiveMode immersiveMode = new ImmersiveMode();

	public GameSettings() {
		FabricLoader.<OptionsInitEntrypoint>invoke("initOptions", entrypoint -> entrypoint.initOptions(this));
	}

	public static class ScreenPadding {
		public float value;

		public float get() {
			return value;
		}
	}

	public static class ImmersiveMode {
		public boolean hideOverlays;

		public boolean drawOverlays() {
			return !hideOverlays;
		}
	}
}
