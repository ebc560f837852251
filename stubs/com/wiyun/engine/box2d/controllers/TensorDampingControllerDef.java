// Stand-in for WiEngine's Box2D binding (com.wiyun.engine.box2d): settings of an axis-aligned damping controller; hands on to JBox2D.
package com.wiyun.engine.box2d.controllers;

public class TensorDampingControllerDef {
	public float x, y;

	public static TensorDampingControllerDef make() { return new TensorDampingControllerDef(); }
	public void setAxisAligned(float x, float y) { this.x = x; this.y = y; }
	/**
	 * Empty here; in WiEngine it frees the native def.
	 */
	public void destroy() {}
}
