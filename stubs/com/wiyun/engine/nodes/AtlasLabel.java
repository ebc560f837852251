// Stand-in for WiEngine (com.wiyun.engine): a text node drawn from atlas rects; written from the game's callers.
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class AtlasLabel extends Node {
	private final String text;

	protected AtlasLabel(String text, Texture2D t, CharMap m) {
		this.text = text;
		float w = 0, h = 0;
		for (char c : text.toCharArray()) {
			WYRect r = m.map.get(c);
			if (r != null) {
				w += r.width;
				h = Math.max(h, r.height);
			}
		}
		setContentSize(w, h);
	}

	public static AtlasLabel make(String text, Texture2D t, CharMap m) {
		return new AtlasLabel(text, t, m);
	}

	public String getText() {
		return text;
	}
}
