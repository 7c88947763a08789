// Stand-in for BTA's Texture: reads its PNG from the classpath, binding prints itself.
package net.minecraft.client.render.texture;

import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

public class Texture {
	private final String path;
	private boolean generated;

	Texture(String path) {
		this.path = path;
	}

	public boolean isGenerated() {
		return generated;
	}

	public void init() {
		try {
			ImageIO.read(Texture.class.getResourceAsStream(path));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		generated = true;
	}

	public void bind() {
		System.out.println("bind(" + path + ")");
	}
}
