// Stand-in for Halplibe's OptionsInitEntrypoint.
package turniplabs.halplibe.util;

import net.minecraft.client.option.GameSettings;

public interface OptionsInitEntrypoint {
	void initOptions(GameSettings settings);
}
