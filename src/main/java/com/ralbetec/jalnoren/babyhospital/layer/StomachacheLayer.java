/*
 * Runs the stomachache level, where a StomachacheLayerBo builds the bank edge, button, capsule and
 * monster after the curtain, then receives every touch and tilt event from this layer. Touch is
 * always enabled; accelerometer input only when CommentConst.ISTOUCH is false. Ads go top center,
 * normal size.
 */
package com.ralbetec.jalnoren.babyhospital.layer;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.babyhospital.CommentConst;
import com.ralbetec.jalnoren.babyhospital.MediaManager;
import com.ralbetec.jalnoren.babyhospital.R;
import com.ralbetec.jalnoren.babyhospital.business.StomachacheLayerBo;
import com.ralbetec.jalnoren.base.SYLayerAd;

/**
 * 
 * 作用：肚子痛关
 */
public class StomachacheLayer extends SYLayerAd{
	
	StomachacheLayerBo stomachacheLayerBo;
	
	float startX;
	float startY;
	
	public StomachacheLayer() {
		stomachacheLayerBo = new StomachacheLayerBo(this);
		
		stomachacheLayerBo.addCurtain();
		stomachacheLayerBo.addBankEdage();
		stomachacheLayerBo.addBtn();
		stomachacheLayerBo.addCapsule();
		stomachacheLayerBo.addMonster();
		this.setTouchEnabled(true);
		// Gravity mode kept from an earlier level (ISTOUCH false) takes tilt from the start.
		this.setAccelerometerEnabled(!CommentConst.ISTOUCH);
	}
	
	@Override
	public void wyAccelerometerChanged(float ax, float ay, float az) {
		// Tilt reaches the Bo first and is then passed on to the base class so its own
		// accelerometer handling still runs.
		stomachacheLayerBo.accelerometerChanged(ax, ay, az);
		super.wyAccelerometerChanged(ax, ay, az);
	}
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		return stomachacheLayerBo.syBox2DTouchesBegan(event);
	}
	@Override
	public boolean wyTouchesMoved(MotionEvent event) {

		return stomachacheLayerBo.syBox2DTouchesMoved(event);
	}
	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		// On each touch end the current painting sound is stopped and replaced by a new looping
		// drug_run_sound instance, so paintingMedia never keeps pointing at the stopped player.
		MediaManager.stopMedia(stomachacheLayerBo.paintingMedia);
		stomachacheLayerBo.paintingMedia = MediaManager.getLoopingMediaById(R.raw.drug_run_sound);
		return stomachacheLayerBo.syBox2DTouchesEnded(event);
	}
	@Override
	public boolean wyTouchesCancelled(MotionEvent event) {
		return stomachacheLayerBo.syBox2DTouchesCancelled(event);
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
