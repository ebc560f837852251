/*
 * Bird that flaps when touched: each touch cancels running actions, resets to the first frame,
 * plays the bird sound and runs a four-frame animation alternating the two bird textures.
 */
package com.ralbetec.jalnoren.box.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;

public class BoxLayer3_Bird extends SYSprite{

	public BoxLayer3_Bird(float x , float y) {
		super(Textures.box_bird1, x, y);
		setAnchor(0.5f, 0);
		setTouchEnabled(true);
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		stopAllActions();
		setTexture(Textures.box_bird1);
		AudioManager.playEffect("box_music/raw/box_bird.ogg");
		playAnimate(0.2F, new Texture2D[]{Textures.box_bird1,Textures.box_bird2,Textures.box_bird1,Textures.box_bird2});
		return true;
	}
	
}
