// Stand-in for WiEngine (com.wiyun.engine): turns the target from one angle to another (degrees); written from the game's callers.
package com.wiyun.engine.actions;

public class RotateTo extends IntervalAction {
	private final float from, to;

	protected RotateTo(float d, float from, float to) {
		super(d);
		this.from = from;
		this.to = to;
	}

	public static RotateTo make(float d, float from, float to) {
		return new RotateTo(d, from, to);
	}

	@Override
	public void update(float t) {
		target.setRotation(from + (to - from) * t);
	}

	@Override
	public RotateTo reverse() {
		return new RotateTo(duration, to, from);
	}
}
