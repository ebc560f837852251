// Stand-in for WiEngine's Box2D binding (com.wiyun.engine.box2d): circle shape; hands on to JBox2D.
package com.wiyun.engine.box2d.collision;

public class CircleShape extends Shape<org.jbox2d.collision.shapes.CircleShape> {
	private CircleShape() { super(new org.jbox2d.collision.shapes.CircleShape()); }

	public static CircleShape make() { return new CircleShape(); }
	public void setRadius(float r) { jb.setRadius(r); }
}
