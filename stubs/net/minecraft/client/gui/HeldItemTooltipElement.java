// Stand-in for BTA's held-item tooltip: prints itself.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class HeldItemTooltipElement {
	public static void updateAndRender(Minecraft mc, int width, int height) {
		System.out.println("updateAndRender(" + width + ", " + height + ")");
	}
}
