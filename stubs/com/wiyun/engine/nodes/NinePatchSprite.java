// Stand-in for WiEngine (com.wiyun.engine): a stretchable sprite; written from the game's callers.
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class NinePatchSprite extends Sprite {
	/**
	 * patch is ignored in this stub, unlike WiEngine, which stretches the texture around that
	 * rect.
	 */
	protected NinePatchSprite(Texture2D t, WYRect patch) {
		super(t);
	}

	public static NinePatchSprite make(Texture2D t, WYRect patch) {
		return new NinePatchSprite(t, patch);
	}
}
