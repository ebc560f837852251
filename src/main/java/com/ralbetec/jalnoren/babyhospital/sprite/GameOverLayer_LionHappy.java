/*
 * Plays the lion's laughing celebration on the game-over screen and then leaves it. The
 * constructor scales and mirrors the sprite and calls happy(). happy() plays a laugh, runs a
 * six-frame animation and schedules addCurtain at 1.5 seconds and gotoGameLayer at 2.4 seconds.
 * These timers are a second shorter than those used for the dinosaur and goose.
 * CommentConst.INTROUBLES_TIMES selects the path: below 4, the curtain closes and the level
 * reloads; at exactly 4, the win screen loads.
 */
package com.ralbetec.jalnoren.babyhospital.sprite;

import com.ralbetec.jalnoren.babyhospital.CommentConst;
import com.ralbetec.jalnoren.babyhospital.R;
import com.ralbetec.jalnoren.babyhospital.business.GameOverLayerBo;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

public class GameOverLayer_LionHappy extends SYSprite {
	GameOverLayerBo gameOverLayerBo;

	public GameOverLayer_LionHappy(GameOverLayerBo gameOverLayerBo, float x,
			float y) {
		super(Textures.happyLion, 
				SYZwoptexManager.getFrameRect("gameover/happylion.plist",
						"happylion1.png"), x, y);
		this.gameOverLayerBo = gameOverLayerBo;
		setScale(1.4f);
		setFlipX(true);
		happy();
	}

	// 狮子笑动画
	public void happy() {
		AudioManager.playEffect(R.raw.lionlaugh);
		// Six frames at 0.18 seconds each take about 1.1 seconds, finishing before the curtain
		// closes at 1.5 seconds.
		playAnimate(
				0.18f,
				new WYRect[] {
						SYZwoptexManager.getFrameRect(
								"gameover/happylion.plist",
								"happylion1.png"),
						SYZwoptexManager.getFrameRect(
								"gameover/happylion.plist",
								"happylion2.png"),
						SYZwoptexManager.getFrameRect(
								"gameover/happylion.plist",
								"happylion3.png"),
						SYZwoptexManager.getFrameRect(
								"gameover/happylion.plist",
								"happylion4.png"),
						SYZwoptexManager.getFrameRect(
								"gameover/happylion.plist",
								"happylion5.png"),
						SYZwoptexManager.getFrameRect(
								"gameover/happylion.plist",
								"happylion6.png") }, true, false);
		// With a counter of 4 or more, no curtain is added, so nothing but the timer at 2.4
		// seconds moves the scene on.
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
		gameOverLayerBo.gameOverLayer.addChild(curtain, 1000);
		// The curtain also runs its own sequence: a 1-second delay, then a callback on this sprite
		// named by the string gotoGameLayer.
		CallFunc func = (CallFunc) CallFunc.make(this, "gotoGameLayer")
				.autoRelease();
		DelayTime delay = (DelayTime) DelayTime.make(1.0f).autoRelease();
		Sequence seq = (Sequence) Sequence.make(delay, func).autoRelease();
		curtain.runAction(seq);
	}

	// 进入下一关
	public void gotoGameLayer(float t) {
		// Exactly 4 stops background music, resets its volume and loads GameWinLayer. Any other
		// count reloads GameLayer with the same release and loading options.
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
