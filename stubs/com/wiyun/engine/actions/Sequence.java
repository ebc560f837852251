// Stand-in for WiEngine (com.wiyun.engine): runs actions one after another; written from the game's callers.
package com.wiyun.engine.actions;

public class Sequence extends IntervalAction {
	private final Action[] actions;
	private int i;

	protected Sequence(Action... actions) {
		super(0);
		this.actions = actions;
		for (Action a : actions)
			if (a instanceof IntervalAction)
				duration += ((IntervalAction) a).getDuration();
	}

	public static Sequence make(Action... actions) {
		return new Sequence(actions);
	}

	@Override
	protected void init() {
		i = 0;
		if (actions.length > 0)
			actions[0].start(target);
	}

	@Override
	public void step(float dt) {
		while (running && i < actions.length) {
			Action a = actions[i];
			a.step(dt);
			if (!a.isDone() || !running)
				return;
			a.stop();
			dt = a.getLeftover();
			if (++i < actions.length && running)
				actions[i].start(target);
		}
		if (running) {
			done = true;
			left = dt;
		}
	}

	@Override
	public void stop() {
		if (i < actions.length && actions[i].isRunning())
			actions[i].stop();
		super.stop();
	}
}
