/*
 * Builds the welcome screen from a background, title, panda, giraffe, two doors and play and sound
 * buttons, each placed at its px/py key, and plays the opening animation when play is touched.
 * touchPlayBtn animates bg, title and both doors, so addBackground, addTitle and addDoor must run
 * before it.
 */
package com.ralbetec.jalnoren.babyhospital.business;

import com.ralbetec.jalnoren.babyhospital.layer.WelcomeLayer;
import com.ralbetec.jalnoren.babyhospital.sprite.WelcomeLayer_Door;
import com.ralbetec.jalnoren.babyhospital.sprite.WelcomeLayer_Giraffe;
import com.ralbetec.jalnoren.babyhospital.sprite.WelcomeLayer_Panda;
import com.ralbetec.jalnoren.babyhospital.sprite.WelcomeLayer_PlayBtn;
import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.sprite.SoundBtn;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.actions.MoveBy;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Spawn;

/**
 * 欢迎界面
 */
public class WelcomeLayerBo extends SYBo{
	public WelcomeLayer layer;                
	SYSprite bg;                                        //背景图
	SYSprite title;										//标题图
	WelcomeLayer_Door leftDoor;							//左侧门
	WelcomeLayer_Door rightDoor;						//右侧门
	public WelcomeLayerBo(WelcomeLayer layer){
		layerName = "WelcomeLayer";
		this.layer = layer;                           //传入
	} 	
	/**
	 * 添加背景图
	 */
	public void addBackground(){
		bg = new SYSprite(Textures.welcomeBg);
		bg.setPosition(Const.BASE_WIDTH/2,Const.BASE_HEIGHT/2);
		layer.addChild(bg);
		// Only an exact 768×1280 base size is scaled to 1.25, and touchPlayBtn starts its zoom
		// from that same scale.
		if(Const.BASE_WIDTH*Const.BASE_HEIGHT==768*1280)
		{
			bg.setScale(1.25f);
		}
	}
	/**
	 * 添加标题
	 */
	public void addTitle(){
		title = new SYSprite(
				Textures.title,
				px("title"),
				py("title"));
		layer.addChild(title);
	}
		
	/**
	 * 添加按钮
	 */
	public void addPlayBtn(){
		WelcomeLayer_PlayBtn btn = new WelcomeLayer_PlayBtn(
				this,
				SYZwoptexManager.getFrameRect("welcome/btn.plist", "play.png"),
				px("play"),
				py("play"));//这里传入this->当前逻辑对象
		layer.addChild(btn);
	}
	
	/**
	 * 触摸Play之后的动画
	 */
	public void touchPlayBtn(){
		ScaleTo scaleTo = null;
		// Starting from the scale addBackground set, 1.25 or 1.0, avoids a jump; over 2 seconds
		// the background grows to 2.2 or 1.75 while rising a third of the screen height.
		if(Const.BASE_WIDTH*Const.BASE_HEIGHT==768*1280)
		{
			scaleTo = ((ScaleTo) ScaleTo.make(2, 1.25f, 2.2f).autoRelease());
		}
		else
		{
			scaleTo = ((ScaleTo) ScaleTo.make(2, 1.0f, 1.75f).autoRelease());
		}
		MoveBy moveBy = (MoveBy)MoveBy.make(2, 0, BASE_HEIGHT/3).autoRelease(); 
		Spawn spawn = (Spawn) Spawn.make(scaleTo, moveBy).autoRelease();
		bg.runAction(spawn); 
		
		
		leftDoor.moveAction(1);
		rightDoor.moveAction(2);
		scaleTo = ((ScaleTo) ScaleTo.make(2, 1.0f, 1.4f).autoRelease());
		// The title rises a full screen height in 3 seconds while growing to 1.4.
		moveBy = (MoveBy)MoveBy.make(3, 0, BASE_HEIGHT).autoRelease(); 
		spawn = (Spawn) Spawn.make(scaleTo, moveBy).autoRelease();
		title.runAction(spawn); 
	}
	
	/**
	 * 添加熊猫
	 */
	public void addPanda(){
		WelcomeLayer_Panda panda = new WelcomeLayer_Panda(
				px("panda"),
				py("panda"));
		layer.addChild(panda);
		WelcomeLayer_Giraffe giraffe = new WelcomeLayer_Giraffe(
				px("giraffe"),
				py("giraffe"));
		layer.addChild(giraffe);
	}
	
	/**
	 * 添加门
	 */
	public void addDoor(){
		// Side 1 is the left door and 2 the right; touchPlayBtn passes the same numbers to
		// moveAction.
		leftDoor = new WelcomeLayer_Door(
				1,
				px("leftdoor"),
				py("leftdoor"));
		layer.addChild(leftDoor);
		rightDoor = new WelcomeLayer_Door(
				2,
				px("rightdoor"),
				py("rightdoor"));
		layer.addChild(rightDoor);
	}
	
	/**
	 * 添加按钮
	 */
	public void addBtn() {
	    // The on and off frames come from the same atlas as the play button.
	    SoundBtn btn = SoundBtn.make(
	    		Textures.btn,
				SYZwoptexManager.getFrameRect("welcome/btn.plist", "sound_on.png"),     //声音开图片
				SYZwoptexManager.getFrameRect("welcome/btn.plist", "sound_off.png"), 	//声音关图片
				px("sound"),     								//音量按钮x坐标
				py("sound"));									//音量按钮y坐标
		layer.addChild(btn);
	}
}
