// Stand-in for BTA's hotbar.
package net.minecraft.client.gui.hud.component;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.HeldItemTooltipElement;
import net.minecraft.client.gui.hud.HudIngame;

public class HudComponentHotbar {
	public void render(Minecraft mc, HudIngame hud, int width, int height, float partialTicks) {
		// No slots are drawn, only the tooltip.
		HeldItemTooltipElement.updateAndRender(mc, width, height);
	}
}
