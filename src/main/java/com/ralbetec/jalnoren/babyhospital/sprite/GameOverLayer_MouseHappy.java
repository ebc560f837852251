/*
 * Plays the mouse's laughing celebration on the game-over screen and then leaves it. The
 * constructor scales the sprite by 1.4 without mirroring it and calls happy(). happy() plays a
 * laugh, runs a five-frame animation and schedules addCurtain at 1.5 seconds and gotoGameLayer at
 * 2.4 seconds. CommentConst.INTROUBLES_TIMES decides the outcome: below 4, the curtain closes and
 * the game layer reloads; at exactly 4, the win screen loads.
 */
package com.ralbetec.jalnoren.babyhospital.sprite;

import com.ralbetec.jalnoren.babyhospital.CommentConst;
import com.ralbetec.jalnoren.babyhospital.R;
import com.ralbetec.jalnoren.babyhospital.business.GameOverLayerBo;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

public class GameOverLayer_MouseHappy extends SYSprite {
	GameOverLayerBo gameOverLayerBo;

	public GameOverLayer_MouseHappy(GameOverLayerBo gameOverLayerBo, float x,
			float y) {
		super(Textures.happyMouse,
				SYZwoptexManager.getFrameRect("gameover/happymouse.plist",
						"happymouse1.png"), x, y);
		this.gameOverLayerBo = gameOverLayerBo;
		setScale(1.4f);
		happy();
	}

	// 老鼠笑动画
	public void happy() {
		AudioManager.playEffect(R.raw.mouselaugh);// 播放音效
		// Five frames at 0.18 seconds each take 0.9 seconds, well before the timed steps.
		playAnimate(
				0.18f,
				new WYRect[] {
						SYZwoptexManager.getFrameRect(
								"gameover/happymouse.plist", "happymouse1.png"),
						SYZwoptexManager.getFrameRect(
								"gameover/happymouse.plist", "happymouse2.png"),
						SYZwoptexManager.getFrameRect(
								"gameover/happymouse.plist", "happymouse3.png"),
						SYZwoptexManager.getFrameRect(
								"gameover/happymouse.plist", "happymouse4.png"),
						SYZwoptexManager.getFrameRect(
								"gameover/happymouse.plist", "happymouse5.png") },
				true, false);
		// The curtain closes 0.9 seconds before the level change. It is skipped once the counter
		// reaches 4.
		if (CommentConst.INTROUBLES_TIMES < 4) {
			scheduleOnce(new TargetSelector(this, "addCurtain(float)",
					new Object[] { 0.0f }), 1.5f);
		}
		scheduleOnce(new TargetSelector(this, "gotoGameLayer(float)",
				new Object[] { 0.0f }), 2.4f);
	}

	// 添加幕布
	public void addCurtain(float t) {
		// 加载幕布
		GameLayer_Curtain curtain = new GameLayer_Curtain(
				GameOverLayerBo.BASE_WIDTH / 2,
				GameOverLayerBo.BASE_HEIGHT / 2);
		curtain.close();
		// Z-order 1000 keeps the curtain above the layer's other children.
		gameOverLayerBo.gameOverLayer.addChild(curtain, 1000);
	}

	// 进入下一关
	public void gotoGameLayer(float t) {
		// Only an exact 4 stops the music, resets its volume and loads the win screen. Every other
		// value reloads GameLayer.
		if (CommentConst.INTROUBLES_TIMES == 4) {
			AudioManager.stopBackgroundMusic();
			AudioManager.setBackgroundVolume(1.0f);
			gameOverLayerBo.gotoLayer(gameOverLayerBo.gameOverLayer,
					"GameWinLayer", "loadGameWinLayer",
					GameOverLayerBo.REALSE_ALL, GameOverLayerBo.LOADING_NOT);
		} else {
			gameOverLayerBo.gotoLayer(gameOverLayerBo.gameOverLayer,
					"GameLayer", "loadGameLayer",
					GameOverLayerBo.REALSE_ALL, GameOverLayerBo.LOADING_NOT);
		}
	}
}
