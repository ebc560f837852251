/*
 * Builds the intro sprite from 41 textures read by reflection. It plays a voice clip chosen by
 * language plus two more sound effects. After 4.1 s it hands over to a station layer, which is
 * picked from this app's category in the catalog database.
 */
package com.ralbetec.jalnoren.box;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.SYLayer;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.util.LanguageUtil;
import com.ralbetec.jalnoren.box.bo.DataBaseBo;
import com.ralbetec.jalnoren.box.bo.IoBo;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.utils.TargetSelector;

/**
 * 盒子开机动画: 41帧 box/start, 然后进入本应用所在的站(BoxLayer3或BoxLayer32)
 */
public class BoxLayer2 extends SYLayer {
	/**
	 * Used here only for its sound and layer-switching helpers.
	 */
	SYBo bo = new SYBo();

	public BoxLayer2() {
		Texture2D[] frames = new Texture2D[41];
		for (int i = 0; i < frames.length; i++) {
			try {
				// Each frame is read from a static field by name, box_jalnoren_1 up to
				// box_jalnoren_41. A missing field leaves a null frame, and the error is only
				// printed.
				frames[i] = (Texture2D) BoxTextures.class.getField("box_jalnoren_" + (i + 1)).get(null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		SYSprite start = new SYSprite(frames[0], true);
		start.setPosition(Const.BASE_WIDTH / 2, Const.BASE_HEIGHT / 2);
		// 帧按 800_480 加载, 1280*768 时放大1.6倍铺满
		if (Const.BASE_WIDTH * Const.BASE_HEIGHT == 983040) {
			start.setScale(1.6f);
		}
		addChild(start);
		// 停在最后一帧
		start.runAction(start.getAnimate(0.1f, frames, true));

		if (LanguageUtil.isChinese()) {
			AudioManager.playEffect("box_music/raw-zh/box_jalnoren.ogg");
		} else {
			AudioManager.playEffect("box_music/raw/box_jalnoren.ogg");
		}
		bo.playEffect("box_music/raw/box_jump1.ogg", 1.5f);
		bo.playEffect("box_music/raw/box_jump2.ogg", 2.5f);
		// 4.1 s is 41 frames at 0.1 s each, so the switch comes as the animation reaches its last
		// frame.
		scheduleOnce(new TargetSelector(this, "gotoBoxLayer3(float)", new Object[] { 0.0f }), 4.1f);
	}

	/**
	 * 与 SYBo.goBackBox 同样的规则(不播放点击声): 本应用的分类>=7 进入 BoxLayer32, 否则 BoxLayer3
	 */
	public void gotoBoxLayer3(float t) {
		// getAppType returns 0 for an app that is not in the catalog, and 0 leads to BoxLayer3.
		String station = new DataBaseBo().getAppType(IoBo.PACKAGE_NAME) >= 7 ? "BoxLayer32" : "BoxLayer3";
		bo.gotoLayer(this, station, "loadBoxLayer3", REALSE_ALL, LOADING_NOT);
	}
}
