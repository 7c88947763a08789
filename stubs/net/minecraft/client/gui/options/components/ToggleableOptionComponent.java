// Stand-in for BTA's option button.
package net.minecraft.client.gui.options.components;

import net.minecraft.client.option.OptionRange;

public class ToggleableOptionComponent {
	public OptionRange option;

	public ToggleableOptionComponent(OptionRange option) {
		this.option = option;
	}
}
