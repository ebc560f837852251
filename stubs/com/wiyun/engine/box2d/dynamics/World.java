// Stand-in for WiEngine's Box2D binding (com.wiyun.engine.box2d): the physics world (no gravity until setGravity); hands on to JBox2D.
package com.wiyun.engine.box2d.dynamics;

import com.wiyun.engine.box2d.controllers.TensorDampingController;
import com.wiyun.engine.box2d.controllers.TensorDampingControllerDef;
import com.wiyun.engine.box2d.dynamics.joints.Joint;
import com.wiyun.engine.box2d.dynamics.joints.JointDef;

import org.jbox2d.collision.AABB;
import org.jbox2d.common.Vec2;

import java.util.ArrayList;
import java.util.List;

public class World {
	public interface IQueryCallback {
		boolean reportFixture(int fixture);
	}

	public final org.jbox2d.dynamics.World jb = new org.jbox2d.dynamics.World(new Vec2(0, 0));
	private final List<TensorDampingController> controllers = new ArrayList<>();

	public void setGravity(float x, float y) { jb.setGravity(new Vec2(x, y)); }

	public void step(float dt, int velocityIterations, int positionIterations) {
		for (TensorDampingController c : controllers) c.step();
		jb.step(dt, velocityIterations, positionIterations);
	}

	public Body createBody(BodyDef d) { return new Body(jb.createBody(d.jb)); }
	public void destroyBody(Body b) { jb.destroyBody(b.jb); }
	public Joint createJoint(JointDef<?> d) { return new Joint(jb.createJoint(d.jb)); }
	public void destroyJoint(Joint j) { jb.destroyJoint(j.jb); }
	public Body getFirstBody() { return Body.of(jb.getBodyList()); }
	public int getBodyCount() { return jb.getBodyCount(); }

	public TensorDampingController createController(TensorDampingControllerDef d) {
		TensorDampingController c = new TensorDampingController(d);
		controllers.add(c);
		return c;
	}

	/** Reports each fixture whose box overlaps as a handle for Fixture.from, valid until the next query. */
	public void queryAABB(IQueryCallback cb, float lx, float ly, float ux, float uy) {
		Fixture.found.clear();
		// Each handle is the fixture's 1-based position in Fixture.found, not the native fixture
		// pointer that WiEngine's JNI binding passes, so it means nothing outside that list.
		jb.queryAABB(f -> {
			Fixture.found.add(f);
			return cb.reportFixture(Fixture.found.size());
		}, new AABB(new Vec2(lx, ly), new Vec2(ux, uy)));
	}
}
