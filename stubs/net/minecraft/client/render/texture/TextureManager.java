// Stand-in for BTA's texture manager.
package net.minecraft.client.render.texture;

import java.util.HashMap;
import java.util.Map;

public class TextureManager {
	private final Map<String, Texture> textures = new HashMap<>();

	public Texture loadTexture(String path) {
		return textures.computeIfAbsent(path, Texture::new);
	}
}
