/*
 * Shows the thermometer readout and animates it between frames thermometer2 and thermometer12 of
 * the game/fever/thermometer.plist sheet. Both frame arrays are looked up when each instance is
 * built and hold the same eleven frames in opposite orders, so one method plays the reading one
 * way and the other plays it back.
 */
package com.ralbetec.jalnoren.babyhospital.sprite;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class FeverLayer_Display extends SYSprite {

	WYRect[] displayReduceRect = SYZwoptexManager.getFrameRects("game/fever/thermometer.plist", new String[] {
			"thermometer2.png", "thermometer3.png", "thermometer4.png", "thermometer5.png", "thermometer6.png",
			"thermometer7.png", "thermometer8.png", "thermometer9.png", "thermometer10.png", "thermometer11.png",
			"thermometer12.png" });

	/**
	 * Same eleven frames as displayReduceRect but reversed, from thermometer12 to thermometer2;
	 * changeDisplayPlus plays this order.
	 */
	WYRect[] displayPlusRect = SYZwoptexManager.getFrameRects("game/fever/thermometer.plist", new String[] {
			"thermometer12.png", "thermometer11.png", "thermometer10.png", "thermometer9.png", "thermometer8.png",
			"thermometer7.png", "thermometer6.png", "thermometer5.png", "thermometer4.png", "thermometer3.png",
			"thermometer2.png", });

	public FeverLayer_Display(Texture2D tex, WYRect rect, float x, float y) {
		super(tex, rect, x, y);
	}

	public void changeDisplayReduce() {
		// Each frame is shown for 0.2 s, so the eleven-frame run takes about 2.2 s.
		playAnimate(0.2f, displayReduceRect, false, true);
	}

	public void changeDisplayPlus() {
		playAnimate(0.2f, displayPlusRect, false, true);
	}

}
