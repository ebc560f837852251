// Stand-in for WiEngine's Box2D binding (com.wiyun.engine.box2d): axis-aligned velocity damping of its bodies, applied as a force before each world step; hands on to JBox2D.
package com.wiyun.engine.box2d.controllers;

import com.wiyun.engine.box2d.dynamics.Body;

import org.jbox2d.common.Vec2;

import java.util.ArrayList;
import java.util.List;

public class TensorDampingController {
	private final float x, y;
	private final List<org.jbox2d.dynamics.Body> bodies = new ArrayList<>();

	public TensorDampingController(TensorDampingControllerDef d) { x = d.x; y = d.y; }

	public static TensorDampingController from(TensorDampingController c) { return c; }
	public void addBody(Body b) { bodies.add(b.jb); }

	public void step() {
		for (org.jbox2d.dynamics.Body b : bodies) {
			Vec2 v = b.getLinearVelocity();
			b.applyForceToCenter(new Vec2(-x * v.x * b.getMass(), -y * v.y * b.getMass()));
		}
	}
}
