// Stand-in for WiEngine (com.wiyun.engine): changes the target's alpha from one value to another; written from the game's callers.
package com.wiyun.engine.actions;

public class FadeTo extends IntervalAction {
	private final int from, to;

	protected FadeTo(float d, int from, int to) {
		super(d);
		this.from = from;
		this.to = to;
	}

	public static FadeTo make(float d, int from, int to) {
		return new FadeTo(d, from, to);
	}

	@Override
	public void update(float t) {
		target.setAlpha(Math.round(from + (to - from) * t));
	}

	@Override
	public FadeTo reverse() {
		return new FadeTo(duration, to, from);
	}
}
