// Stand-in for WiEngine (com.wiyun.engine): waits; written from the game's callers.
package com.wiyun.engine.actions;

public class DelayTime extends IntervalAction {
	protected DelayTime(float d) {
		super(d);
	}

	public static DelayTime make(float d) {
		return new DelayTime(d);
	}
}
