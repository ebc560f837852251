/*
 * Plays the dinosaur's laughing celebration on the game-over screen and then leaves it. The
 * constructor scales and mirrors the sprite and calls happy(). happy() plays the laugh effect
 * twice, runs a nine-frame animation and schedules two one-shot timers: addCurtain at 2.5 seconds
 * and gotoGameLayer at 3.4 seconds. The shared counter CommentConst.INTROUBLES_TIMES drives both
 * steps. Below 4, the curtain closes and the game layer reloads. At exactly 4, there is no curtain
 * and the win screen loads.
 */
package com.ralbetec.jalnoren.babyhospital.sprite;

import com.ralbetec.jalnoren.babyhospital.CommentConst;
import com.ralbetec.jalnoren.babyhospital.R;
import com.ralbetec.jalnoren.babyhospital.business.GameOverLayerBo;
import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

public class GameOverLayer_DinosaurHappy extends SYSprite {
	GameOverLayerBo gameOverLayerBo;

	public GameOverLayer_DinosaurHappy(GameOverLayerBo gameOverLayerBo,
			float x, float y) {
		super(Textures.happyDinosaur,
				SYZwoptexManager.getFrameRect("gameover/happydinosaur.plist",
						"happydinosaur1.png"), x, y);
		this.gameOverLayerBo = gameOverLayerBo;
		setScale(1.4f);
		setFlipX(true);
		happy();
	}

	// 恐龙笑动画
	public void happy() {
		SYBo bo = new SYBo();
		bo.playEffect(R.raw.dinosaurlaugh, 0.0f);// 播放音效
		bo.playEffect(R.raw.dinosaurlaugh, 2.0f);// 播放音效

		// Nine frames at 0.18 seconds each take about 1.6 seconds, so the animation ends well
		// before the scheduled curtain and level change.
		playAnimate(
				0.18f,
				new WYRect[] {
						SYZwoptexManager.getFrameRect(
								"gameover/happydinosaur.plist",
								"happydinosaur1.png"),
						SYZwoptexManager.getFrameRect(
								"gameover/happydinosaur.plist",
								"happydinosaur3.png"),
						SYZwoptexManager.getFrameRect(
								"gameover/happydinosaur.plist",
								"happydinosaur4.png"),
						SYZwoptexManager.getFrameRect(
								"gameover/happydinosaur.plist",
								"happydinosaur5.png"),
						SYZwoptexManager.getFrameRect(
								"gameover/happydinosaur.plist",
								"happydinosaur7.png"),
						SYZwoptexManager.getFrameRect(
								"gameover/happydinosaur.plist",
								"happydinosaur9.png"),
						SYZwoptexManager.getFrameRect(
								"gameover/happydinosaur.plist",
								"happydinosaur11.png"),
						SYZwoptexManager.getFrameRect(
								"gameover/happydinosaur.plist",
								"happydinosaur13.png"),
						SYZwoptexManager.getFrameRect(
								"gameover/happydinosaur.plist",
								"happydinosaur14.png") }, true, false);
		// The curtain closes 0.9 seconds before the level change at 3.4 seconds. A counter above 4
		// gets no curtain and, because the later check wants exactly 4, also goes to GameLayer.
		if (CommentConst.INTROUBLES_TIMES < 4) {
			scheduleOnce(new TargetSelector(this, "addCurtain(float)",
					new Object[] { 0.0f }), 2.5f);
		}
		scheduleOnce(new TargetSelector(this, "gotoGameLayer(float)",
				new Object[] { 0.0f }), 3.4f);
	}

	// 添加幕布
	public void addCurtain(float t) {
		// 加载幕布
		GameLayer_Curtain curtain = new GameLayer_Curtain(
				GameOverLayerBo.BASE_WIDTH / 2,
				GameOverLayerBo.BASE_HEIGHT / 2);
		curtain.close();
		// Z-order 1000 keeps the curtain drawn above the other children of the game-over layer.
		gameOverLayerBo.gameOverLayer.addChild(curtain, 1000);
	}

	// 进入下一关
	public void gotoGameLayer(float t) {
		// Only an exact 4 leads to the win screen. There, background music is stopped and its
		// volume reset to full before the switch. Every other value reloads GameLayer with the
		// same release and loading options.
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
