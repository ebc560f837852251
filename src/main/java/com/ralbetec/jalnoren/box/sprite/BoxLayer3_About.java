/*
 * Button that opens the about page: on touch it loads the page's textures and pushes a new scene
 * holding a BoxLayer4 over the current one.
 */
package com.ralbetec.jalnoren.box.sprite;

import com.ralbetec.jalnoren.base.sprite.TouchedBtn;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.box.BoxLayer4;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.opengl.Texture2D;

/**
 * 关于按钮: 压栈打开 BoxLayer4, BoxLayer4_Back 出栈回到盒子
 */
public class BoxLayer3_About extends TouchedBtn {
	public BoxLayer3_About(Texture2D tex, float x, float y) {
		super(tex, x, y);
	}

	@Override
	public void btnTouched() {
		// The textures must be loaded before BoxLayer4 is built.
		Textures.loadBoxLayer4();
		Scene scene = Scene.make();
		scene.addChild(new BoxLayer4());
		Director.getInstance().pushScene(scene);
	}
}
