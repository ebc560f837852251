/*
 * Abstract sprite button that calls btnTouched only when a touch that began on it is released
 * inside its bounds. Pressing plays a click, dims the sprite and pauses its actions. Release,
 * cancel or pointer-end restores the colour, resumes the actions, then hit-tests the release
 * point.
 */
package com.ralbetec.jalnoren.base.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.babyhospital.R;
import com.ralbetec.jalnoren.base.SYSprite;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

public abstract class TouchedBtn extends SYSprite {

	boolean clicked = false;

	public TouchedBtn(Texture2D texure) {
		super(texure);
		setTouchEnabled(true);
	}

	public TouchedBtn(Texture2D texure, float x, float y) {
		super(texure, x, y);
		setTouchEnabled(true);
	}

	public TouchedBtn(Texture2D texure, WYRect pickRect) {
		super(texure, pickRect);
		setTouchEnabled(true);
	}

	public TouchedBtn(Texture2D texure,
			WYRect pickRect, float x, float y) {
		super(texure, pickRect, x, y);
		setTouchEnabled(true);
	}

	public boolean wyTouchesBegan(MotionEvent event) {
		AudioManager.playEffect(R.raw.box_click);
		setColor(WYColor3B.make(150, 150, 150));
		pauseAllActions(true);
		clicked = true;
		return true;
	}

	/**
	 * Returns true to keep consuming the touch while it moves; nothing tracks the finger.
	 */
	public boolean wyTouchesMoved(MotionEvent event) {
		return true;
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

	public void handleTouchesEnd(MotionEvent event) {
		if (clicked) {
			setColor(WYColor3B.make(255, 255, 255));
			Director director = Director.getInstance();
			// Event coordinates are in screen space and are converted to GL space before hitTest.
			// A press dragged off the sprite and released outside restores it without firing
			// btnTouched.
			WYPoint p = director.convertToGL(event.getX(), event.getY());
			resumeAllActions();
			if (hitTest(p.x, p.y)) {
				btnTouched();
			}
			clicked = false;
		}
	}

	public abstract void btnTouched();
}
