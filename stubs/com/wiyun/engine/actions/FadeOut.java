// Stand-in for WiEngine (com.wiyun.engine): fades the target's alpha to 0; written from the game's callers.
package com.wiyun.engine.actions;

public class FadeOut extends IntervalAction {
	private int a0;

	protected FadeOut(float d) {
		super(d);
	}

	public static FadeOut make(float d) {
		return new FadeOut(d);
	}

	@Override
	protected void init() {
		a0 = target.getAlpha();
	}

	@Override
	public void update(float t) {
		target.setAlpha(Math.round(a0 * (1 - t)));
	}
}
