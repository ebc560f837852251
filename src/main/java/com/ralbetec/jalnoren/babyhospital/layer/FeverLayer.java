/*
 * Builds the fever scene through a FeverLayerBo that adds background, curtain, animals,
 * thermometer and clouds in that order. The overrides put the base class's ad at top center,
 * normal size.
 */
package com.ralbetec.jalnoren.babyhospital.layer;

import com.ralbetec.jalnoren.babyhospital.business.FeverLayerBo;
import com.ralbetec.jalnoren.base.SYLayerAd;
import com.ralbetec.jalnoren.base.Textures;

/**
 * 
 * 作用：退烧关图层
 */
public class FeverLayer extends SYLayerAd{
	public FeverLayerBo feverLayerBo;

	public FeverLayer() {
		feverLayerBo = new FeverLayerBo(this);
		feverLayerBo.addBackground(Textures.feverBg,this);
		feverLayerBo.addCurtain();
		feverLayerBo.addFeverAnimals();
		feverLayerBo.addThermometer();
		feverLayerBo.addClouds();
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
