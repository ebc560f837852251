/*
 * A lock sprite counts taps: each press shakes it with a sound until release, and each release
 * snaps it back and schedules a check 2 seconds later. A new press cancels the pending check, so
 * taps less than 2 s apart add up. If the count equals RestBo.unlock_click, the check shows the
 * unlocked texture, disables the parent, refreshes playtime.ini, starts RestBo's timer and pops
 * the scene a second later; otherwise the count resets.
 */
package com.ralbetec.jalnoren.box.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.util.SDCardUtil;
import com.ralbetec.jalnoren.box.BoxConst;
import com.ralbetec.jalnoren.box.BoxTextures;
import com.ralbetec.jalnoren.box.bo.RestBo;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.utils.TargetSelector;

public class BoxRestLayer_Unlock extends SYSprite {
	/**
	 * Number of taps since the last check that did not unlock.
	 */
	int clickTime = 0;
	TargetSelector sel;
	/**
	 * The position right after construction, restored after every shake.
	 */
	float orix, oriy;

	public BoxRestLayer_Unlock(float x, float y) {
		super(Textures.box_rest_unlock1, x, y);
		this.setTouchEnabled(true);
		orix = this.getPositionX();
		oriy = this.getPositionY();

		sel = new TargetSelector(this, "testClickTimeEnd(float)",
				new Object[] { 0f });
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		// Cancelling the pending check is what lets a quick series of taps count together.
		this.unschedule(sel);
		clickTime++;
		// Each move shifts 8 units over 0.08 s from the position at press time; release resets the
		// position, so offsets do not pile up.
		MoveTo moveLeft = MoveTo.make(0.08f, getPositionX(), getPositionY(),
				getPositionX() - 8f, getPositionY());
		MoveTo moveRight = MoveTo.make(0.08f, getPositionX(), getPositionY(),
				getPositionX() + 8f, getPositionY());
		CallFunc sound = CallFunc.make(new TargetSelector(this,
				"playShakeSound(float)", new Object[] { 0f }));
		// The sound plays, then five left-right pairs follow, and RepeatForever repeats this until
		// wyTouchesEnded stops all actions.
		Sequence action = Sequence.make(sound, moveLeft, moveRight, moveLeft,
				moveRight, moveLeft, moveRight, moveLeft, moveRight, moveLeft,
				moveRight);
		RepeatForever actionShake = RepeatForever.make(action);
		this.runAction(actionShake);

		return true;
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		this.stopAllActions();
		this.setPosition(orix, oriy);
		this.scheduleOnce(sel, 2);
		return true;
	}

	public void testClickTimeEnd(float f) {
		// Equality, not at-least: with unlock_click at 5, a run of 6 taps resets the count and
		// does not unlock.
		if (clickTime == RestBo.unlock_click) {
			this.stopAllActions();
			this.setPosition(orix, oriy);
			this.setTexture(Textures.box_rest_unlock2);
			AudioManager.playEffect("box_music/raw/box_rest_unlock.mp3");
			this.getParent().setEnabled(false);
			// 修改sdcard里面的playtime.ini信息
			if (SDCardUtil.checkFileExist(BoxConst.SDCARD_ROOT_PATH, "playtime.ini")) {
				SDCardUtil.writeContent2SDCard(Long.toString(System.currentTimeMillis()), BoxConst.SDCARD_ROOT_PATH, "playtime.ini");
			}

			RestBo rb = new RestBo();
			rb.startCountTime();
			// The 1 s delay leaves time for the unlock texture and sound before the scene closes.
			this.scheduleOnce(new TargetSelector(this, "pop(float)",
					new Object[] { 0f }), 1);
		} else {
			clickTime = 0;
		}
	}

	public void pop(float f) {
		// The rest-layer textures are unloaded before the scene is popped and the background music
		// resumes.
		BoxTextures.unloadBoxRestLayer();
		AudioManager.resumeBackgroundMusic();
		Director.getInstance().popScene();
	}

	public void playShakeSound(float t) {
		AudioManager.playEffect("box_music/raw/box_rest_shake.mp3");
	}

}
