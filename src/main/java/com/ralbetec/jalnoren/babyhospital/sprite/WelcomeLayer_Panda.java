/*
 * Shows a scaled panda sprite on the welcome screen. On creation and on each touch it plays its
 * sound after 0.2 s and an eleven-frame animation that alternates two poses. Touch stays off until
 * a scheduled callback turns it back on two seconds later.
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

public class WelcomeLayer_Panda extends SYSprite { //熊猫
	public static SYSprite fromInt(int ptr) {
		return create(ptr);
	}
	
	public WelcomeLayer_Panda(float posx, float posy) {
		super (Textures.panda,SYZwoptexManager.getFrameRect("welcome/panda.plist", "panda1.png"),posx,posy);
		setScale(1.3f);
		play();
	}

	private void play(){
		setTouchEnabled(false);
		// The sound is started inside play, so it sounds both when the sprite is constructed and
		// on every touch.
		new SYBo().playEffect(R.raw.welcomepanda,0.2f);	
		playAnimate(0.2f,
				new WYRect[]{SYZwoptexManager.getFrameRect("welcome/panda.plist", "panda2.png"),
				SYZwoptexManager.getFrameRect("welcome/panda.plist", "panda1.png"),
				SYZwoptexManager.getFrameRect("welcome/panda.plist", "panda2.png"),
				SYZwoptexManager.getFrameRect("welcome/panda.plist", "panda1.png"),
				SYZwoptexManager.getFrameRect("welcome/panda.plist", "panda2.png"),
				SYZwoptexManager.getFrameRect("welcome/panda.plist", "panda1.png"),
				SYZwoptexManager.getFrameRect("welcome/panda.plist", "panda2.png"),
				SYZwoptexManager.getFrameRect("welcome/panda.plist", "panda1.png"),
				SYZwoptexManager.getFrameRect("welcome/panda.plist", "panda2.png"),
				SYZwoptexManager.getFrameRect("welcome/panda.plist", "panda1.png"),
				SYZwoptexManager.getFrameRect("welcome/panda.plist", "panda2.png")}, false, true); 
		// Eleven frames at 0.2 s last 2.2 s, so touch comes back 0.2 s before the animation ends.
		// The selector string must name setTouchEnabledTrue with its float parameter.
		scheduleOnce(new TargetSelector(this,"setTouchEnabledTrue(float)",new Object[]{0.0f}),2f);
	}
	
	public void setTouchEnabledTrue(float delay){
		setTouchEnabled(true);
	}

	
	@Override
	public boolean wyTouchesBegan (final MotionEvent event) {
		// Only the click plays here, because the panda sound comes from play.
		AudioManager.playEffect(R.raw.box_click);
		play();
		return true;
	}

	protected  WelcomeLayer_Panda(int ptr) {
		super (ptr);
	}

	public static WelcomeLayer_Panda create(int ptr) {
		if (ptr == 0) {
			return null;
		} else {
			return new WelcomeLayer_Panda(ptr);
		}
	}

}
