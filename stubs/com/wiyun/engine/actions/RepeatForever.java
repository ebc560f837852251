// Stand-in for WiEngine (com.wiyun.engine): restarts an action each time it ends, until stopped; written from the game's callers.
package com.wiyun.engine.actions;

public class RepeatForever extends Action {
	private final IntervalAction action;

	protected RepeatForever(IntervalAction action) {
		this.action = action;
	}

	public static RepeatForever make(IntervalAction action) {
		return new RepeatForever(action);
	}

	@Override
	protected void init() {
		action.start(target);
	}

	@Override
	public void step(float dt) {
		action.step(dt);
		while (running && action.isDone()) {
			action.stop();
			float l = action.getLeftover();
			if (!running)
				return;
			action.start(target);
			if (l <= 0 || action.getDuration() <= 0)
				return;
			action.step(l);
		}
	}

	@Override
	public void stop() {
		if (action.isRunning())
			action.stop();
		super.stop();
	}
}
