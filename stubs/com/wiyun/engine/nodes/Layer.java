// Stand-in for WiEngine (com.wiyun.engine): a full-screen layer (bottom-left anchor, base size); gets every touch; written from the game's callers.
package com.wiyun.engine.nodes;

import com.wiyun.engine.types.WYSize;

public class Layer extends Node {
	protected Layer() {
		setAnchor(0, 0);
		WYSize s = Director.getInstance().getWindowSize();
		setContentSize(s.width, s.height);
	}

	public void setAccelerometerEnabled(boolean b) {
		Director.getInstance().setAccelerometer(this, b);
	}

	public void wyAccelerometerChanged(float x, float y, float z) {
	}
}
