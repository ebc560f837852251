// Stand-in for WiEngine's Box2D binding (com.wiyun.engine.box2d): a rotation as sine and cosine, copied from JBox2D.
package com.wiyun.engine.box2d.common;

public class Rot {
	public float s, c;
}
