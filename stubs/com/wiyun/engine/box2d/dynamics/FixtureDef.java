// Stand-in for WiEngine's Box2D binding (com.wiyun.engine.box2d): fixture settings; the shape is read (and copied) when the fixture is created; hands on to JBox2D.
package com.wiyun.engine.box2d.dynamics;

import com.wiyun.engine.box2d.collision.Shape;

public class FixtureDef {
	final org.jbox2d.dynamics.FixtureDef jb = new org.jbox2d.dynamics.FixtureDef();

	public static FixtureDef make() { return new FixtureDef(); }
	/**
	 * Empty here; in WiEngine it frees the native def.
	 */
	public void destroy() {}
	public void setShape(Shape<?> s) { jb.shape = s.jb; }
	public void setDensity(float d) { jb.density = d; }
	public void setFriction(float f) { jb.friction = f; }
	public void setRestitution(float r) { jb.restitution = r; }
	public void setFilterCategory(int c) { jb.filter.categoryBits = c; }
	public void setFilterMask(int m) { jb.filter.maskBits = m; }
}
