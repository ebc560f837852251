// Stand-in for WiEngine's Box2D binding (com.wiyun.engine.box2d): rope joint settings; hands on to JBox2D.
package com.wiyun.engine.box2d.dynamics.joints;

import com.wiyun.engine.types.WYPoint;

public class RopeJointDef extends JointDef<org.jbox2d.dynamics.joints.RopeJointDef> {
	private RopeJointDef() { super(new org.jbox2d.dynamics.joints.RopeJointDef()); }

	public static RopeJointDef make() { return new RopeJointDef(); }
	public void setLocalAnchorA(WYPoint p) { jb.localAnchorA.set(p.x, p.y); }
	public void setLocalAnchorB(WYPoint p) { jb.localAnchorB.set(p.x, p.y); }
	public void setMaxLength(float l) { jb.maxLength = l; }
}
