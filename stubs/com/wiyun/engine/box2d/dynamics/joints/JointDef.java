// Stand-in for WiEngine's Box2D binding (com.wiyun.engine.box2d): common base of the joint settings, copied by World.createJoint; hands on to JBox2D.
package com.wiyun.engine.box2d.dynamics.joints;

import com.wiyun.engine.box2d.dynamics.Body;

public class JointDef<T extends org.jbox2d.dynamics.joints.JointDef> {
	public final T jb;

	protected JointDef(T jb) { this.jb = jb; }

	/**
	 * Empty here; in WiEngine it frees the native def.
	 */
	public void destroy() {}
	public void setCollideConnected(boolean b) { jb.collideConnected = b; }
	public void setBodyA(Body b) { jb.bodyA = b.jb; }
	public void setBodyB(Body b) { jb.bodyB = b.jb; }
}
