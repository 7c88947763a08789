// Stand-in for BTA's in-game HUD.
package net.minecraft.client.gui.hud;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.hud.component.HudComponentHotbar;

public class HudIngame extends Gui {
	/**
	 * Only the hotbar and the record overlay are drawn here, while BTA's HUD draws more.
	 */
	public void renderGameOverlay(float partialTicks, boolean flag, int mouseX, int mouseY) {
		Minecraft mc = Minecraft.getMinecraft();
		int width = mc.resolution.getScaledWidthScreenCoords();
		int height = mc.resolution.getScaledHeightScreenCoords();
		new HudComponentHotbar().render(mc, this, width, height, partialTicks);
		drawRecordPlayingOverlay(width, height, partialTicks);
	}

	public void drawRecordPlayingOverlay(int width, int height, float partialTicks) {
		System.out.println("drawRecordPlayingOverlay(" + width + ", " + height + ")");
	}
}
