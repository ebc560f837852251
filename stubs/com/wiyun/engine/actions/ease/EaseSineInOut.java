// Stand-in for WiEngine (com.wiyun.engine): runs an action with sine ease-in-out timing; the wrapped action's start/stop callbacks fire; written from the game's callers.
package com.wiyun.engine.actions.ease;

import com.wiyun.engine.actions.IntervalAction;

public class EaseSineInOut extends IntervalAction {
	private final IntervalAction action;

	protected EaseSineInOut(IntervalAction action) {
		super(action.getDuration());
		this.action = action;
	}

	public static EaseSineInOut make(IntervalAction action) {
		return new EaseSineInOut(action);
	}

	@Override
	protected void init() {
		action.start(target);
	}

	@Override
	public void update(float t) {
		action.update((float) (-0.5 * (Math.cos(Math.PI * t) - 1)));
	}

	@Override
	public void stop() {
		if (action.isRunning())
			action.stop(done);
		super.stop();
	}
}
