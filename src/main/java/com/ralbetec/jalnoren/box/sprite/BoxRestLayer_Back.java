/*
 * The back button of the rest screen. A press dims and shrinks the button and stops the rest
 * prompt sound in all three language folders. On release the button is restored, and then one of
 * two things happens. If RestBo.unlockEnabled is set, an unlock overlay opens beside the given
 * layer. Otherwise, if the release is on the button, the rest textures are unloaded, music
 * resumes, playtime.ini is stamped, the play timer restarts and the scene is popped.
 * closeUnlockLayer removes the overlay and turns the layer back on.
 */
package com.ralbetec.jalnoren.box.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.SYButton;
import com.ralbetec.jalnoren.base.SYLayer;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.util.LanguageUtil;
import com.ralbetec.jalnoren.base.util.SDCardUtil;
import com.ralbetec.jalnoren.box.BoxConst;
import com.ralbetec.jalnoren.box.BoxTextures;
import com.ralbetec.jalnoren.box.bo.RestBo;
import com.wiyun.engine.nodes.ColorLayer;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYColor4B;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.utils.TargetSelector;

public class BoxRestLayer_Back extends SYSprite {

	/**
	 * The layer this button belongs to. It is disabled while the unlock overlay is shown, and the
	 * overlay is added to its parent.
	 */
	SYLayer layer;
	/**
	 * The overlay is rebuilt on every release while unlock is enabled; closeUnlockLayer removes
	 * the most recent one.
	 */
	SYLayer unlockLayer;

	public BoxRestLayer_Back(SYLayer layer) {
		super(Textures.box_rest_back);
		this.layer = layer;
		// The button sits at 12% of the base width and 88% of the base height.
		setPosition(Const.BASE_WIDTH * 12 / 100, Const.BASE_HEIGHT * 88 / 100);
		setTouchEnabled(true);
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		AudioManager.playEffect("box_music/raw/box_click.ogg");
		// All three language variants are stopped because nothing here tracks which one is
		// playing.
		AudioManager.stopEffect("box_music/raw/box_rest_short.ogg");
		AudioManager.stopEffect("box_music/raw-zh/box_rest_short.ogg");
		AudioManager.stopEffect("box_music/raw-ja/box_rest_short.ogg");

		setColor(WYColor3B.make(150, 150, 150));
		// Shrinking to five sixths is undone on release by multiplying by six fifths. For example,
		// 1.2 becomes 1.0 and then goes back to 1.2, up to float rounding.
		setScale(getScale() / 6 * 5);
		return true;
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		setColor(WYColor3B.make(255, 255, 255));
		setScale(getScale() / 5 * 6);

		if (RestBo.unlockEnabled) {
			// Disabling the underlying layer keeps its touches from acting while the overlay is
			// up.
			layer.setEnabled(false);

			unlockLayer = new SYLayer();
			// A half-transparent grey fill lies behind the overlay's panel.
			unlockLayer.addChild(ColorLayer.make(WYColor4B.make(125, 125, 125,
					125)));

			SYSprite bg = new SYSprite(Textures.box_rest_unlock_bg,
					Const.BASE_WIDTH / 2, Const.BASE_HEIGHT / 2);
			unlockLayer.addChild(bg);

			SYSprite word = new SYSprite(Textures.box_rest_unlock_word,
					Const.BASE_WIDTH * 0.38f, Const.BASE_HEIGHT / 2);
			unlockLayer.addChild(word);

			SYSprite time = new SYSprite(Textures.box_rest_unlock_num);
			time.setPosition(Const.BASE_WIDTH * 0.33f, Const.BASE_HEIGHT / 2);
			// For Japanese, the number is moved left and up.
			if (LanguageUtil.isJanpnese()) {
				time.setPosition(Const.BASE_WIDTH * 0.24f, Const.BASE_HEIGHT * 0.6f);
			}

			unlockLayer.addChild(time);

			// closeUnlockLayer is named by string, so the method must keep the signature
			// closeUnlockLayer(float).
			SYButton btn = SYButton.make(Textures.box_rest_unlock_close,
					new TargetSelector(this, "closeUnlockLayer(float)",
							new Object[] { 0f }));
			btn.setPosition(Const.BASE_WIDTH * 0.75f, Const.BASE_HEIGHT * 0.67f);
			unlockLayer.addChild(btn);

			unlockLayer.addChild(new BoxRestLayer_Unlock(Const.BASE_WIDTH * 0.61f,
					Const.BASE_HEIGHT / 2));

			// The overlay is added to the layer's parent, not to the disabled layer itself.
			layer.getParent().addChild(unlockLayer);
		} else {
			// Touch coordinates are converted to GL space before the hit test, so a release off
			// the button does nothing.
			WYPoint point = Director.getInstance().convertToGL(
					event.getX(), event.getY());
			if (hitTest(point.x, point.y)) {
				BoxTextures.unloadBoxRestLayer();
				AudioManager.resumeBackgroundMusic();
				// The current time in milliseconds is written as text, and only when playtime.ini
				// already exists.
				if (SDCardUtil.checkFileExist(BoxConst.SDCARD_ROOT_PATH,
						"playtime.ini")) {
					SDCardUtil.writeContent2SDCard(System.currentTimeMillis()
							+ "", BoxConst.SDCARD_ROOT_PATH, "playtime.ini");
				}
				// A new RestBo restarts the play-time count before the rest scene is popped.
				RestBo bo = new RestBo();
				bo.startCountTime();
				Director.getInstance().popScene();
			}
		}
		return true;
	}

	public void closeUnlockLayer(float t) {
		// The overlay is removed from the parent it was added to, and touches go back to the
		// layer. This needs an overlay to have been built first.
		unlockLayer.getParent().removeChild(unlockLayer, false);
		layer.setEnabled(true);
	}
}
