// Stand-in for WiEngine (com.wiyun.engine): texture cache; nothing is held on a GPU, so removing keeps textures usable; written from the game's callers.
package com.wiyun.engine.opengl;

public class TextureManager {
	private static final TextureManager INSTANCE = new TextureManager();

	public static TextureManager getInstance() {
		return INSTANCE;
	}

	public void removeAllTextures() {
	}

	public void removeTexture(Texture2D t, boolean b) {
	}
}
