// Stand-in for WiEngine (com.wiyun.engine): toggles the target's visibility a number of times; written from the game's callers.
package com.wiyun.engine.actions;

public class Blink extends IntervalAction {
	private final int times;
	private boolean v0;

	protected Blink(float d, int times) {
		super(d);
		this.times = times;
	}

	public static Blink make(float d, int times) {
		return new Blink(d, times);
	}

	@Override
	protected void init() {
		v0 = target.isVisible();
	}

	@Override
	public void update(float t) {
		float slice = 1f / times;
		target.setVisible(t >= 1 ? v0 : (t % slice) > slice / 2);
	}
}
