// Stand-in for WiEngine (com.wiyun.engine): frames (whole textures or rects of the sprite's texture) with durations; written from the game's callers.
package com.wiyun.engine.nodes;

import com.wiyun.engine.BaseObject;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

import java.util.ArrayList;

public class Animation extends BaseObject {
	private final ArrayList<Object> frames = new ArrayList<Object>();
	private final ArrayList<Float> durations = new ArrayList<Float>();

	public Animation(int id, float frameDuration, Texture2D[] textures) {
		for (Texture2D t : textures) {
			frames.add(t);
			durations.add(frameDuration);
		}
	}

	public Animation(int id, float duration) {
	}

	public void addFrame(float frameDuration, WYRect[] rects) {
		for (WYRect r : rects) {
			frames.add(r);
			durations.add(frameDuration);
		}
	}

	public float getDuration() {
		float d = 0;
		for (float f : durations)
			d += f;
		return d;
	}

	/** Shows on the sprite the frame due at the given time. */
	public void apply(Sprite s, float time) {
		float t = 0;
		for (int i = 0; i < frames.size(); i++) {
			t += durations.get(i);
			if (time < t || i == frames.size() - 1) {
				Object f = frames.get(i);
				if (f instanceof Texture2D)
					s.setTexture((Texture2D) f);
				else
					s.setTextureRect((WYRect) f);
				return;
			}
		}
	}
}
