// Stand-in for WiEngine (com.wiyun.engine): plays an Animation's frames on a sprite; without fillAfter the original frame comes back at the end; written from the game's callers.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class Animate extends IntervalAction {
	private final Animation animation;
	private final boolean fillAfter;
	private Texture2D tex0;
	private WYRect rect0;

	protected Animate(Animation animation, boolean fillAfter) {
		super(animation.getDuration());
		this.animation = animation;
		this.fillAfter = fillAfter;
	}

	public static Animate make(Animation a) {
		return new Animate(a, false);
	}

	public static Animate make(Animation a, boolean fillAfter) {
		return new Animate(a, fillAfter);
	}

	@Override
	protected void init() {
		if (target instanceof Sprite) {
			tex0 = ((Sprite) target).getTexture();
			rect0 = ((Sprite) target).getTextureRect();
		}
	}

	@Override
	public void update(float t) {
		if (target instanceof Sprite)
			animation.apply((Sprite) target, t * duration);
	}

	@Override
	public void stop() {
		if (!fillAfter && target instanceof Sprite) {
			Sprite s = (Sprite) target;
			s.setTexture(tex0);
			s.setTextureRect(rect0);
		}
		super.stop();
	}
}
