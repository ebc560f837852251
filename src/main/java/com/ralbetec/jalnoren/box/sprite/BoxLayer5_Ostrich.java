/*
 * An ostrich sprite cut from a texture atlas. Its position comes from the layout configuration,
 * and each touch restarts a six-frame animation at 0.15 s per frame.
 */
package com.ralbetec.jalnoren.box.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.types.WYRect;

public class BoxLayer5_Ostrich extends SYSprite {

	/**
	 * The rect selects this sprite's region of the shared atlas texture.
	 */
	public BoxLayer5_Ostrich(WYRect rect) {
		super(Textures.box_ostrich, rect);
		setPosition(px("BoxLayer5", "ostrich"), py("BoxLayer5", "ostrich"));
		setTouchEnabled(true);
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		// Stopping actions and resetting to the first frame makes a touch during a running
		// animation start again from frame one.
		stopAllActions();
		setTextureRect(SYZwoptexManager.getFrameRect("box/ostrich.plist",
				"ostrich1.png"));
		playAnimate(0.15f, new WYRect[] {
				SYZwoptexManager.getFrameRect("box/ostrich.plist",
						"ostrich1.png"),
				SYZwoptexManager.getFrameRect("box/ostrich.plist",
						"ostrich2.png"),
				SYZwoptexManager.getFrameRect("box/ostrich.plist",
						"ostrich3.png"),
				SYZwoptexManager.getFrameRect("box/ostrich.plist",
						"ostrich4.png"),
				SYZwoptexManager.getFrameRect("box/ostrich.plist",
						"ostrich5.png"),
				SYZwoptexManager.getFrameRect("box/ostrich.plist",
						"ostrich6.png") });
		// Returning true keeps the touch for this sprite.
		return true;
	}
}
