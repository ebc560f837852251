// Stand-in for WiEngine's Box2D binding (com.wiyun.engine.box2d): a rigid body (types as ints: 0 static, 1 kinematic, 2 dynamic); hands on to JBox2D.
package com.wiyun.engine.box2d.dynamics;

import com.wiyun.engine.box2d.collision.Shape;
import com.wiyun.engine.box2d.common.Transform;
import com.wiyun.engine.types.WYPoint;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.BodyType;

public class Body {
	public final org.jbox2d.dynamics.Body jb;

	public Body(org.jbox2d.dynamics.Body jb) { this.jb = jb; }

	static Body of(org.jbox2d.dynamics.Body b) { return b == null ? null : new Body(b); }

	public void setType(int t) { jb.setType(BodyType.values()[t]); }
	public int getType() { return jb.getType().ordinal(); }
	public void createFixture(Shape<?> s, float density) { jb.createFixture(s.jb, density); }
	public void createFixture(FixtureDef d) { jb.createFixture(d.jb); }
	public void setUserData(Object o) { jb.setUserData(o); }
	public Object getUserData() { return jb.getUserData(); }
	public WYPoint getPosition() { return WYPoint.make(jb.getPosition().x, jb.getPosition().y); }
	public WYPoint getWorldCenter() { return WYPoint.make(jb.getWorldCenter().x, jb.getWorldCenter().y); }
	public float getAngle() { return jb.getAngle(); }
	public Body getNext() { return of(jb.getNext()); }
	public void setSleepingAllowed(boolean b) { jb.setSleepingAllowed(b); }
	public void setTransform(float x, float y, float angle) { jb.setTransform(new Vec2(x, y), angle); }
	public void applyForce(WYPoint f, WYPoint p) { jb.applyForce(new Vec2(f.x, f.y), new Vec2(p.x, p.y)); }
	public float getMass() { return jb.getMass(); }
	public void setAwake(boolean b) { jb.setAwake(b); }

	/**
	 * Returns a new Transform that holds only the rotation, copied when called. Box2D's
	 * GetTransform gives the body's live transform, which also carries the position and follows
	 * later steps.
	 */
	public Transform getTransform() {
		Transform t = new Transform();
		t.q.s = jb.getTransform().q.s;
		t.q.c = jb.getTransform().q.c;
		return t;
	}
}
