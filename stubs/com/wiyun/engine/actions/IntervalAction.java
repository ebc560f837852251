// Stand-in for WiEngine (com.wiyun.engine): an action that lasts a given time; update(t) gets the progress 0..1; written from the game's callers.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public abstract class IntervalAction extends Action {
	protected float duration, elapsed;

	protected IntervalAction(float duration) {
		this.duration = duration;
	}

	public float getDuration() {
		return duration;
	}

	@Override
	public void start(Node t) {
		elapsed = 0;
		super.start(t);
	}

	@Override
	public void step(float dt) {
		elapsed += dt;
		float p = duration <= 0 ? 1 : Math.min(1, elapsed / duration);
		update(p);
		if (callback != null && running)
			callback.onUpdate(handle, p);
		if (elapsed >= duration) {
			done = true;
			left = elapsed - duration;
		}
	}

	public void update(float t) {
	}

	public IntervalAction reverse() {
		return (IntervalAction) copy();
	}
}
