// Stand-in for WiEngine (com.wiyun.engine): a node showing a texture or a rect of it; size follows the rect; written from the game's callers.
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class Sprite extends Node {
	Texture2D texture;
	WYRect rect = WYRect.make(0, 0, 0, 0);
	boolean flipX, flipY, dither;

	/**
	 * pointer is ignored in this stub, so the sprite starts with no texture and a zero rect.
	 */
	protected Sprite(int pointer) {
	}

	public Sprite(Texture2D t) {
		setTexture(t);
	}

	public Sprite(Texture2D t, WYRect r) {
		texture = t;
		setTextureRect(r);
	}

	public static Sprite make(Texture2D t) {
		return new Sprite(t);
	}

	public void setTexture(Texture2D t) {
		texture = t;
		if (t != null)
			setTextureRect(WYRect.make(0, 0, t.getWidth(), t.getHeight()));
	}

	public Texture2D getTexture() {
		return texture;
	}

	public void setTextureRect(WYRect r) {
		rect = WYRect.make(r.x, r.y, r.width, r.height);
		setContentSize(r.width, r.height);
	}

	public WYRect getTextureRect() {
		return WYRect.make(rect.x, rect.y, rect.width, rect.height);
	}

	public void setFlipX(boolean b) {
		flipX = b;
	}

	public void setFlipY(boolean b) {
		flipY = b;
	}

	public void setDither(boolean b) {
		dither = b;
	}
}
