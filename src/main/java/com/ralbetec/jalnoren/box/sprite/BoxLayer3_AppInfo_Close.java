/*
 * Close button for the app-info panel. A touch grays it and plays a click. Release restores the
 * color and re-enables the siblings tagged 100 to 112 in the panel's parent. The panel then
 * shrinks to zero over 0.3 seconds and is removed by a callback.
 */
package com.ralbetec.jalnoren.box.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.callback.RemoveSelfCallBack;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYPoint;

public class BoxLayer3_AppInfo_Close extends SYSprite {

	WYPoint point;

	public BoxLayer3_AppInfo_Close(WYPoint point, float x, float y) {
		super(Textures.box_close);
		setPosition(x, y);
		this.point = point;
		setTouchEnabled(true);
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		setColor(WYColor3B.make(150, 150, 150));
		AudioManager.playEffect("box_music/raw/box_click.ogg");
		return true;
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		setColor(WYColor3B.make(255, 255, 255));
		// 重新启用所有应用的触摸
		for (int i = 100; i <= 112; i++) {
			if (getParent().getParent().getChild(i) != null)
				getParent().getParent().getChild(i).setEnabled(true);
		}
		// 移出应用介绍对象
		ScaleTo scaleTo = (ScaleTo) ScaleTo.make(0.3F, 1.0F, 0.0F).autoRelease();
		getParent().runAction(scaleTo);
		// The callback is set after runAction but before the 0.3-second shrink can finish.
		scaleTo.setCallback(new RemoveSelfCallBack());
		return true;
	}

	/**
	 * 移出应用介绍对象
	 */
	public void removeAppInfo() {
		// Removes the whole panel, not the button, from the panel's own parent.
		getParent().getParent().removeChild(getParent(), true);
	}

}
