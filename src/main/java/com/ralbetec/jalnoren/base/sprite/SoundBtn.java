/*
 * Sprite button that toggles background music between full and zero volume. It shows either one of
 * two textures or one of two regions of a single texture. The on/off state lives in the static
 * soundOn, so it carries over to every button built later, and each make call sets the volume to
 * match before building. A touch dims the button and plays a click; release, cancel or pointer-end
 * then flips the state once.
 */
package com.ralbetec.jalnoren.base.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.babyhospital.R;
import com.ralbetec.jalnoren.base.SYSprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYRect;

public class SoundBtn extends SYSprite {

	public static boolean soundOn = true;

	Texture2D textOn;
	Texture2D textOff;

	WYRect soundoffRect;
	WYRect soundonRect;
	
	/**
	 * Set on touch start and cleared on release. A second began event before release neither
	 * replays the click nor dims again, and an end with no start does nothing.
	 */
	boolean isclick = false;

	private SoundBtn(Texture2D text, Texture2D textOn, Texture2D textOff,
			float x, float y) {
		super(text, x, y);
		this.textOn = textOn;
		this.textOff = textOff;
		setTouchEnabled(true);
	}

	private SoundBtn(Texture2D text, WYRect pickRect,
			WYRect soundonRect, WYRect soundoffRect, float x, float y) {
		super(text, pickRect, x, y);
		this.soundoffRect = soundoffRect;
		this.soundonRect = soundonRect;
		setTouchEnabled(true);
	}

	public static SoundBtn make(Texture2D text, WYRect soundonRect,
			WYRect soundoffRect, float x, float y) {

		WYRect pickRect = null;
		if (soundOn) {
			pickRect = soundonRect;
			AudioManager.setBackgroundVolume(1.0f);
		} else {
			pickRect = soundoffRect;
			AudioManager.setBackgroundVolume(0.0f);
		}

		return new SoundBtn(text, pickRect, soundonRect, soundoffRect, x, y);
	}

	public static SoundBtn make(Texture2D textOn, Texture2D textOff, float x,
			float y) {
		Texture2D text = null;

		if (soundOn) {
			text = textOn;
			AudioManager.setBackgroundVolume(1.0f);
		} else {
			text = textOff;
			AudioManager.setBackgroundVolume(0.0f);
		}

		return new SoundBtn(text, textOn, textOff, x, y);

	}

	public boolean wyTouchesBegan(MotionEvent event) {
		if (!isclick){
			isclick = true;
			AudioManager.playEffect(R.raw.box_click);
			setColor(WYColor3B.make(150, 150, 150));
		}
		return true;
	}
	
	public void handleTouchesEnd(MotionEvent event){
		if (isclick){
			isclick = false;
			setColor(WYColor3B.make(255, 255, 255));
			// Only the two-texture make fills both textures; the region make leaves them null and
			// swaps the texture rect instead. No hit test is made, so releasing anywhere toggles.
			if (textOn != null && textOff != null) {
				if (soundOn) {
					AudioManager.setBackgroundVolume(0.0f);
					setTexture(textOff);
				} else {
					AudioManager.setBackgroundVolume(1.0f);
					setTexture(textOn);
				}
				SoundBtn.soundOn = !SoundBtn.soundOn;
			} else {
				if (SoundBtn.soundOn) {
					AudioManager.setBackgroundVolume(0.0f);
					this.setTextureRect(soundoffRect);
				} else {
					AudioManager.setBackgroundVolume(1.0f);
					this.setTextureRect(soundonRect);
				}
				SoundBtn.soundOn = !SoundBtn.soundOn;
			}
		}
	}

	public boolean wyTouchesEnded(MotionEvent event) {
		handleTouchesEnd(event);
		return true;
	}

	public boolean wyTouchesCancelled(MotionEvent event) {
		handleTouchesEnd(event);
		return true;
	}

	public boolean wyTouchesPointerEnded(MotionEvent event) {
		handleTouchesEnd(event);
		return true;
	}
}
