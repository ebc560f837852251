// Stand-in for WiEngine (com.wiyun.engine): moves the target from a start to an end point; written from the game's callers.
package com.wiyun.engine.actions;

public class MoveTo extends IntervalAction {
	private final float sx, sy, ex, ey;

	protected MoveTo(float d, float sx, float sy, float ex, float ey) {
		super(d);
		this.sx = sx;
		this.sy = sy;
		this.ex = ex;
		this.ey = ey;
	}

	public static MoveTo make(float d, float sx, float sy, float ex, float ey) {
		return new MoveTo(d, sx, sy, ex, ey);
	}

	@Override
	public void update(float t) {
		target.setPosition(sx + (ex - sx) * t, sy + (ey - sy) * t);
	}

	@Override
	public MoveTo reverse() {
		return new MoveTo(duration, ex, ey, sx, sy);
	}
}
