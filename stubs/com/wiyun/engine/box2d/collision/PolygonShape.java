// Stand-in for WiEngine's Box2D binding (com.wiyun.engine.box2d): polygon shape; hands on to JBox2D.
package com.wiyun.engine.box2d.collision;

public class PolygonShape extends Shape<org.jbox2d.collision.shapes.PolygonShape> {
	private PolygonShape() { super(new org.jbox2d.collision.shapes.PolygonShape()); }

	public static PolygonShape make() { return new PolygonShape(); }
	public void setAsBox(float hx, float hy) { jb.setAsBox(hx, hy); }
}
