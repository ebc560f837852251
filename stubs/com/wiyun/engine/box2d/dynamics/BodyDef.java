// Stand-in for WiEngine's Box2D binding (com.wiyun.engine.box2d): body settings, copied by World.createBody; hands on to JBox2D.
package com.wiyun.engine.box2d.dynamics;

import org.jbox2d.dynamics.BodyType;

public class BodyDef {
	final org.jbox2d.dynamics.BodyDef jb = new org.jbox2d.dynamics.BodyDef();

	public static BodyDef make() { return new BodyDef(); }
	/**
	 * Empty here; in WiEngine it frees the native def.
	 */
	public void destroy() {}
	public void setType(int t) { jb.type = BodyType.values()[t]; }
	public void setPosition(float x, float y) { jb.position.set(x, y); }
	public void setAngularDamping(float d) { jb.angularDamping = d; }
	public void setFixedRotation(boolean b) { jb.fixedRotation = b; }
}
