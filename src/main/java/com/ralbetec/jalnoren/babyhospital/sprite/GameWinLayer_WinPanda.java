/*
 * Shows a two-frame winning panda that swallows touches. Construction only places and scales it.
 * The animation starts when happy() is called, and touches are enabled through
 * setTouchEnabledTure().
 */
package com.ralbetec.jalnoren.babyhospital.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.types.WYRect;

public class GameWinLayer_WinPanda extends SYSprite {
	public GameWinLayer_WinPanda(float x, float y) {
		super(Textures.winPanda, SYZwoptexManager.getFrameRect("gamewin/winpanda.plist", "win1.png"), x, y);
		setScale(1.4f);
	}

	public void happy() {

		playAnimate(0.15f, new WYRect[] { SYZwoptexManager.getFrameRect("gamewin/winpanda.plist", "win1.png"),
				SYZwoptexManager.getFrameRect("gamewin/winpanda.plist", "win2.png") }, true, true);
	}
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		return true;
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		return true;
	}

	public void setTouchEnabledTure() {
		this.setTouchEnabled(true);
	}
}
