// Stand-in for WiEngine's Box2D binding (com.wiyun.engine.box2d): revolute (hinge) joint settings; hands on to JBox2D.
package com.wiyun.engine.box2d.dynamics.joints;

import com.wiyun.engine.box2d.dynamics.Body;

import org.jbox2d.common.Vec2;

public class RevoluteJointDef extends JointDef<org.jbox2d.dynamics.joints.RevoluteJointDef> {
	private RevoluteJointDef() { super(new org.jbox2d.dynamics.joints.RevoluteJointDef()); }

	public static RevoluteJointDef make() { return new RevoluteJointDef(); }
	public void initialize(Body a, Body b, float x, float y) { jb.initialize(a.jb, b.jb, new Vec2(x, y)); }
	public void setEnableLimit(boolean e) { jb.enableLimit = e; }
	public void setLowerAngle(float a) { jb.lowerAngle = a; }
	public void setUpperAngle(float a) { jb.upperAngle = a; }
	public void setEnableMotor(boolean e) { jb.enableMotor = e; }
	public void setMaxMotorTorque(float t) { jb.maxMotorTorque = t; }
}
