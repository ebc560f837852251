// Stand-in for WiEngine (com.wiyun.engine): character to atlas-rect map for AtlasLabel; written from the game's callers.
package com.wiyun.engine.nodes;

import com.wiyun.engine.BaseObject;
import com.wiyun.engine.types.WYRect;

import java.util.HashMap;

public class CharMap extends BaseObject {
	final HashMap<Character, WYRect> map = new HashMap<Character, WYRect>();

	public static CharMap make() {
		return new CharMap();
	}

	public void mapChar(WYRect r, char c) {
		map.put(c, r);
	}
}
