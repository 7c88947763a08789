// Stand-in for BTA's ScaledResolution: an 854x480 window at GUI scale 2.
package net.minecraft.client;

public class ScaledResolution {
	/**
	 * Fixed here; BTA's computes it from the window and GUI scale.
	 */
	public int getScaledWidthScreenCoords() {
		return 427;
	}

	public int getScaledHeightScreenCoords() {
		return 240;
	}
}
