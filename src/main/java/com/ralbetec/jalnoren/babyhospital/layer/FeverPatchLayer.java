/*
 * Builds the fever-patch scene: a FeverPatchLayerBo bound to this layer adds the fever background,
 * animals, patch, arrow and thermometer, with no curtain step. The overrides ask the ad base class
 * for a top-center, normal-size ad.
 */
package com.ralbetec.jalnoren.babyhospital.layer;

import com.ralbetec.jalnoren.babyhospital.business.FeverPatchLayerBo;
import com.ralbetec.jalnoren.base.SYLayerAd;
import com.ralbetec.jalnoren.base.Textures;

/**
 * 
 * 作用：退烧贴图层
 */
public class FeverPatchLayer  extends SYLayerAd {
	
	public FeverPatchLayerBo feverPatchLayerBo;
	
	public FeverPatchLayer() {
		super();
		feverPatchLayerBo = new FeverPatchLayerBo(this);
		feverPatchLayerBo.addBackground(Textures.feverBg,this);
		feverPatchLayerBo.addFeverAnimals();
		feverPatchLayerBo.addFeverPatch();
		feverPatchLayerBo.addArrow();
		feverPatchLayerBo.addThermometer();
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
