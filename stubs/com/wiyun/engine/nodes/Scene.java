// Stand-in for WiEngine (com.wiyun.engine): the root node the Director runs; written from the game's callers.
package com.wiyun.engine.nodes;

import com.wiyun.engine.types.WYSize;

public class Scene extends Node {
	/** Set by transitions: the scene that becomes running. */
	protected Scene inScene;

	protected Scene() {
		setAnchor(0, 0);
		WYSize s = Director.getInstance().getWindowSize();
		setContentSize(s.width, s.height);
	}

	public static Scene make() {
		return new Scene();
	}
}
