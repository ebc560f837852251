/*
 * Builds touchable buttons from frames of the welcome/btn.plist sheet and acts on release by type:
 * type 1 returns to the welcome layer, types 2 and 4 open the game layer, and type 3 toggles
 * background music. The static soundOn flag is shared by every Btn, so a newly made sound button
 * shows and applies whatever state earlier buttons left. Pressing greys the sprite and plays a
 * click; releasing restores full colour before acting.
 */
package com.ralbetec.jalnoren.babyhospital.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.babyhospital.CommentConst;
import com.ralbetec.jalnoren.babyhospital.R;
import com.ralbetec.jalnoren.babyhospital.layer.WelcomeLayer;
import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYRect;

public class Btn extends SYSprite {

	/**
	 * Shared across all instances and read by make(), so the sound state persists between screens
	 * that create new buttons.
	 */
	public static boolean soundOn = true;
	int type = 0;

	private Btn(WYRect rect, float x, float y, int type) {
		super(Textures.btn, rect, x, y);
		this.type = type;
		this.setTouchEnabled(true);
	}

	/**
	 * btn按钮工厂
	 * 
	 * @param type
	 *            1为主页按钮，2、4为开始按钮，3为音乐按钮
	 */
	public static Btn make(float x, float y, int type) {
		WYRect rect = null;
		if (type == 1) {
			rect = SYZwoptexManager.getFrameRect("welcome/btn.plist", "home.png");
		} else if (type == 2) {
			rect = SYZwoptexManager.getFrameRect("welcome/btn.plist", "play.png");
		} else if (type == 3) {
			// Building a sound button also sets the background volume, so the audio matches the
			// icon even before any tap.
			if (soundOn) {
				rect = SYZwoptexManager.getFrameRect("welcome/btn.plist", "sound_on.png");
				AudioManager.setBackgroundVolume(1);
			} else {
				rect = SYZwoptexManager.getFrameRect("welcome/btn.plist", "sound_off.png");
				AudioManager.setBackgroundVolume(0);
			}
		} else if (type == 4) {
			rect = SYZwoptexManager.getFrameRect("welcome/btn.plist", "play.png");
		}

		return new Btn(rect, x, y, type);
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		AudioManager.playEffect(R.raw.box_click);
		// Greys the button to 150,150,150 as press feedback; wyTouchesEnded resets it to white.
		this.setColor(WYColor3B.make(150, 150, 150));
		return true;
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		this.setColor(WYColor3B.make(255, 255, 255));
		if (type == 1) {
			AudioManager.stopBackgroundMusic();
			SYBo sy = new SYBo();
			sy.gotoLayer(new WelcomeLayer());
		} else if (type == 2) {
			SYBo sy = new SYBo();
			// The game layer is loaded by method name without releasing current resources; the
			// button is then disabled so later taps on it are ignored.
			sy.gotoLayer(this, "GameLayer", "loadGameLayer", REALSE_ALL_NOT, LOADING_NOT);
			this.setEnabled(false);
		} else if (type == 3) {
			if (soundOn) {
				AudioManager.setBackgroundVolume(0);
				this.setTextureRect(SYZwoptexManager.getFrameRect("welcome/btn.plist", "sound_off.png"));
			} else {
				AudioManager.setBackgroundVolume(1);
				this.setTextureRect(SYZwoptexManager.getFrameRect("welcome/btn.plist", "sound_on.png"));
			}
			soundOn = !soundOn;
		} else if (type == 4) {
			SYBo sy = new SYBo();
			// After the fourth trouble the win layer is shown instead of another game round; both
			// paths release all current resources.
			if (CommentConst.INTROUBLES_TIMES == 4) {
				sy.gotoLayer(this, "GameWinLayer", "loadGameWinLayer", REALSE_ALL, LOADING_NOT);
			} else {
				sy.gotoLayer(this, "GameLayer", "loadGameLayer", REALSE_ALL, LOADING_NOT);
			}

		}
		return true;
	}

}
