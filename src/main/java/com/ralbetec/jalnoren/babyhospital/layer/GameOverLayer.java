/*
 * Shows the lost-game scene: a GameOverLayerBo adds the game background, an opening curtain and
 * the counter. No music call is made here, unlike the game and win layers. Ads go top center,
 * normal size.
 */
package com.ralbetec.jalnoren.babyhospital.layer;

import com.ralbetec.jalnoren.babyhospital.business.GameOverLayerBo;
import com.ralbetec.jalnoren.base.SYLayerAd;
import com.ralbetec.jalnoren.base.Textures;

/**
 * 
 * 作用：游戏失败关图层
 */
public class GameOverLayer extends SYLayerAd{
	GameOverLayerBo gameOverLayerBo;
	public GameOverLayer () {
		gameOverLayerBo = new GameOverLayerBo(this);
		
		gameOverLayerBo.addBackground(Textures.gameBg,this);
		gameOverLayerBo.addCurtainOpen();
		gameOverLayerBo.addCounter();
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
