// Stand-in for WiEngine (com.wiyun.engine): a fade between scenes; the Director shows the new scene at once; written from the game's callers.
package com.wiyun.engine.transitions;

import com.wiyun.engine.nodes.Scene;

public class ColorFadeTransition extends Scene {
	protected ColorFadeTransition(float duration, Scene scene) {
		inScene = scene;
	}

	public static ColorFadeTransition make(float duration, Scene scene) {
		return new ColorFadeTransition(duration, scene);
	}
}
