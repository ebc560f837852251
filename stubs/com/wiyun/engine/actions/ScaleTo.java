// Stand-in for WiEngine (com.wiyun.engine): scales the target from one scale to another; written from the game's callers.
package com.wiyun.engine.actions;

public class ScaleTo extends IntervalAction {
	private final float fx, fy, tx, ty;

	protected ScaleTo(float d, float fx, float fy, float tx, float ty) {
		super(d);
		this.fx = fx;
		this.fy = fy;
		this.tx = tx;
		this.ty = ty;
	}

	public static ScaleTo make(float d, float from, float to) {
		return new ScaleTo(d, from, from, to, to);
	}

	public static ScaleTo make(float d, float fx, float fy, float tx, float ty) {
		return new ScaleTo(d, fx, fy, tx, ty);
	}

	@Override
	public void update(float t) {
		target.setScale(fx + (tx - fx) * t, fy + (ty - fy) * t);
	}

	@Override
	public ScaleTo reverse() {
		return new ScaleTo(duration, tx, ty, fx, fy);
	}
}
