/*
 * Plays the goose's laughing celebration on the game-over screen and then leaves it. The
 * constructor calls happy() with the sprite at its default scale and unmirrored. happy() plays one
 * laugh, runs a thirteen-frame animation and schedules addCurtain at 2.5 seconds and gotoGameLayer
 * at 3.4 seconds. The shared counter CommentConst.INTROUBLES_TIMES controls both. Below 4, the
 * curtain closes and the game layer reloads. At exactly 4, the win screen loads instead.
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

public class GameOverLayer_GooseHappy extends SYSprite {
	GameOverLayerBo gameOverLayerBo;

	public GameOverLayer_GooseHappy(GameOverLayerBo gameOverLayerBo, float x,
			float y) {
		super(Textures.happyGoose,
				SYZwoptexManager.getFrameRect("gameover/happygoose.plist",
						"happygoose1.png"), x, y);
		this.gameOverLayerBo = gameOverLayerBo;
		happy();
	}

	// 鹅笑动画
	public void happy() {
		AudioManager.playEffect(R.raw.gooselaugh);// 播放音效
		// Thirteen frames at 0.18 seconds each run for about 2.3 seconds, just before the curtain
		// closes at 2.5 seconds.
		playAnimate(
				0.18f,
				new WYRect[] {
						SYZwoptexManager.getFrameRect(
								"gameover/happygoose.plist", "happygoose1.png"),
						SYZwoptexManager.getFrameRect(
								"gameover/happygoose.plist", "happygoose3.png"),
						SYZwoptexManager.getFrameRect(
								"gameover/happygoose.plist", "happygoose4.png"),
						SYZwoptexManager.getFrameRect(
								"gameover/happygoose.plist", "happygoose6.png"),
						SYZwoptexManager.getFrameRect(
								"gameover/happygoose.plist", "happygoose7.png"),
						SYZwoptexManager.getFrameRect(
								"gameover/happygoose.plist", "happygoose9.png"),
						SYZwoptexManager.getFrameRect(
								"gameover/happygoose.plist", "happygoose14.png"),
						SYZwoptexManager.getFrameRect(
								"gameover/happygoose.plist", "happygoose16.png"),
						SYZwoptexManager.getFrameRect(
								"gameover/happygoose.plist", "happygoose17.png"),
						SYZwoptexManager.getFrameRect(
								"gameover/happygoose.plist", "happygoose18.png"),
						SYZwoptexManager.getFrameRect(
								"gameover/happygoose.plist", "happygoose19.png"),
						SYZwoptexManager.getFrameRect(
								"gameover/happygoose.plist", "happygoose20.png"),
						SYZwoptexManager.getFrameRect(
								"gameover/happygoose.plist", "happygoose25.png"), },
				true, false);
		// The curtain is skipped at 4, the last round, because the scene then goes to the win
		// screen rather than back to a game level.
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
		// Z-order 1000 places the curtain above everything else added to the game-over layer.
		gameOverLayerBo.gameOverLayer.addChild(curtain, 1000);
	}

	// 进入下一关
	public void gotoGameLayer(float t) {
		// At exactly 4, the background music stops and its volume is reset before the win screen
		// loads. Any other value, including one above 4, reloads GameLayer.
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
