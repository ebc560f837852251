// Stand-in for WiEngine's Box2D binding (com.wiyun.engine.box2d): distance joint settings; hands on to JBox2D.
package com.wiyun.engine.box2d.dynamics.joints;

import com.wiyun.engine.box2d.dynamics.Body;

import org.jbox2d.common.Vec2;

public class DistanceJointDef extends JointDef<org.jbox2d.dynamics.joints.DistanceJointDef> {
	private DistanceJointDef() { super(new org.jbox2d.dynamics.joints.DistanceJointDef()); }

	public static DistanceJointDef make() { return new DistanceJointDef(); }
	public void initialize(Body a, Body b, float ax, float ay, float bx, float by) {
		jb.initialize(a.jb, b.jb, new Vec2(ax, ay), new Vec2(bx, by));
	}
}
