// Stand-in for LWJGL's GL11: the renderer, each call prints itself.
package org.lwjgl.opengl;

public class GL11 {
	public static final int GL_TEXTURE_2D = 3553;
	public static final int GL_SCISSOR_TEST = 3089;

	public static void glEnable(int cap) {
		System.out.println("glEnable(" + cap + ")");
	}

	public static void glDisable(int cap) {
		System.out.println("glDisable(" + cap + ")");
	}

	public static void glColor4f(float r, float g, float b, float a) {
		System.out.println("glColor4f(" + r + ", " + g + ", " + b + ", " + a + ")");
	}

	public static void glPushMatrix() {
		System.out.println("glPushMatrix()");
	}

	public static void glTranslatef(float x, float y, float z) {
		System.out.println("glTranslatef(" + x + ", " + y + ", " + z + ")");
	}

	public static void glPopMatrix() {
		System.out.println("glPopMatrix()");
	}
}
