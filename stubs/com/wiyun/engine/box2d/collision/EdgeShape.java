// Stand-in for WiEngine's Box2D binding (com.wiyun.engine.box2d): edge shape; hands on to JBox2D.
package com.wiyun.engine.box2d.collision;

import org.jbox2d.common.Vec2;

public class EdgeShape extends Shape<org.jbox2d.collision.shapes.EdgeShape> {
	private EdgeShape() { super(new org.jbox2d.collision.shapes.EdgeShape()); }

	public static EdgeShape make() { return new EdgeShape(); }
	public void setEndpoints(float x1, float y1, float x2, float y2) { jb.set(new Vec2(x1, y1), new Vec2(x2, y2)); }
}
