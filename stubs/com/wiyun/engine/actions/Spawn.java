// Stand-in for WiEngine (com.wiyun.engine): runs actions at the same time; written from the game's callers.
package com.wiyun.engine.actions;

public class Spawn extends IntervalAction {
	private final Action[] actions;

	protected Spawn(Action... actions) {
		super(0);
		this.actions = actions;
		for (Action a : actions)
			if (a instanceof IntervalAction)
				duration = Math.max(duration, ((IntervalAction) a).getDuration());
	}

	public static Spawn make(Action... actions) {
		return new Spawn(actions);
	}

	@Override
	protected void init() {
		for (Action a : actions)
			a.start(target);
	}

	@Override
	public void step(float dt) {
		elapsed += dt;
		boolean all = true;
		for (Action a : actions) {
			if (!running)
				return;
			if (a.isRunning() && !a.isDone()) {
				a.step(dt);
				if (a.isDone())
					a.stop();
			}
			all &= a.isDone();
		}
		if (all && running) {
			done = true;
			left = Math.max(0, elapsed - duration);
		}
	}

	@Override
	public void stop() {
		for (Action a : actions)
			if (a.isRunning())
				a.stop();
		super.stop();
	}
}
