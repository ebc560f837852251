// Stand-in for WiEngine (com.wiyun.engine): a layer filled with one colour; written from the game's callers.
package com.wiyun.engine.nodes;

import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYColor4B;

public class ColorLayer extends Layer {
	protected ColorLayer(WYColor4B c) {
		setColor(WYColor3B.make(c.r, c.g, c.b));
		setAlpha(c.a);
	}

	public static ColorLayer make(WYColor4B c) {
		return new ColorLayer(c);
	}
}
