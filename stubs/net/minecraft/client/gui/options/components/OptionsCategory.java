// Stand-in for BTA's options category.
package net.minecraft.client.gui.options.components;

import java.util.ArrayList;
import java.util.List;

public class OptionsCategory {
	public String title;
	public List<ToggleableOptionComponent> components = new ArrayList<>();

	public OptionsCategory(String title) {
		this.title = title;
	}

	public OptionsCategory withComponent(ToggleableOptionComponent component) {
		components.add(component);
		return this;
	}
}
