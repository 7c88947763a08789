// Stand-in for BTA's list of options pages.
package net.minecraft.client.gui.options.data;

import java.util.ArrayList;
import java.util.List;

public class OptionsPages {
	/**
	 * Starts empty; BTA's has its own pages.
	 */
	public static final List<OptionsPage> PAGES = new ArrayList<>();

	public static void register(OptionsPage page) {
		PAGES.add(page);
	}
}
