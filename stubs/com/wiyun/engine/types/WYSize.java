// Stand-in for WiEngine (com.wiyun.engine): a width and height; written from the game's callers.
package com.wiyun.engine.types;

public class WYSize {
	public float width, height;

	public static WYSize make(float w, float h) {
		WYSize s = new WYSize();
		s.width = w;
		s.height = h;
		return s;
	}

	public String toString() {
		return width + "x" + height;
	}
}
