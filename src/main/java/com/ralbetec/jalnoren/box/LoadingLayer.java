/*
 * Shows a timed loading screen and then switches layers. The constructor draws the backdrop, stops
 * music and calls addLoading, which schedules goLoading every 0.05 s. Each tick slides the car and
 * widens the bar by 1/80 of its length, and 80 ticks take about 4 s. That matches the one-shot
 * timer that calls gotoLayer with the target layer name and load method.
 */
package com.ralbetec.jalnoren.box;

import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.SYLayerAd;
import com.ralbetec.jalnoren.base.SYSprite;
import com.wiyun.engine.nodes.ColorLayer;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYColor4B;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

public class LoadingLayer extends SYLayerAd{

	TargetSelector loadingSelector;
	SYSprite car;
	SYSprite loading2;
	/**
	 * The two car textures are swapped every 0.2 s in a loop by playAnimate in addLoading.
	 */
	Texture2D[] carFrames = new Texture2D[]{
			BoxTextures.car1,
			BoxTextures.car2
	};

	public LoadingLayer(String layerName,String loadMethod) {
		
		//背景
		addChild((ColorLayer) ColorLayer.make(WYColor4B.make(255, 255, 255, 255)).autoRelease());
		//添加背景图
		SYBo bo = new SYBo();
		bo.addBackground(BoxTextures.loadingbg, this);
		//关闭音乐
		AudioManager.stopBackgroundMusic();
		addLoading();
		
		// The leading 0f fills the float parameter of gotoLayer; the two strings are passed
		// through unchanged.
		scheduleOnce(new TargetSelector(this,"gotoLayer(float,String,String)", new Object[]{0f,layerName,loadMethod}), 4f);
	}

	
	public void addLoading(){
		
		SYBo bo = new SYBo();
		car = new SYSprite(BoxTextures.car1, 
				bo.px("loadinglayer", "car"),
				bo.py("loadinglayer", "car")
				);
		addChild(car);
		car.playAnimate(0.2F, carFrames, true);
		
		SYSprite loading = new SYSprite(BoxTextures.loading);
		loading.setPosition(bo.px("loadinglayer", "loading"), bo.py("loadinglayer", "loading"));
		loading.setAnchor(0, 0);
		addChild(loading);
		
		loading2 = new SYSprite(BoxTextures.loading2);
		loading2.setPosition(bo.px("loadinglayer", "loading"), bo.py("loadinglayer", "loading"));
		// The filled bar starts with an empty texture rectangle, so it shows nothing until
		// goLoading widens it. Its z-order of 5 puts it above the plain bar and below loading1 at
		// 10.
		loading2.setTextureRect(WYRect.make(0, 0, 0, 0));
		loading2.setAnchor(0, 0);
		loading2.setColor(WYColor3B.make(213,245,54));
		addChild(loading2,5);
		
		SYSprite loading1 = new SYSprite(BoxTextures.loading1);
		loading1.setPosition(bo.px("loadinglayer", "loading"), bo.py("loadinglayer", "loading"));
		loading1.setAnchor(0, 0);
		addChild(loading1,10);

		 loadingSelector = new TargetSelector(this,"goLoading(float)", new Object[]{0f});
		schedule(loadingSelector, 0.05f);
		
	}
	
	int frameCount;
	/**
	 * frameCount keeps its value across ticks. With a loading_length of 800, each tick adds 10, so
	 * at frameCount 40 the car is 400 right of its start and the bar is 400 wide.
	 */
	public void goLoading(float f){

		frameCount++;
		SYBo bo = new SYBo();

		if(frameCount < 80){
			car.setPosition(bo.px("loadinglayer", "car") + bo.px("loadinglayer", "loading_length")/80*frameCount, bo.py("loadinglayer", "car"));
			
			loading2.setTextureRect(WYRect.make(0, 0, bo.px("loadinglayer", "loading_length")/80*frameCount, bo.py("loadinglayer", "loading_length")));

		}else{
			// At tick 80 the timer is removed and the bar is set to its full length rather than
			// left at the 79/80 width of the last step.
			unschedule(loadingSelector);
			loading2.setTextureRect(WYRect.make(0, 0, bo.px("loadinglayer", "loading_length"), bo.py("loadinglayer", "loading_length")));
		}
		
	}

	
	public void gotoLayer(float f,String layerName,String loadMethod){
		
		SYBo bo = new SYBo();
		bo.gotoLayer(this,
				layerName,
				loadMethod,
				REALSE_ALL,
				LOADING_NOT);

	}

	@Override
	public int setADLayoutParams() {
		return BOTTOM_CENTER;
	}

	@Override
	public int set1280ADSize() {
		return AD_SIZE_LARGE;
	}

	
}
