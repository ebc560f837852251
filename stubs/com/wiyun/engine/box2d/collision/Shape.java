// Stand-in for WiEngine's Box2D binding (com.wiyun.engine.box2d): common base of the collision shapes; hands on to JBox2D.
package com.wiyun.engine.box2d.collision;

public class Shape<T extends org.jbox2d.collision.shapes.Shape> {
	public final T jb;

	protected Shape(T jb) { this.jb = jb; }
}
