/*
 * A night-scene panda sprite plays its voice clip while cycling frames 1 to 3, moves its mouth,
 * then goes to sleep with a growing "zzz" child sprite, and only then accepts touches. The mouth
 * animation has four frames for Chinese or Japanese and six for any other language. A tap plays an
 * explosion sound, removes the zzz child by its tag, plays a two-frame burst, shows wake and talk
 * frames with the short clip, turns touch back on and calls sleep again. Every callback is found
 * by a name string, so method names and these strings must stay in step.
 */
package com.ralbetec.jalnoren.box.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.callback.RemoveSelfCallBack;
import com.ralbetec.jalnoren.base.util.LanguageUtil;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

//小熊猫
public class BoxRestLayer_Night_Panda extends SYSprite {
	public BoxRestLayer_Night_Panda() {
		// Uses the panda atlas on box_rest_panda, placed at 44% of the base width and 45% of the
		// base height.
		super(Textures.box_rest_panda, SYZwoptexManager.getFrameRect(
				"box/rest/panda.plist", "1.png"), Const.BASE_WIDTH * 44
				/ 100, Const.BASE_HEIGHT * 45 / 100);
		setTouchEnabled(false);
		playAction();
	}

	public void playAction() {
		Animate panda_action = getAnimate(0.2f, new WYRect[] {
				SYZwoptexManager
						.getFrameRect("box/rest/panda.plist", "1.png"),
				SYZwoptexManager
						.getFrameRect("box/rest/panda.plist", "2.png"),
				SYZwoptexManager
						.getFrameRect("box/rest/panda.plist", "1.png"),
				SYZwoptexManager
						.getFrameRect("box/rest/panda.plist", "3.png"),
				SYZwoptexManager
						.getFrameRect("box/rest/panda.plist", "1.png"),
				SYZwoptexManager
						.getFrameRect("box/rest/panda.plist", "2.png"),
				SYZwoptexManager
						.getFrameRect("box/rest/panda.plist", "1.png"),
				SYZwoptexManager
						.getFrameRect("box/rest/panda.plist", "3.png"),
				SYZwoptexManager.getFrameRect("box/rest/panda.plist", "1.png") });
		// Both branches below assign this, so the null never reaches the Sequence.
		Animate panda_talk_action = null;

		// Chinese and Japanese talk in four mouth frames; every other language plays the default
		// (English) voice with six.
		if (LanguageUtil.isChinese() || LanguageUtil.isJanpnese()) {
			panda_talk_action = getAnimate(0.5f, new WYRect[] {
					SYZwoptexManager.getFrameRect("box/rest/panda.plist",
							"4.png"),
					SYZwoptexManager.getFrameRect("box/rest/panda.plist",
							"5.png"),
					SYZwoptexManager.getFrameRect("box/rest/panda.plist",
							"4.png"),
					SYZwoptexManager.getFrameRect("box/rest/panda.plist",
							"5.png") });
		} else {
			panda_talk_action = getAnimate(0.5f, new WYRect[] {
					SYZwoptexManager.getFrameRect("box/rest/panda.plist",
							"4.png"),
					SYZwoptexManager.getFrameRect("box/rest/panda.plist",
							"5.png"),
					SYZwoptexManager.getFrameRect("box/rest/panda.plist",
							"4.png"),
					SYZwoptexManager.getFrameRect("box/rest/panda.plist",
							"5.png"),
					SYZwoptexManager.getFrameRect("box/rest/panda.plist",
							"4.png"),
					SYZwoptexManager.getFrameRect("box/rest/panda.plist",
							"5.png") });
		}
		CallFunc cf_sleep = (CallFunc) CallFunc.make(this, "sleep").autoRelease();
		CallFunc cf_able = (CallFunc) CallFunc.make(this, "enableTouched")
				.autoRelease();
		CallFunc talksound = (CallFunc) CallFunc.make(this, "talksound")
				.autoRelease();
		// talksound runs first so the clip starts with the idle frames; after the mouth frames
		// come 0.5 s, sleep, then 1 s before touch is turned on.
		Sequence panda_seq = (Sequence) Sequence.make(talksound, panda_action,
				panda_talk_action,
				(DelayTime) DelayTime.make(0.5f).autoRelease(), cf_sleep,
				(DelayTime) DelayTime.make(1f).autoRelease(), cf_able)
				.autoRelease();
		runAction(panda_seq);
	}

	/**
	 * Unlike the day panda this only turns touch on; the sleep animation has its own callback.
	 */
	public void enableTouched() {
		setTouchEnabled(true);
	}

	public void talksound() {
		if (LanguageUtil.isChinese()) {
			AudioManager.playEffect("box_music/raw-zh/box_rest.ogg");
		} else if (LanguageUtil.isJanpnese()) {
			AudioManager.playEffect("box_music/raw-ja/box_rest.ogg");
		} else {
			AudioManager.playEffect("box_music/raw/box_rest.ogg");
		}
	}

	public void sleep() {
		// 在panda图片上加载zzz动画
		this.addZzz();
		// Frames 6 and 7 are the sleeping pose, played with the true flag of playAnimate.
		playAnimate(1f, new WYRect[] {
				SYZwoptexManager.getFrameRect("box/rest/panda.plist",
						"6.png"),
				SYZwoptexManager.getFrameRect("box/rest/panda.plist",
						"7.png") }, true);

	}

	/**
	 * Each call adds a fresh zzz child; the tap handler removes the previous one by tag 10 before
	 * sleep runs again.
	 */
	public void addZzz() {
		SYSprite zzz = new SYSprite(Textures.box_rest_item,
				SYZwoptexManager.getFrameRect("box/rest/night_item.plist",
						"p1.png"));
		// The offset scales with the sprite size; for a 200 by 147 sprite it lands at (125, 40).
		zzz.setPosition(getWidth() * 125 / 200, getHeight() * 40 / 147);
		zzz.setAnchor(0, 0.5f);
		// Scale starts at 0 so the zzz is invisible until the ScaleTo grows it.
		zzz.setScale(0f);
		// Tag 10 is what wyTouchesBegan passes to removeChild to find this sprite.
		zzz.setTag(10);
		this.addChild(zzz);

		// The signature string must match scaleZzz(SYSprite) exactly, and zzz is passed as its
		// argument.
		CallFunc cf = (CallFunc) CallFunc.make(new TargetSelector(this,
				"scaleZzz(com.ralbetec.jalnoren.base.SYSprite)",
				new Object[] { zzz })).autoRelease();
		// One cycle stays hidden for 1 s, grows from scale 0 to 1 over 1 s, then scaleZzz snaps it
		// back to 0; RepeatForever repeats this.
		Sequence se = (Sequence) Sequence.make(
				(DelayTime) DelayTime.make(1f).autoRelease(),
				(ScaleTo) ScaleTo.make(1f, 0f, 1f).autoRelease(), cf)
				.autoRelease();
		RepeatForever repeat = (RepeatForever) RepeatForever.make(se)
				.autoRelease();
		zzz.runAction(repeat);
	}

	public void scaleZzz(SYSprite sp) {
		// Resetting to 0 makes each repeat start from nothing again instead of from full size.
		sp.setScale(0f);
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		AudioManager.playEffect("box_music/raw/box_explode.ogg");
		setTouchEnabled(false);
		// Removes the sleeping zzz child so the burst below takes its place.
		removeChild(10, true);
		// Stops the sleep animation and any intro steps still pending on the panda itself.
		stopAllActions();
		// Sets the first sleep frame before the wake frames start.
		setTextureRect(SYZwoptexManager.getFrameRect(
				"box/rest/panda.plist", "6.png"));
		Animate ani = getAnimate(0.3f, new WYRect[] {
				SYZwoptexManager.getFrameRect(
						"box/rest/panda.plist", "8.png"),
				SYZwoptexManager.getFrameRect(
						"box/rest/panda.plist", "7.png"),
				SYZwoptexManager.getFrameRect(
						"box/rest/panda.plist", "8.png"),
				SYZwoptexManager.getFrameRect(
						"box/rest/panda.plist", "7.png") });
		Animate ani2 = getAnimate(
				0.5f,
				new WYRect[] {
						SYZwoptexManager.getFrameRect(
								"box/rest/panda.plist", "9.png"),
						SYZwoptexManager.getFrameRect(
								"box/rest/panda.plist", "10.png"),
						SYZwoptexManager.getFrameRect(
								"box/rest/panda.plist", "9.png"),
						SYZwoptexManager.getFrameRect(
								"box/rest/panda.plist", "10.png") });
		CallFunc cf_sleep = (CallFunc) CallFunc.make(this, "sleep").autoRelease();
		CallFunc cf_panda_able = (CallFunc) CallFunc.make(this, "enableTouched")
				.autoRelease();
		CallFunc cf_panda_talk_sound = (CallFunc) CallFunc.make(this, "talkShortSound").autoRelease();
		// Wake frames 8/7, then the short clip, then talk frames 9/10, touch on, and finally
		// sleep, which adds a new tagged zzz.
		Sequence se2 = (Sequence) Sequence.make(ani, cf_panda_talk_sound, ani2,
				cf_panda_able, cf_sleep).autoRelease();
		runAction(se2);

		// 添加炸了几个zzz
		SYSprite zzz = new SYSprite(Textures.box_rest_item,
				SYZwoptexManager.getFrameRect(
						"box/rest/night_item.plist", "p2.png"));
		// The burst sprite has no tag, so a later removeChild(10, true) does not touch it; it
		// plays frames p2 and p3 at the same spot as the sleeping zzz.
		Animate crash = this.getAnimate(0.4f, new WYRect[] {
				SYZwoptexManager.getFrameRect(
						"box/rest/night_item.plist", "p2.png"),
				SYZwoptexManager.getFrameRect(
						"box/rest/night_item.plist", "p3.png") });
		zzz.setAnchor(0, 0.5f);
		zzz.setPosition(getWidth() * 125 / 200, getHeight() * 40 / 147);
		this.addChild(zzz);
		zzz.runAction(crash);
		crash.setCallback(new RemoveSelfCallBack());
		return true;
	}
	
	public void talkShortSound(){
		if (LanguageUtil.isChinese()) {
			AudioManager.playEffect("box_music/raw-zh/box_rest_short.ogg");
		} else if (LanguageUtil.isJanpnese()) {
			AudioManager.playEffect("box_music/raw-ja/box_rest_short.ogg");
		} else {
			AudioManager.playEffect("box_music/raw/box_rest_short.ogg");
		}
	}
}
