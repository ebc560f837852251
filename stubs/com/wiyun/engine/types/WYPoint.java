// Stand-in for WiEngine (com.wiyun.engine): a 2D point; written from the game's callers.
package com.wiyun.engine.types;

public class WYPoint {
	public float x, y;

	public static WYPoint make(float x, float y) {
		WYPoint p = new WYPoint();
		p.x = x;
		p.y = y;
		return p;
	}

	public static WYPoint mul(WYPoint p, float s) {
		return make(p.x * s, p.y * s);
	}

	public String toString() {
		return "(" + x + "," + y + ")";
	}
}
