// Stand-in for BTA's Gui: each draw prints itself.
package net.minecraft.client.gui;

import net.minecraft.client.render.texture.TextureManager;

public class Gui {
	public void drawGuiTexture(TextureManager textureManager, int x, int y, int width, int height, String path) {
		System.out.println("drawGuiTexture(" + path + ", " + x + ", " + y + ", " + width + ", " + height + ")");
	}
}
