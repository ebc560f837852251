// Stand-in for WiEngine (com.wiyun.engine): multiplies the target's scale; written from the game's callers.
package com.wiyun.engine.actions;

public class ScaleBy extends IntervalAction {
	private final float bx, by;
	private float x0, y0;

	protected ScaleBy(float d, float bx, float by) {
		super(d);
		this.bx = bx;
		this.by = by;
	}

	public static ScaleBy make(float d, float s) {
		return new ScaleBy(d, s, s);
	}

	public static ScaleBy make(float d, float sx, float sy) {
		return new ScaleBy(d, sx, sy);
	}

	@Override
	protected void init() {
		x0 = target.getScaleX();
		y0 = target.getScaleY();
	}

	@Override
	public void update(float t) {
		target.setScale(x0 * (1 + (bx - 1) * t), y0 * (1 + (by - 1) * t));
	}

	@Override
	public ScaleBy reverse() {
		return new ScaleBy(duration, 1 / bx, 1 / by);
	}
}
