// Stand-in for WiEngine (com.wiyun.engine): base of actions run on a node each frame; callbacks get an int handle that from(int) turns back into the action; written from the game's callers.
package com.wiyun.engine.actions;

import com.wiyun.engine.BaseObject;
import com.wiyun.engine.nodes.Node;

import java.util.HashMap;

public abstract class Action extends BaseObject implements Cloneable {
	public interface Callback {
		void onStart(int action);

		void onStop(int action);

		void onUpdate(int action, float t);
	}

	private static int nextHandle = 1;
	private static final HashMap<Integer, Action> handles = new HashMap<Integer, Action>();

	protected int handle = nextHandle++;
	protected Node target;
	protected Callback callback;
	protected boolean running, done;
	/** Time of the last step left over after the action finished. */
	protected float left;

	public static Action from(int handle) {
		return handles.get(handle);
	}

	/** Keeps one callback; a later one replaces it. */
	public void setCallback(Callback c) {
		callback = c;
		handles.put(handle, this);
	}

	public Node getTarget() {
		return target;
	}

	public boolean isDone() {
		return done;
	}

	public boolean isRunning() {
		return running;
	}

	public float getLeftover() {
		return left;
	}

	public void start(Node t) {
		target = t;
		running = true;
		done = false;
		left = 0;
		init();
		if (callback != null)
			callback.onStart(handle);
	}

	protected void init() {
	}

	public abstract void step(float dt);

	public void stop() {
		running = false;
		if (callback != null)
			callback.onStop(handle);
	}

	/** Stops an action driven by another one, telling whether it reached its end. */
	public void stop(boolean finished) {
		done = finished;
		stop();
	}

	public Action copy() {
		try {
			Action a = (Action) clone();
			a.handle = nextHandle++;
			a.callback = null;
			a.target = null;
			a.running = a.done = false;
			return a;
		} catch (CloneNotSupportedException e) {
			throw new RuntimeException(e);
		}
	}
}
