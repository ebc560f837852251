/*
 * A back button sprite that turns grey on press and, on release, restores its colour and pops the
 * current scene, returning to the previous one.
 */
package com.ralbetec.jalnoren.box.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYColor3B;

public class BoxLayer4_Back extends SYSprite {
	public BoxLayer4_Back(float x, float y) {
		super(Textures.box_back, x, y);
		setTouchEnabled(true);
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		AudioManager.playEffect("box_music/raw/box_click.ogg");
		// The grey tint shows the press; the end handler sets it back to full white.
		setColor(WYColor3B.make(150, 150, 150));
		return true;
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		setColor(WYColor3B.make(255, 255, 255));
		// The release point is not checked against the sprite's bounds before the scene is popped.
		Director.getInstance().popScene();
		return true;
	}
}
