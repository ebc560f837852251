/*
 * A touchable panda sprite that plays a language-specific sound and a frame animation when
 * touched. The number of frames depends on a stored preference keyed by the current language: a
 * missing or "0" value plays five frames, "1" or "2" plays four, and "3" plays two. Any other
 * value only resets the texture and plays nothing.
 */
package com.ralbetec.jalnoren.box.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.util.LanguageUtil;
import com.ralbetec.jalnoren.base.util.SharedPreUtil;
import com.ralbetec.jalnoren.box.bo.DataBaseBo;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;

import org.apache.commons.lang.StringUtils;

public class BoxLayer3_Panda extends SYSprite {
	public BoxLayer3_Panda(float x, float y) {
		super(Textures.box_panda1, x, y);
		// Anchoring at the bottom centre makes the given y the line the panda stands on.
		setAnchor(0.5f, 0f);
		setTouchEnabled(true);
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {

		// Chinese and Japanese each have their own sound folder. Every other language falls back
		// to the default raw folder.
		if (LanguageUtil.isChinese()) {
			AudioManager.playEffect("box_music/raw-zh/box_kiki.ogg");
		}else if (LanguageUtil.isJanpnese())
		{
			AudioManager.playEffect("box_music/raw-ja/box_kiki.ogg");
		}else {
			AudioManager.playEffect("box_music/raw/box_kiki.ogg");
		}
		playAnimate();
		return true;
	}

	public void playAnimate() {
		// Stopping running actions and resetting to the first frame lets a repeated touch restart
		// the animation instead of layering a second one over it.
		stopAllActions();
		setTexture(Textures.box_panda1);
		// The key joins "bg_" with the language, so each language keeps its own value.
		String value = SharedPreUtil.getValue("bg_" + DataBaseBo.getLanguage());
		if (StringUtils.isEmpty(value) || "0".equals(value)) {
			playAnimate(0.3f, new Texture2D[] { Textures.box_panda1,
					Textures.box_panda2, Textures.box_panda3,
					Textures.box_panda4, Textures.box_panda5 });
		} else if ("1".equals(value)) {
			playAnimate(0.3f, new Texture2D[] { Textures.box_panda1,
					Textures.box_panda2, Textures.box_panda3,
					Textures.box_panda4 });
		} else if ("2".equals(value)) {
			playAnimate(0.3f, new Texture2D[] { Textures.box_panda1,
					Textures.box_panda2, Textures.box_panda3,
					Textures.box_panda4 });
		} else if ("3".equals(value)) {
			playAnimate(0.3f, new Texture2D[] { Textures.box_panda1,
					Textures.box_panda2 });
		}

	}

}
