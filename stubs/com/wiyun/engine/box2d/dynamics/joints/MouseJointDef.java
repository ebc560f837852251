// Stand-in for WiEngine's Box2D binding (com.wiyun.engine.box2d): mouse joint settings; hands on to JBox2D.
package com.wiyun.engine.box2d.dynamics.joints;

public class MouseJointDef extends JointDef<org.jbox2d.dynamics.joints.MouseJointDef> {
	private MouseJointDef() { super(new org.jbox2d.dynamics.joints.MouseJointDef()); }

	public static MouseJointDef make() { return new MouseJointDef(); }
	public void setTarget(float x, float y) { jb.target.set(x, y); }
	public void setMaxForce(float f) { jb.maxForce = f; }
}
