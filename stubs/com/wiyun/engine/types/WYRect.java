// Stand-in for WiEngine (com.wiyun.engine): a rectangle (origin x,y and width,height); written from the game's callers.
package com.wiyun.engine.types;

public class WYRect {
	public float x, y, width, height;

	public static WYRect make(float x, float y, float w, float h) {
		WYRect r = new WYRect();
		r.x = x;
		r.y = y;
		r.width = w;
		r.height = h;
		return r;
	}

	public boolean containsPoint(float px, float py) {
		return px >= x && px <= x + width && py >= y && py <= y + height;
	}

	public boolean containsPoint(WYPoint p) {
		return containsPoint(p.x, p.y);
	}

	public String toString() {
		return "{" + x + "," + y + "," + width + "," + height + "}";
	}
}
