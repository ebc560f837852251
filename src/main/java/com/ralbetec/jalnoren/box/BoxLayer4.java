/*
 * About screen; BoxLayer4Bo builds all of its content from the constructor: background, buttons,
 * feedback entry, logo and info.
 */
package com.ralbetec.jalnoren.box;

import com.ralbetec.jalnoren.base.SYLayer;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.box.bo.BoxLayer4Bo;

/**
 * 关于我们(由 BoxLayer3_About 压栈打开, BoxLayer4_Back 出栈返回)
 */
public class BoxLayer4 extends SYLayer {
	BoxLayer4Bo bo = new BoxLayer4Bo(this);

	public BoxLayer4() {
		bo.addBackground(Textures.box_aboutme, this);
		bo.addButton();
		bo.addFeedBack();
		bo.addWiyunLogo();
		bo.addInfo();
	}
}
