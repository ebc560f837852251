// Stand-in for WiEngine (com.wiyun.engine): a timer that calls a TargetSelector after (or every) interval seconds; written from the game's callers.
package com.wiyun.engine.nodes;

import com.wiyun.engine.BaseObject;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;

public class Timer extends BaseObject {
	final TargetSelector sel;
	final float interval;
	boolean once;
	float elapsed;

	public Timer(TargetSelector sel, float interval) {
		this.sel = sel;
		this.interval = interval;
	}

	public void setOneShot(boolean b) {
		once = b;
	}

	/** Advances every timer of the list; owner (may be null) must stay running. */
	static void tickAll(ArrayList<Timer> list, float dt, Node owner) {
		for (Timer t : list.toArray(new Timer[0])) {
			if (owner != null && !owner.running)
				return;
			if (!list.contains(t))
				continue;
			t.elapsed += dt;
			if (t.elapsed < t.interval)
				continue;
			float e = t.elapsed;
			if (t.once)
				list.remove(t);
			t.elapsed = t.interval > 0 ? t.elapsed - t.interval : 0;
			t.sel.invoke(e);
		}
	}
}
