// Stand-in for WiEngine's Box2D binding (com.wiyun.engine.box2d): a body transform (only its rotation q is read); hands on to JBox2D.
package com.wiyun.engine.box2d.common;

public class Transform {
	public final Rot q = new Rot();
}
