/*
 * A swinging band holding the title image is hung from its top-centre point and rocks between -10
 * and 10 degrees forever. A tap plays the short voice clip for the device language and disables
 * the sprite, and a one-shot timer re-enables it after 3 seconds.
 */
package com.ralbetec.jalnoren.box.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.util.LanguageUtil;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.RotateTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.utils.TargetSelector;

public class BoxRestLayer_Title extends SYSprite {

	public BoxRestLayer_Title() {
		super(Textures.box_rest_band, Const.BASE_WIDTH * 80 / 100,
				Const.BASE_HEIGHT * 105 / 100);
		SYSprite title = new SYSprite(Textures.box_rest_title);
		// The title is centred horizontally at 20% of the band's height.
		title.setPosition(getWidth() / 2, getHeight() * 20 / 100);
		this.addChild(title);
		this.setTouchEnabled(true);
		shake();
	}

	public void shake() {
		// Anchor (0.5, 1) puts the pivot at the top edge, so rotation swings the band like a
		// hanging sign.
		this.setAnchor(0.5f, 1f);
		this.setRotation(-10);
		// One swing takes 8 s from -10 to 10 degrees; the reverse swings back, and the starting
		// rotation of -10 matches the first swing.
		RotateTo rt = (RotateTo) RotateTo.make(8f, -10f, 10f).autoRelease();
		RotateTo rt2 = (RotateTo) rt.reverse().autoRelease();
		Sequence seq = (Sequence) Sequence.make(rt, rt2).autoRelease();
		RepeatForever rp = (RepeatForever) RepeatForever.make(seq).autoRelease();
		this.runAction(rp);
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		// setEnabled(false) is undone only by enableTouch, which the timer below calls.
		setEnabled(false);
		if (LanguageUtil.isChinese()) {
			AudioManager.playEffect("box_music/raw-zh/box_rest_short.ogg");
		} else if (LanguageUtil.isJanpnese()) {
			AudioManager.playEffect("box_music/raw-ja/box_rest_short.ogg");
		} else {
			AudioManager.playEffect("box_music/raw/box_rest_short.ogg");
		}
		// The signature string must match enableTouch(float); it fires once, 3 s after the tap.
		scheduleOnce(new TargetSelector(this, "enableTouch(float)", new Object[]{0f}), 3);
		return true;
	}
	public void enableTouch(float t){
		this.setEnabled(true);
	}

}
