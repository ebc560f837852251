/*
 * Places an animal sprite at a given position from a texture, with no behaviour of its own.
 */
package com.ralbetec.jalnoren.babyhospital.sprite;

import com.ralbetec.jalnoren.base.SYSprite;
import com.wiyun.engine.opengl.Texture2D;

public class FeverPatchLayer_Animals extends SYSprite {

	public FeverPatchLayer_Animals(Texture2D tex, float x, float y) {
		super(tex, x, y);
	}

}
