// Stand-in for WiEngine (com.wiyun.engine): root of engine objects; autoRelease only hands the object back; written from the game's callers.
package com.wiyun.engine;

public class BaseObject {
	public BaseObject autoRelease() {
		return this;
	}

	public BaseObject autoRelease(boolean b) {
		return this;
	}
}
