/*
 * Plays a laughing panda on the game-over screen, then moves the game on to the next layer. The
 * constructor stores the business object, scales the sprite and calls happy() at once. happy()
 * starts the sound and the frame animation, then schedules two one-shot callbacks: addCurtain at 4
 * seconds and gotoGameLayer at 4.9 seconds. Both callbacks read the static
 * CommentConst.INTROUBLES_TIMES counter and reach the game-over layer through gameOverLayerBo.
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

public class GameOverLayer_PandaHappy extends SYSprite {
	/**
	 * Assigned before happy() runs, because both scheduled callbacks reach the layer and its
	 * navigation through it.
	 */
	GameOverLayerBo gameOverLayerBo;
	public GameOverLayer_PandaHappy(GameOverLayerBo gameOverLayerBo,float x, float y) {
		super(Textures.happyPanda, SYZwoptexManager.getFrameRect("gameover/happypanda.plist", "happypanda1.png"), x, y);
		this.gameOverLayerBo=gameOverLayerBo;
		setScale(1.4f);
		happy();
	}

	public void happy() {
		SYBo bo = new SYBo();
		// The same laugh effect is requested twice, with 0 and 2 as the second argument.
		bo.playEffect(R.raw.pandalaugh, 0);
		bo.playEffect(R.raw.pandalaugh, 2);
		playAnimate(0.18f, new WYRect[] {
				SYZwoptexManager.getFrameRect("gameover/happypanda.plist", "happypanda1.png"),
				SYZwoptexManager.getFrameRect("gameover/happypanda.plist", "happypanda2.png"),
				SYZwoptexManager.getFrameRect("gameover/happypanda.plist", "happypanda3.png"),
				SYZwoptexManager.getFrameRect("gameover/happypanda.plist", "happypanda4.png"),
				SYZwoptexManager.getFrameRect("gameover/happypanda.plist", "happypanda5.png"),
				SYZwoptexManager.getFrameRect("gameover/happypanda.plist", "happypanda6.png"),
				SYZwoptexManager.getFrameRect("gameover/happypanda.plist", "happypanda7.png"),
				SYZwoptexManager.getFrameRect("gameover/happypanda.plist", "happypanda8.png"),
				SYZwoptexManager.getFrameRect("gameover/happypanda.plist", "happypanda8.png"),
				SYZwoptexManager.getFrameRect("gameover/happypanda.plist", "happypanda9.png"),
				SYZwoptexManager.getFrameRect("gameover/happypanda.plist", "happypanda10.png"),
				SYZwoptexManager.getFrameRect("gameover/happypanda.plist", "happypanda11.png"),
				SYZwoptexManager.getFrameRect("gameover/happypanda.plist", "happypanda12.png"),
				SYZwoptexManager.getFrameRect("gameover/happypanda.plist", "happypanda13.png"),
				SYZwoptexManager.getFrameRect("gameover/happypanda.plist", "happypanda14.png"),
				SYZwoptexManager.getFrameRect("gameover/happypanda.plist", "happypanda15.png"),
				SYZwoptexManager.getFrameRect("gameover/happypanda.plist", "happypanda16.png"),
				SYZwoptexManager.getFrameRect("gameover/happypanda.plist", "happypanda17.png"),
				SYZwoptexManager.getFrameRect("gameover/happypanda.plist", "happypanda18.png"),
				SYZwoptexManager.getFrameRect("gameover/happypanda.plist", "happypanda19.png"),
				SYZwoptexManager.getFrameRect("gameover/happypanda.plist", "happypanda20.png") }, true, false);
     
		// The curtain is added only while the counter is below 4. At exactly 4, gotoGameLayer goes
		// to the win screen, so no curtain closes over the panda. For example, with counter 2 the
		// curtain comes at 4 s and GameLayer loads at 4.9 s.
		if(CommentConst.INTROUBLES_TIMES<4){
			// The selector finds the method by its string signature, so renaming addCurtain or
			// changing its float parameter breaks this call.
			scheduleOnce(new TargetSelector(this, "addCurtain(float)", new Object[] { 0f }), 4f);
		}
	
		scheduleOnce(new TargetSelector(this, "gotoGameLayer(float)", new Object[] { 0f }), 4.9f);
	}

	public void addCurtain(float t) {
		// The curtain is centred on the base design size and added at z-order 1000, so it draws
		// above lower-z children of the game-over layer.
		GameLayer_Curtain curtain = new GameLayer_Curtain(GameOverLayerBo.BASE_WIDTH / 2, GameOverLayerBo.BASE_HEIGHT / 2);
		curtain.close();
		gameOverLayerBo.gameOverLayer.addChild(curtain, 1000);
	}

	public void gotoGameLayer(float t) {
		// Only exactly 4 leads to GameWinLayer, after the music is stopped and the background
		// volume is set back to 1. Any other value, above or below 4, reloads GameLayer. Both
		// paths pass REALSE_ALL and LOADING_NOT.
		if(CommentConst.INTROUBLES_TIMES==4){
			// wiyun 关闭背景声音
			AudioManager.stopBackgroundMusic();
			AudioManager.setBackgroundVolume(1);
			gameOverLayerBo.gotoLayer(gameOverLayerBo.gameOverLayer, "GameWinLayer", "loadGameWinLayer", GameOverLayerBo.REALSE_ALL, GameOverLayerBo.LOADING_NOT);
		}	
		else
			gameOverLayerBo.gotoLayer(gameOverLayerBo.gameOverLayer, "GameLayer", "loadGameLayer", GameOverLayerBo.REALSE_ALL, GameOverLayerBo.LOADING_NOT);
	}
}
