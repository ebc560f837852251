// Stand-in for WiEngine (com.wiyun.engine): the global scheduler; its timers run on the Director's frames; written from the game's callers.
package com.wiyun.engine.nodes;

import com.wiyun.engine.BaseObject;

import java.util.ArrayList;

public class Scheduler extends BaseObject {
	private static Scheduler sInstance = new Scheduler();
	final ArrayList<Timer> timers = new ArrayList<Timer>();

	public static Scheduler getInstance() {
		return sInstance;
	}

	static void reset() {
		sInstance = new Scheduler();
	}

	public void schedule(Timer t) {
		timers.add(t);
	}
}
