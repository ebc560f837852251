/*
 * The touch handlers convert a screen point to GL coordinates, then to Box2D node space, then to
 * meters. They share that point with reportFixture through mMouseWorld, and reportFixture returns
 * the hit through mFixturePointer. A press creates a single mouse joint from the ground body to
 * the hit body, a move shifts the joint's target, and a release or cancel destroys the joint.
 * Subclasses add per-frame logic in sonDoSomethingUpdate, which runs after each world step.
 */
package com.ralbetec.jalnoren.base;

import android.view.MotionEvent;

import com.wiyun.engine.box2d.Box2D;
import com.wiyun.engine.box2d.dynamics.Body;
import com.wiyun.engine.box2d.dynamics.BodyDef;
import com.wiyun.engine.box2d.dynamics.Fixture;
import com.wiyun.engine.box2d.dynamics.World;
import com.wiyun.engine.box2d.dynamics.joints.MouseJoint;
import com.wiyun.engine.box2d.dynamics.joints.MouseJointDef;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.utils.TargetSelector;

/**
 * Logic base for a physics layer: owns the Box2D node and its world, steps the world every frame
 * (then calls sonDoSomethingUpdate) and drags a touched dynamic body with a mouse joint.
 */
public class SYBox2DBo extends SYBo implements World.IQueryCallback {
	public Layer layer;
	public Box2D mBox2D;
	public World mWorld;
	/**
	 * Built from a default BodyDef, which Box2D makes static. It serves only as the fixed body A
	 * of the mouse joint.
	 */
	public Body mGroundBody;
	public MouseJoint mMouseJoint;
	public WYPoint mMouseWorld;
	/**
	 * Native fixture handle written by reportFixture; 0 means the last query hit nothing.
	 */
	public int mFixturePointer;
	/**
	 * The selector finds update(float) by its name string, so renaming that method stops the
	 * stepping.
	 */
	private TargetSelector updateSelector = new TargetSelector(this, "update(float)", new Object[]{0.0f});
	
	public SYBox2DBo(Layer layer) {
		this.layer = layer;
		mBox2D = new Box2D();
		layer.addChild(mBox2D);
		mWorld = mBox2D.getWorld();
		BodyDef bd = BodyDef.make();
		mGroundBody = mWorld.createBody(bd);
		// The definition is needed only while the body is created, so its native memory is freed
		// straight away.
		bd.destroy();
		// Stepping begins as soon as the object is built; unScheduleUpdate pauses it.
		scheduleUpdate();
	}
	
	/**
	 * Keeps the first dynamic fixture under mMouseWorld and stops the query there.
	 */
	public boolean reportFixture(int fixture) {
		Fixture f = Fixture.from(fixture);
		// In Box2D's order of body types, 2 is dynamic. The AABB query only narrows the
		// candidates, so testPoint checks that the point really lies inside the shape.
		if (f.getBody().getType() == 2 && f.testPoint(mMouseWorld.x, mMouseWorld.y)) {
			mFixturePointer = fixture;
			// Returning false stops the query at this fixture; returning true lets it go on to the
			// next candidate.
			return false;
		}
		return true;
	}
	
	protected void sonDoSomethingUpdate() {
	}
	
	public void scheduleUpdate() {
		// An interval of 0 calls update on every frame.
		mBox2D.schedule(updateSelector, 0);
	}
	
	public void unScheduleUpdate() {
		mBox2D.unschedule(updateSelector);
	}
	
	/**
	 * Steps the world by a fixed 1/60 s, one step per frame.
	 */
	public void update(float dt) {
		// The step is fixed and dt is ignored, so each frame advances the simulation by 1/60 s and
		// dropped frames slow it down instead of making it jump. The step uses 8 velocity and 3
		// position iterations.
		mWorld.step(1 / 60f, 8, 3);
		sonDoSomethingUpdate();
	}
	
	public void setLayerTouchEnabled(boolean enabled) {
		layer.setTouchEnabled(enabled);
	}
	
	public boolean syBox2DTouchesBegan(MotionEvent event) {
		WYPoint loc = Director.getInstance().convertToGL(event.getX(), event.getY());
		loc = mBox2D.convertToNodeSpace(loc.x, loc.y);
		mMouseWorld = WYPoint.make(pixel2Meter(loc.x), pixel2Meter(loc.y));
		// Only one drag runs at a time, so a new press during a drag is refused.
		if (mMouseJoint != null) {
			return false;
		}
		// Cleared before the query so that a hit from an earlier touch cannot be reused.
		mFixturePointer = 0;
		// The query box is 0.002 m wide around the touch point, so only fixtures whose bounds hold
		// that point are reported.
		mWorld.queryAABB(this, mMouseWorld.x - 0.001f, mMouseWorld.y - 0.001f, mMouseWorld.x + 0.001f, mMouseWorld.y + 0.001f);
		if (mFixturePointer == 0) {
			return false;
		}
		Body body = Fixture.from(mFixturePointer).getBody();
		MouseJointDef md = MouseJointDef.make();
		md.setBodyA(mGroundBody);
		md.setBodyB(body);
		md.setTarget(mMouseWorld.x, mMouseWorld.y);
		// The force grows with mass so that light and heavy bodies follow the finger alike; a 2 kg
		// body gets a limit of 2000.
		md.setMaxForce(1000.0f * body.getMass());
		mMouseJoint = MouseJoint.from_2(mWorld.createJoint(md));
		md.destroy();
		// A sleeping body would not respond to the new joint until something woke it.
		body.setAwake(true);
		return true;
	}
	
	public boolean syBox2DTouchesMoved(MotionEvent event) {
		WYPoint loc = Director.getInstance().convertToGL(event.getX(), event.getY());
		loc = mBox2D.convertToNodeSpace(loc.x, loc.y);
		mMouseWorld = WYPoint.make(pixel2Meter(loc.x), pixel2Meter(loc.y));
		if (mMouseJoint != null) {
			// Without a joint, a move only refreshes mMouseWorld.
			mMouseJoint.setTarget(mMouseWorld.x, mMouseWorld.y);
		}
		return true;
	}
	
	public boolean syBox2DTouchesEnded(MotionEvent event) {
		if (mMouseJoint != null) {
			mWorld.destroyJoint(mMouseJoint);
			// Clearing the reference lets the next press start a new drag.
			mMouseJoint = null;
		}
		return true;
	}
	
	public boolean syBox2DTouchesCancelled(MotionEvent event) {
		// A cancelled touch is handled exactly like a release.
		return syBox2DTouchesEnded(event);
	}
	
	public float pixel2Meter(float p) {
		return mBox2D.pixel2Meter(p);
	}
	
	public float meter2Pixel(float m) {
		return mBox2D.meter2Pixel(m);
	}
}
