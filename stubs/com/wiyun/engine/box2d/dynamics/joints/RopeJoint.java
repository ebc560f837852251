// Stand-in for WiEngine's Box2D binding (com.wiyun.engine.box2d): a joint that caps the distance between two anchors; hands on to JBox2D.
package com.wiyun.engine.box2d.dynamics.joints;

public class RopeJoint extends Joint {
	private RopeJoint(org.jbox2d.dynamics.joints.Joint jb) { super(jb); }

	public static RopeJoint from_2(Joint j) { return new RopeJoint(j.jb); }
}
