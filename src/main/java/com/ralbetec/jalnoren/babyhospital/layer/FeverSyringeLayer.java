/*
 * Builds the fever injection scene and routes all four touch callbacks to a FeverSyringeLayerBo,
 * which also receives the touch-enable switch before any node is added. Unlike its sibling layers
 * it extends SYLayer, so it has no ad placement overrides.
 */
package com.ralbetec.jalnoren.babyhospital.layer;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.babyhospital.business.FeverSyringeLayerBo;
import com.ralbetec.jalnoren.base.SYLayer;
import com.ralbetec.jalnoren.base.Textures;

/**
 * 
 * 作用：退烧打针图层
 */
public class FeverSyringeLayer extends SYLayer {
	
	FeverSyringeLayerBo feverSyringeLayerBo;
	
	public FeverSyringeLayer() {
		feverSyringeLayerBo = new FeverSyringeLayerBo(this);
		
		feverSyringeLayerBo.setLayerTouchEnabled(true);
		feverSyringeLayerBo.addBackground(Textures.feverBg,this);
		feverSyringeLayerBo.addFeverAnimals();
		feverSyringeLayerBo.addHangingBottleEquipment();
		feverSyringeLayerBo.addInvisibleAffectedPart();
		feverSyringeLayerBo.addBodyRope();
		feverSyringeLayerBo.addCircleBody();
		feverSyringeLayerBo.syringePart();
		feverSyringeLayerBo.addThermometer();
	}
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		return feverSyringeLayerBo.syBox2DTouchesBegan(event);
	}
	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		return feverSyringeLayerBo.syBox2DTouchesMoved(event);
	}
	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		return feverSyringeLayerBo.syBox2DTouchesEnded(event);
	}
	@Override
	public boolean wyTouchesCancelled(MotionEvent event) {
		return feverSyringeLayerBo.syBox2DTouchesCancelled(event);
	}
}
