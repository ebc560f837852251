/*
 * Opens the main game scene: starts the game_bg background music, then a GameLayerBo adds
 * background, curtain, animal, door, counter and buttons in that order. The overrides place the
 * inherited ad at top center, normal size.
 */
package com.ralbetec.jalnoren.babyhospital.layer;

import com.ralbetec.jalnoren.babyhospital.R;
import com.ralbetec.jalnoren.babyhospital.business.GameLayerBo;
import com.ralbetec.jalnoren.base.SYLayerAd;
import com.ralbetec.jalnoren.base.Textures;
import com.wiyun.engine.sound.AudioManager;

public class GameLayer extends SYLayerAd{
	
	GameLayerBo gameLayerBo ;
	
	public GameLayer () {
		gameLayerBo = new GameLayerBo(this);
		AudioManager.playBackgroundMusic(R.raw.game_bg);
		gameLayerBo.addBackground(Textures.gameBg,this);
		gameLayerBo.addCurtain();
		gameLayerBo.addAnimal();
		gameLayerBo.addDoor();
		gameLayerBo.addCounter();
		gameLayerBo.addBtn();
	}
	@Override
	public int setADLayoutParams() {
		return  TOP_CENTER ;
	}
	@Override
	public int set1280ADSize() {
		return AD_SIZE_NORMAL ;
	}
}
