/*
 * Shows the won-game scene: starts the gamewin_bg music, then a GameWinLayerBo, held in the field
 * named gameLayerBo, adds background, door, counter, play-again button and buttons. The overrides
 * set the inherited ad to top center, normal size.
 */
package com.ralbetec.jalnoren.babyhospital.layer;

import com.ralbetec.jalnoren.babyhospital.R;
import com.ralbetec.jalnoren.babyhospital.business.GameWinLayerBo;
import com.ralbetec.jalnoren.base.SYLayerAd;
import com.ralbetec.jalnoren.base.Textures;
import com.wiyun.engine.sound.AudioManager;

/**
 * 
 * 作用：游戏胜利关图层
 */
public class GameWinLayer extends SYLayerAd{
	GameWinLayerBo gameLayerBo;
	public GameWinLayer (){
		gameLayerBo = new GameWinLayerBo(this);
		AudioManager.playBackgroundMusic(R.raw.gamewin_bg);
		gameLayerBo.addBackground(Textures.gameBg,this);
		gameLayerBo.addDoor();
		gameLayerBo.addCounter();
		gameLayerBo.addPlayAgainBtn();
		gameLayerBo.addBtn();
	}
	@Override
	public int setADLayoutParams() {
		return TOP_CENTER;
	}
	@Override
	public int set1280ADSize() {
		return AD_SIZE_NORMAL ;
	}
}
