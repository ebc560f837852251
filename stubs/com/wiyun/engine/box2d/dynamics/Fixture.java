// Stand-in for WiEngine's Box2D binding (com.wiyun.engine.box2d): a fixture reached through the int handle that World.queryAABB reports; hands on to JBox2D.
package com.wiyun.engine.box2d.dynamics;

import org.jbox2d.common.Vec2;

import java.util.ArrayList;
import java.util.List;

public class Fixture {
	static final List<org.jbox2d.dynamics.Fixture> found = new ArrayList<>();
	private final org.jbox2d.dynamics.Fixture jb;

	private Fixture(org.jbox2d.dynamics.Fixture jb) { this.jb = jb; }

	/**
	 * Here a one-based index into the last query's fixtures, not a native pointer.
	 */
	public static Fixture from(int ptr) { return new Fixture(found.get(ptr - 1)); }
	public Body getBody() { return new Body(jb.getBody()); }
	public boolean testPoint(float x, float y) { return jb.testPoint(new Vec2(x, y)); }
}
