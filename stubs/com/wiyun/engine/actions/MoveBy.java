// Stand-in for WiEngine (com.wiyun.engine): moves the target by an offset; written from the game's callers.
package com.wiyun.engine.actions;

public class MoveBy extends IntervalAction {
	private final float dx, dy;
	private float x0, y0;

	protected MoveBy(float d, float dx, float dy) {
		super(d);
		this.dx = dx;
		this.dy = dy;
	}

	public static MoveBy make(float d, float dx, float dy) {
		return new MoveBy(d, dx, dy);
	}

	@Override
	protected void init() {
		x0 = target.getPositionX();
		y0 = target.getPositionY();
	}

	@Override
	public void update(float t) {
		target.setPosition(x0 + dx * t, y0 + dy * t);
	}

	@Override
	public MoveBy reverse() {
		return new MoveBy(duration, -dx, -dy);
	}

	@Override
	public MoveBy copy() {
		return (MoveBy) super.copy();
	}
}
