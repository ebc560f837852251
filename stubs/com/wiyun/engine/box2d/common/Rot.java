// Stand-in for WiEngine's Box2D binding (com.wiyun.engine.box2d): a body rotation as sine and cosine; hands on to JBox2D.
package com.wiyun.engine.box2d.common;

public class Rot {
	public float s, c;
}
