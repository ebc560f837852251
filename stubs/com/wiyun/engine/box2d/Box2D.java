// Stand-in for WiEngine's Box2D binding (com.wiyun.engine.box2d): the physics node that owns the world and the pixel/meter scale; hands on to JBox2D.
package com.wiyun.engine.box2d;

import com.wiyun.engine.box2d.dynamics.World;
import com.wiyun.engine.nodes.Node;

public class Box2D extends Node {
	private final World world = new World();
	private float meterPixels = 32;

	public World getWorld() { return world; }
	public void setMeterPixels(float m) { meterPixels = m; }
	/**
	 * Does nothing here; in WiEngine it draws debug shapes.
	 */
	public void setDebugDraw(boolean b) {}
	public float pixel2Meter(float p) { return p / meterPixels; }
	public float meter2Pixel(float m) { return m * meterPixels; }
}
