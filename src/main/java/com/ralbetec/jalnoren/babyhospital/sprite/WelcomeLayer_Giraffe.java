/*
 * Shows a scaled giraffe sprite on the welcome screen. It plays a four-frame animation when
 * created and again on each touch. Touch is switched off while the animation runs and is turned
 * back on one second later by a scheduled callback.
 */
package com.ralbetec.jalnoren.babyhospital.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.babyhospital.R;
import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

public class WelcomeLayer_Giraffe extends SYSprite { //长颈鹿
	public static SYSprite fromInt(int ptr) {
		return create(ptr);
	}
	
	public WelcomeLayer_Giraffe(float posx, float posy) {
		super (Textures.giraffeWel,SYZwoptexManager.getFrameRect("welcome/giraffe.plist", "giraffe1.png"),posx,posy);
		setScale(1.3f);
		play();
	}

	private void play(){
		setTouchEnabled(false);
		playAnimate(0.2f,
				new WYRect[]{SYZwoptexManager.getFrameRect("welcome/giraffe.plist", "giraffe2.png"),
				SYZwoptexManager.getFrameRect("welcome/giraffe.plist", "giraffe3.png"),
				SYZwoptexManager.getFrameRect("welcome/giraffe.plist", "giraffe4.png"),
				SYZwoptexManager.getFrameRect("welcome/giraffe.plist", "giraffe5.png")}, false, false);
		// The four frames at 0.2 s each take 0.8 s, so turning touch back on after 1.0 s keeps
		// taps from restarting the animation while it plays. The selector string must match
		// setTouchEnabledTrue's signature exactly.
		scheduleOnce(new TargetSelector(this,"setTouchEnabledTrue(float)",new Object[]{0.0f}),1.0f);
	}
	
	public void setTouchEnabledTrue(float delay){
		setTouchEnabled(true);
	}
	@Override
	public boolean wyTouchesBegan (final MotionEvent event) {		
		// The giraffe sound is delayed 0.6 s through a one-shot timer, while the click plays at
		// once.
		new SYBo().playEffect(R.raw.welcomegiraffe, 0.6f);
		AudioManager.playEffect(R.raw.box_click);
		play();
		return true;
	}

	protected  WelcomeLayer_Giraffe(int ptr) {
		super (ptr);
	}

	public static WelcomeLayer_Giraffe create(int ptr) {
		// A zero native pointer yields null instead of a wrapper.
		if (ptr == 0) {
			return null;
		} else {
			return new WelcomeLayer_Giraffe(ptr);
		}
	}

}
