// Stand-in for BTA's options page.
package net.minecraft.client.gui.options.data;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.options.components.OptionsCategory;
import net.minecraft.core.item.ItemStack;

public class OptionsPage {
	public String title;
	public List<OptionsCategory> categories = new ArrayList<>();

	/**
	 * The icon argument is dropped, unlike in BTA's page.
	 */
	public OptionsPage(String title, ItemStack icon) {
		this.title = title;
	}

	public OptionsPage withComponent(OptionsCategory category) {
		categories.add(category);
		return this;
	}
}
