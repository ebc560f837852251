// Stand-in for WiEngine (com.wiyun.engine): the game's view; draws nothing, reports its size to the Director and hands it the touches; written from the game's callers.
package com.wiyun.engine.opengl;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.wiyun.engine.nodes.Director;

public class WYGLSurfaceView extends View {
	public WYGLSurfaceView(Context context) {
		super(context);
		Director.attach(context);
		setFocusableInTouchMode(true);
		requestFocus();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return keyCode == KeyEvent.KEYCODE_BACK && Director.getInstance().back() || super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		Director.getInstance().surfaceChanged(w, h);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		Director.getInstance().touch(event);
		return true;
	}
}
