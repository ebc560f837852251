/*
 * A balloon sprite with a hot-app label as its child. Touching it plays a click and a squash
 * animation.
 */
package com.ralbetec.jalnoren.box.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.sound.AudioManager;

public class BoxLayer5_Ballon extends SYSprite {

	public BoxLayer5_Ballon(float x, float y) {
		super(Textures.box_bg5_5, x, y);
		setScale(.75f);
		SYSprite hotapp = new SYSprite(Textures.box_hotapp);
		// The label sits horizontally centred at 75% of the balloon's height, in the balloon's own
		// coordinates.
		hotapp.setPosition(getWidth() / 2, getHeight() * 75 / 100);
		addChild(hotapp);
		setTouchEnabled(true);
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {

		AudioManager.playEffect("box_music/raw/box_click.ogg");

		// The scale goes to 0.75 wide and 0.5 high over 0.5 s. Because the base scale is 0.75,
		// only the height is squashed. The reversed action then runs in the same sequence.
		ScaleTo scaleTo = (ScaleTo) ScaleTo.make(0.5f, 0.75f, 0.5f).autoRelease();
		ScaleTo scaleFrom = (ScaleTo) scaleTo.reverse().autoRelease();
		Sequence seq = (Sequence) Sequence.make(scaleTo, scaleFrom)
				.autoRelease();
		runAction(seq);

		// The touch result is left to the base class.
		return super.wyTouchesBegan(event);
	}
}
