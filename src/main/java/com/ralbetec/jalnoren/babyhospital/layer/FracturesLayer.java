/*
 * Builds the fracture scene via a FracturesLayerBo: curtain, background, then the big bone. Ads go
 * top center, normal size.
 */
package com.ralbetec.jalnoren.babyhospital.layer;

import com.ralbetec.jalnoren.babyhospital.CommentConst;
import com.ralbetec.jalnoren.babyhospital.business.FracturesLayerBo;
import com.ralbetec.jalnoren.base.SYLayerAd;

/**
 * 
 * 作用：骨折图层
 */
public class FracturesLayer extends SYLayerAd {
	
	public FracturesLayerBo fracturesLayerBo;
	public FracturesLayer() {
		fracturesLayerBo  = new FracturesLayerBo(this);
		
		// BONE_COUNT is static and outlives layers, so it is zeroed here; otherwise an earlier
		// round's count would carry over.
		CommentConst.BONE_COUNT = 0;
		
		fracturesLayerBo.addCurtain();
		fracturesLayerBo.addBackground();
		fracturesLayerBo.addBigBone();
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
