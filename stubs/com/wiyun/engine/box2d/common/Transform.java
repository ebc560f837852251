// Stand-in for WiEngine's Box2D binding (com.wiyun.engine.box2d): a body's transform (only the rotation is read), copied from JBox2D.
package com.wiyun.engine.box2d.common;

public class Transform {
	public final Rot q = new Rot();
}
