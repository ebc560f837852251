/*
 * Builds the fever level's objects on a FeverLayer: a curtain, the sick animal with a hidden
 * thermometer and red plate, the main thermometer with its display and shadow, and two hidden
 * treatment clouds. Each add method creates its sprites and attaches them to the layer at once.
 * The public fields keep references so that the sprites, which receive this object, and other code
 * can reach them later. addFeverAnimals reads CommentConst.WHICH_ANIMALS at call time, so that
 * value must be set first, and only one animal's fields get filled while the other two stay null.
 */
package com.ralbetec.jalnoren.babyhospital.business;

import com.ralbetec.jalnoren.babyhospital.CommentConst;
import com.ralbetec.jalnoren.babyhospital.layer.FeverLayer;
import com.ralbetec.jalnoren.babyhospital.sprite.FeverLayer_Animals;
import com.ralbetec.jalnoren.babyhospital.sprite.FeverLayer_Display;
import com.ralbetec.jalnoren.babyhospital.sprite.FeverLayer_FeverPatchCloud;
import com.ralbetec.jalnoren.babyhospital.sprite.FeverLayer_SyringeCloud;
import com.ralbetec.jalnoren.babyhospital.sprite.GameLayer_Curtain;
import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.sprite.TouchedBtn;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.utils.TargetSelector;

/**
 * 发烧游戏Bo
 *
 */
public class FeverLayerBo extends SYBo {
	/**
	 * Every sprite built here is added to this layer. It is set in the constructor and never
	 * replaced.
	 */
	public FeverLayer feverLayer;
	//针管按钮和退热贴按钮
	TouchedBtn needleBtn, feverPatchBtn;
	//发烧游戏的三个动物
	FeverLayer_Animals lion, panda, goose;
	//动物的温度计
	public SYSprite lionThermometer, pandaThermometer, gooseThermometer;
	//动物的温度计上面的温度板
	public SYSprite lionRed, pandaRed, gooseRed;
	//温度计显示
	public FeverLayer_Display thermometer_display;
	//注射器云
	public FeverLayer_SyringeCloud cloudSyringe; 
	//退热贴云
	public FeverLayer_FeverPatchCloud cloudFeverPatch; 
	
	public FeverLayerBo(FeverLayer feverLayer){
		layerName = "FeverLayer";
		this.feverLayer = feverLayer;
	}
	
	/**
	 * 添加窗帘
	 */
	public void addCurtain(){
		//添加窗帘
		GameLayer_Curtain curtain = new GameLayer_Curtain(BASE_WIDTH / 2, BASE_HEIGHT / 2);
		curtain.open();
		// Z-order 1000 keeps the curtain above every other child added here, since those use the
		// default order or 2 and 3.
		feverLayer.addChild(curtain, 1000);
	}
	
	/**
	 * 添加发烧的动物
	 */
	public void addFeverAnimals(){
		//判断发烧的动物是哪个
		if(CommentConst.WHICH_ANIMALS == CommentConst.PANDA){ //熊猫
			//添加熊猫精灵动画
			panda = new FeverLayer_Animals(this, Textures.pandaBreath1, px("fever_animals_panda"), py("fever_animals_panda"));
			feverLayer.addChild(panda);
			//添加熊猫的温度计
			pandaThermometer = new SYSprite(Textures.animalsThermometer, SYZwoptexManager.getFrameRect("game/fever/animalsThermometer.plist","pandaThermometer.png"), px("panda_thermometer"), py("panda_thermometer"));
			// The thermometer and its red plate start hidden, and nothing in this class makes them
			// visible.
			pandaThermometer.setVisible(false);
			feverLayer.addChild(pandaThermometer);
			//添加熊猫温度计上面的红色温度板
			pandaRed = new SYSprite(Textures.animalsThermometer, SYZwoptexManager.getFrameRect("game/fever/animalsThermometer.plist","red1.png"), px("panda_red"), py("panda_red"));
			pandaRed.setVisible(false);
			// The plate is added as a child of the thermometer rather than the layer, so it
			// follows the thermometer. Each animal uses its own frame: red1 for the panda, red2
			// for the goose and red3 for the lion.
			pandaThermometer.addChild(pandaRed);
		}else if(CommentConst.WHICH_ANIMALS == CommentConst.GOOSE){//鹅
			//添加鹅精灵动画
			goose = new FeverLayer_Animals(this, Textures.gooseBreath1, px("fever_animals_goose"), py("fever_animals_goose"));
			feverLayer.addChild(goose);
			//添加鹅的温度计
			gooseThermometer = new SYSprite(Textures.animalsThermometer, SYZwoptexManager.getFrameRect("game/fever/animalsThermometer.plist","gooseThermometer.png"), px("goose_thermometer"), py("goose_thermometer"));
			gooseThermometer.setVisible(false);
			feverLayer.addChild(gooseThermometer);
			//添加鹅温度计上面的红色温度板
			gooseRed = new SYSprite(Textures.animalsThermometer, SYZwoptexManager.getFrameRect("game/fever/animalsThermometer.plist","red2.png"), px("goose_red"), py("goose_red"));
			gooseRed.setVisible(false);
			gooseThermometer.addChild(gooseRed);
		}else { //狮子
			//添加狮子精灵动画
			lion = new FeverLayer_Animals(this, Textures.lionBreath1, px("fever_animals_lion"), py("fever_animals_lion"));
			// This branch runs for every WHICH_ANIMALS value except PANDA and GOOSE, including 0,
			// MOUSE and DINOSAUR, so the lion is the default.
			feverLayer.addChild(lion);
			//添加狮子的温度计
			lionThermometer = new SYSprite(Textures.animalsThermometer, SYZwoptexManager.getFrameRect("game/fever/animalsThermometer.plist","lionThermometer.png"), px("lion_thermometer"), py("lion_thermometer"));
			lionThermometer.setVisible(false);
			feverLayer.addChild(lionThermometer);
			//添加狮子温度计上面的红色温度板
			lionRed = new SYSprite(Textures.animalsThermometer, SYZwoptexManager.getFrameRect("game/fever/animalsThermometer.plist","red3.png"), px("lion_red"), py("lion_red"));
			lionRed.setVisible(false);
			lionThermometer.addChild(lionRed);
		}
	}
	
	/**
	 * 添加温度计
	 */
	public void addThermometer(){
		//添加温度计
		SYSprite thermometer = new SYSprite(Textures.thermometer, SYZwoptexManager.getFrameRect("game/fever/thermometer.plist","thermometer.png"), px("thermometer"), py("thermometer"));
		feverLayer.addChild(thermometer);
		//添加温度计的显示
		thermometer_display = new FeverLayer_Display(
				Textures.thermometer, 
				SYZwoptexManager.getFrameRect("game/fever/thermometer.plist","thermometer12.png"), 
				px("thermometer_display"), 
				py("thermometer_display"));
		// The display sits at z 2 and the shadow at 3, so the shadow draws over the display. Only
		// the display is kept in a field; the body and the shadow are not.
		feverLayer.addChild(thermometer_display, 2);
		//添加温度计的阴影
		SYSprite thermometer_shadow = new SYSprite(Textures.thermometer, SYZwoptexManager.getFrameRect("game/fever/thermometer.plist","thermometer_shadow.png"), px("thermometer_shadow"), py("thermometer_shadow"));
		feverLayer.addChild(thermometer_shadow, 3);
	}
	
	/**
	 * 添加针管和退热贴
	 */
	public void addClouds(){
		//添加针管云
		cloudSyringe = new FeverLayer_SyringeCloud(this, 
				Textures.feverCloud, 
				SYZwoptexManager.getFrameRect("game/fever/feverCloud.plist","cloudSyringe.png"), 
				px("cloud_syringe"), py("cloud_syringe"));
		// Both clouds are hidden when added, and the schedule at the end of this method starts
		// their animation.
		cloudSyringe.setVisible(false);
		feverLayer.addChild(cloudSyringe);
		//添加退热贴云
		cloudFeverPatch = new FeverLayer_FeverPatchCloud(this, 
				Textures.feverCloud, 
				SYZwoptexManager.getFrameRect("game/fever/feverCloud.plist","cloudFeverPatch.png"), 
				px("cloud_fever_patch"), py("cloud_fever_patch"));
		cloudFeverPatch.setVisible(false);
		feverLayer.addChild(cloudFeverPatch);
		
		//2.4秒后添加云的动画
		feverLayer.scheduleOnce(new TargetSelector(cloudSyringe, "addCloudAnimation(float)",new Object[]{0.0f}), 2.4f);	
		// Each TargetSelector calls addCloudAnimation(float) on its cloud with 0.0f after 2.4
		// seconds. The method-name string must match the cloud classes, and the equal delays make
		// both clouds start together.
		feverLayer.scheduleOnce(new TargetSelector(cloudFeverPatch, "addCloudAnimation(float)",new Object[]{0.0f}), 2.4f);
	}

}
