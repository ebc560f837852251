/*
 * A day-scene panda sprite at 45% of the base width and 28% of the base height plays a one-time
 * intro and then answers taps. The intro runs eleven frames from the first atlas, then
 * changeTalkImg swaps to the second texture and plays the voice clip for the device language, the
 * mouth frames run, and after a pause enableTouched turns touch on. A tap turns touch off, plays
 * the short clip, stops all running actions and runs a shorter talk sequence. That sequence ends
 * in enableTouched again, so touch is off for the whole of each talk.
 */
package com.ralbetec.jalnoren.box.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.util.LanguageUtil;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;

public class BoxRestLayer_Day_Panda extends SYSprite {
	public BoxRestLayer_Day_Panda() {
		// The first frame comes from the day_panda1 atlas on box_rest_panda; later frames from
		// day_panda2 only fit once changeTalkImg has switched the texture.
		super(Textures.box_rest_panda, SYZwoptexManager.getFrameRect(
				"box/rest/day_panda1.plist", "1.png"), Const.BASE_WIDTH * 45
				/ 100, Const.BASE_HEIGHT * 28 / 100);
		// Touch stays off until the intro Sequence reaches its final enableTouched callback.
		setTouchEnabled(false);
		playAction();
	}

	public void playAction() {
		Animate panda_action = getAnimate(0.3f, new WYRect[] {
				SYZwoptexManager.getFrameRect("box/rest/day_panda1.plist",
						"1.png"),
				SYZwoptexManager.getFrameRect("box/rest/day_panda1.plist",
						"2.png"),
				SYZwoptexManager.getFrameRect("box/rest/day_panda1.plist",
						"3.png"),
				SYZwoptexManager.getFrameRect("box/rest/day_panda1.plist",
						"4.png"),
				SYZwoptexManager.getFrameRect("box/rest/day_panda1.plist",
						"5.png"),
				SYZwoptexManager.getFrameRect("box/rest/day_panda1.plist",
						"6.png"),
				SYZwoptexManager.getFrameRect("box/rest/day_panda1.plist",
						"7.png"),
				SYZwoptexManager.getFrameRect("box/rest/day_panda1.plist",
						"8.png"),
				SYZwoptexManager.getFrameRect("box/rest/day_panda1.plist",
						"9.png"),
				SYZwoptexManager.getFrameRect("box/rest/day_panda1.plist",
						"10.png"),
				SYZwoptexManager.getFrameRect("box/rest/day_panda1.plist",
						"11.png") });
		// These rects belong to the day_panda2 atlas, so they must run after changeTalkImg has set
		// box_rest_panda2; the Sequence below ensures that ordering.
		Animate panda_talk_action = getAnimate(0.5f, new WYRect[] {
				SYZwoptexManager.getFrameRect("box/rest/day_panda2.plist",
						"13.png"),
				SYZwoptexManager.getFrameRect("box/rest/day_panda2.plist",
						"12.png"),
				SYZwoptexManager.getFrameRect("box/rest/day_panda2.plist",
						"13.png"),
				SYZwoptexManager.getFrameRect("box/rest/day_panda2.plist",
						"12.png"),
				SYZwoptexManager.getFrameRect("box/rest/day_panda2.plist",
						"13.png"),
				SYZwoptexManager.getFrameRect("box/rest/day_panda2.plist",
						"12.png"),
				SYZwoptexManager.getFrameRect("box/rest/day_panda2.plist",
						"13.png") }, true);
		// CallFunc looks up the method by its name string, so renaming changeTalkImg or
		// enableTouched breaks these callbacks without a compile error.
		CallFunc cf_changeImg = (CallFunc) CallFunc.make(this, "changeTalkImg")
				.autoRelease();
		CallFunc cf_able = (CallFunc) CallFunc.make(this, "enableTouched")
				.autoRelease();
		// Order matters: idle frames, then the texture swap and voice clip, then the mouth frames,
		// then a 0.5 s pause, and only then touch enabled.
		Sequence panda_seq = (Sequence) Sequence.make(panda_action,
				cf_changeImg, panda_talk_action,
				(DelayTime) DelayTime.make(0.5f).autoRelease(), cf_able)
				.autoRelease();
		runAction(panda_seq);
	}

	/**
	 * Reached both at the end of the intro and after every tap reply, so touch comes back on in
	 * both paths.
	 */
	public void enableTouched() {
		setTouchEnabled(true);
		playAnimate(0.4f, new WYRect[] {
				SYZwoptexManager.getFrameRect("box/rest/day_panda2.plist",
						"14.png"),
				SYZwoptexManager.getFrameRect("box/rest/day_panda2.plist",
						"15.png"),
				SYZwoptexManager.getFrameRect("box/rest/day_panda2.plist",
						"16.png"),
				SYZwoptexManager.getFrameRect("box/rest/day_panda2.plist",
						"17.png") }, true);
	}

	public void changeTalkImg() {
		// The texture must be replaced before the rect is set, because frame 12 is a rect inside
		// the second atlas.
		setTexture(Textures.box_rest_panda2);
		setTextureRect(SYZwoptexManager.getFrameRect(
				"box/rest/day_panda2.plist", "12.png"));
		// The clip folder follows the language: raw-zh for Chinese, raw-ja for Japanese, raw for
		// any other.
		if (LanguageUtil.isChinese()) {
			AudioManager.playEffect("box_music/raw-zh/box_rest.ogg");
		} else if (LanguageUtil.isJanpnese()) {
			AudioManager.playEffect("box_music/raw-ja/box_rest.ogg");
		} else {
			AudioManager.playEffect("box_music/raw/box_rest.ogg");
		}
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		// Touch is turned off first so that taps during the reply are ignored until enableTouched
		// runs again.
		setTouchEnabled(false);
		if (LanguageUtil.isChinese()) {
			AudioManager.playEffect("box_music/raw-zh/box_rest_short.ogg");
		} else if (LanguageUtil.isJanpnese()) {
			AudioManager.playEffect("box_music/raw-ja/box_rest_short.ogg");
		} else {
			AudioManager.playEffect("box_music/raw/box_rest_short.ogg");
		}
		// Halts the animation started by enableTouched so the talk frames are not overlaid by it.
		stopAllActions();
		// Touch is only on after the intro, so the texture is already box_rest_panda2 and these
		// day_panda2 rects match it.
		Animate panda_talk_action = getAnimate(0.5f, new WYRect[] {
				SYZwoptexManager.getFrameRect("box/rest/day_panda2.plist",
						"13.png"),
				SYZwoptexManager.getFrameRect("box/rest/day_panda2.plist",
						"12.png"),
				SYZwoptexManager.getFrameRect("box/rest/day_panda2.plist",
						"13.png") });
		CallFunc cf_able = (CallFunc) CallFunc.make(this, "enableTouched")
				.autoRelease();
		Sequence seq = (Sequence) Sequence.make(panda_talk_action,
				(DelayTime) DelayTime.make(0.1f).autoRelease(), cf_able)
				.autoRelease();
		runAction(seq);
		// Returning true marks the touch as handled by this sprite.
		return true;
	}

}
