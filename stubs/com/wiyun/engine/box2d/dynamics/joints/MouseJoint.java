// Stand-in for WiEngine's Box2D binding (com.wiyun.engine.box2d): a joint that pulls a body toward a target point; hands on to JBox2D.
package com.wiyun.engine.box2d.dynamics.joints;

import org.jbox2d.common.Vec2;

public class MouseJoint extends Joint {
	private MouseJoint(org.jbox2d.dynamics.joints.Joint jb) { super(jb); }

	public static MouseJoint from_2(Joint j) { return new MouseJoint(j.jb); }
	public void setTarget(float x, float y) { ((org.jbox2d.dynamics.joints.MouseJoint) jb).setTarget(new Vec2(x, y)); }
}
