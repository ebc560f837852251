// Stand-in for WiEngine (com.wiyun.engine): turns the target by an angle (degrees, clockwise); written from the game's callers.
package com.wiyun.engine.actions;

public class RotateBy extends IntervalAction {
	private final float angle;
	private float r0;

	protected RotateBy(float d, float angle) {
		super(d);
		this.angle = angle;
	}

	public static RotateBy make(float d, float angle) {
		return new RotateBy(d, angle);
	}

	@Override
	protected void init() {
		r0 = target.getRotation();
	}

	@Override
	public void update(float t) {
		target.setRotation(r0 + angle * t);
	}

	@Override
	public RotateBy reverse() {
		return new RotateBy(duration, -angle);
	}
}
