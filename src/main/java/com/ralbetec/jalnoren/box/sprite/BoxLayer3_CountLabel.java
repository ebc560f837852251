/*
 * Badge sprite showing a count: the background frame comes from the countLabel atlas, and an
 * atlas-digit label is centred on it.
 */
package com.ralbetec.jalnoren.box.sprite;

import com.ralbetec.jalnoren.base.SYAtlasLabel;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.nodes.AtlasLabel;

/**
 * 指路牌上的角标: 该分类没有安装的应用数
 */
public class BoxLayer3_CountLabel extends SYSprite {

	public static BoxLayer3_CountLabel make(float x, float y, int count) {
		return new BoxLayer3_CountLabel(x, y, count);
	}

	BoxLayer3_CountLabel(float x, float y, int count) {
		super(Textures.box_countLable, SYZwoptexManager.getFrameRect("box/countLabel.plist", "bg.png"), x, y);
		// Each character in createValues maps to the frame name at the same index in createkeys,
		// so a count of 12 draws frames 1.png and 2.png.
		AtlasLabel num = new SYAtlasLabel(String.valueOf(count), Textures.box_countLable, "box/countLabel.plist") {
			protected char[] createValues() {
				return "0123456789".toCharArray();
			}

			protected String[] createkeys() {
				return new String[] { "0.png", "1.png", "2.png", "3.png", "4.png", "5.png", "6.png", "7.png", "8.png", "9.png" };
			}
		}.make();
		num.setPosition(getWidth() / 2, getHeight() / 2);
		addChild(num);
	}
}
