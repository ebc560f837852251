// Stand-in for WiEngine's Box2D binding (com.wiyun.engine.box2d): a joint as World.createJoint returns it; hands on to JBox2D.
package com.wiyun.engine.box2d.dynamics.joints;

public class Joint {
	public final org.jbox2d.dynamics.joints.Joint jb;

	public Joint(org.jbox2d.dynamics.joints.Joint jb) { this.jb = jb; }
}
