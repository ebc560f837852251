/*
 * Configures the shared ad layer to sit at the top right with the normal ad size.
 */
package com.ralbetec.jalnoren.box.sprite;

import com.ralbetec.jalnoren.base.SYLayerAd;

/**
 * AD处理      
 * 
 */
public class BoxLayer3_AD extends SYLayerAd {

	public BoxLayer3_AD() {
		super(true);
	}

	@Override
	public int setADLayoutParams() {
		return SYLayerAd.TOP_RIGHT;
	}

	@Override
	public int set1280ADSize() {
		return SYLayerAd.AD_SIZE_NORMAL;
	}

}
