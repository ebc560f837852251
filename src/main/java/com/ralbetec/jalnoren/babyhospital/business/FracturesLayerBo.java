/*
 * Plays the opening of the fracture scene as a chain of one-shot timers: addBackground shows the
 * small background and calls scaleBg 2 s later. scaleBg zooms and pans it for 1 s, then calls
 * exchangeScean, which hides it and shows the large background. Half a second later addMenuDish
 * slides the dish in, and after 0.2 s more addBone places four bone sprites. Each step checks
 * CommentConst.WHICH_ANIMALS to choose mouse or panda assets. addCurtain and addBigBone are
 * outside this chain and must be called separately.
 */
package com.ralbetec.jalnoren.babyhospital.business;

import com.ralbetec.jalnoren.babyhospital.CommentConst;
import com.ralbetec.jalnoren.babyhospital.R;
import com.ralbetec.jalnoren.babyhospital.layer.FracturesLayer;
import com.ralbetec.jalnoren.babyhospital.sprite.FracturesLayer_Bone;
import com.ralbetec.jalnoren.babyhospital.sprite.GameLayer_Curtain;
import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.actions.MoveBy;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Spawn;
import com.wiyun.engine.actions.ease.EaseSineInOut;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;
import java.util.List;

public class FracturesLayerBo extends SYBo {

	/**场景*/
	public FracturesLayer fracturesLayer;
	/**帘子*/
	public GameLayer_Curtain curtain;
	/**骨头*/
	public FracturesLayer_Bone bone;
	/**大骨头*/
	public SYSprite  bigBone;
	
	/**骨头数组*/
	public ArrayList<FracturesLayer_Bone> arrayBoneList;
	/**老鼠骨头数组*/
	WYRect [] mouseBoneRects;
	/**熊猫骨头数组*/
	WYRect [] pandaBoneRects;
	/**背景图*/
	SYSprite bg1;
	SYSprite bg2;
	/**缩放动作*/
	ScaleTo scaleTo;
	/**移动动作*/
	MoveBy moveBy;
	int  order;
	/**
	 * Start and end points of the dish slide, filled in by addMenuDish.
	 */
	float startX;
	float startY;
	float endX;
	float endY;
	
	
	
	public FracturesLayerBo(FracturesLayer layer){
		this.arrayBoneList = new ArrayList<FracturesLayer_Bone>();
		// The rects come back in the order of the names given, so mouseBoneRects[0] is
		// mouse_1.png; addBone reads indices 0 to 3, so both arrays need four entries.
		this.mouseBoneRects =  SYZwoptexManager.getFrameRects("game/fractures/mouseBones.plist", new String[]{"mouse_1.png","mouse_2.png","mouse_3.png","mouse_4.png"});
		this.pandaBoneRects = SYZwoptexManager.getFrameRects("game/fractures/pandaBones.plist", new String[]{"panda_1.png","panda_2.png","panda_3.png","panda_4.png"});
		this.layerName = "FracturesLayer";
		this.fracturesLayer = layer;
	}
	
	/**
	 * * Description 添加帘子
	 *
	 * @return void
	 */
	public void addCurtain(){
		curtain = new GameLayer_Curtain(BASE_WIDTH/2,BASE_HEIGHT/2);
		curtain.open();
		fracturesLayer.addChild(curtain, 1000);
	}
	
	/**
	 * * Description 添加骨伤科背景图
	 *
	 * @return void
	 */
	public void addBackground() {
		
		if(CommentConst.WHICH_ANIMALS == CommentConst.MOUSE){
			this.bg1 = new SYSprite(Textures.smallMouseFoot, true);	
		}else{
			this.bg1 = new SYSprite(Textures.smallPandaHand, true);
		}
		bg1.setPosition(Const.BASE_WIDTH/2, Const.BASE_HEIGHT/2);
		fracturesLayer.addChild(bg1);
		// This compares the screen area, not its width and height, so any size whose product is
		// 983040 also gets the 1.25 scale.
		if(Const.BASE_WIDTH*Const.BASE_HEIGHT == 1280*768 ){
			bg1.setScale(1.25f);
		}
		
		// The selector finds its target by the string "scaleBg(float)", so renaming that method or
		// changing its parameters breaks the chain. The array supplies the float argument.
		fracturesLayer.scheduleOnce(new TargetSelector(this, "scaleBg(float)", new Object[] { (float) 0 }), 2.0f);
		
	}
	
	/**
	 * * Description 缩放背景到一定的大小
	 *
	 * @return void
	 */
	public void scaleBg(float dt) {
		
		AudioManager.playEffect(R.raw.scale_scene);
    	if(CommentConst.WHICH_ANIMALS == CommentConst.MOUSE){
    		 // The sprite scales from 1.25 to 2.2 in 1 s while the MoveBy shifts it by (-320, 140)
    		 // over the same second. Spawn runs both actions together.
    		 scaleTo = ScaleTo.make(1.0f, 1.25f, 1.25f, 2.2f, 2.2f);
    		 moveBy = (MoveBy) MoveBy.make(1.0f, -320, 140).autoRelease();
    	}else{
    		 scaleTo = ScaleTo.make(1.0f, 1.25f, 1.25f, 1.75f, 1.75f);
    		 moveBy = (MoveBy) MoveBy.make(1.0f, -260, 115).autoRelease();
    	}
   		 
    	Spawn spawn = (Spawn) Spawn.make(scaleTo,moveBy).autoRelease();
		bg1.runAction(spawn);
		
		// The 1 s delay matches the length of the zoom, so the swap happens as the zoom ends.
		fracturesLayer.scheduleOnce(new TargetSelector(this, "exchangeScean(float)", new Object[] { (float) 0 }), 1.0f);
	}
	
	/**
	 * * Description 换背景
	 *
	 * @return void
	 */
	public void exchangeScean(float dt){	
		
		// bg1 is only hidden and stays a child of the layer.
		bg1.setVisible(false);
		if(CommentConst.WHICH_ANIMALS == CommentConst.MOUSE){
			this.bg2 = new SYSprite(Textures.bigMouseFoot, true);
		}else{
			this.bg2 = new SYSprite(Textures.bigPandaHand, true);
		}
		bg2.setPosition(Const.BASE_WIDTH/2, Const.BASE_HEIGHT/2);
		fracturesLayer.addChild(bg2);
		
		if(Const.BASE_WIDTH*Const.BASE_HEIGHT == 1280*768){
			bg2.setScale(1.25f);
		}
		
		fracturesLayer.scheduleOnce(new TargetSelector(this, "addMenuDish(float)", new Object[] { (float) 0 }), 0.5f);
	}
	
	/**
	 * * Description 添加盘子并移入画面
	 *
	 * @return void
	 */
	public void addMenuDish(float dt){
		
		SYSprite menuDish = new SYSprite(Textures.menuDish,px("menu_dish"),py("menu_dish"));
		fracturesLayer.addChild(menuDish);
		// The returned list must hold at least two values: the end x at index 0 and the end y at
		// index 1.
		List<Float> list = paction("fracturesLayer","menu_dish","moveTo");
		
		startX = px("menu_dish");
		startY = py("menu_dish");
		endX = list.get(0);
		endY = list.get(1);
		
		// The slide takes 0.2 s, the same as the delay before addBone, so the bones appear as the
		// dish comes to rest.
		MoveTo moveTo = MoveTo.make(0.2f, startX, startY, endX, endY);
		EaseSineInOut easeMoveTo = (EaseSineInOut) EaseSineInOut.make(moveTo).autoRelease();
		menuDish.runAction(easeMoveTo);
		fracturesLayer.scheduleOnce(new TargetSelector(this, "addBone(float)", new Object[] { (float) 0 }), 0.2f);
	}
	
	/**
	 * * Description 装载骨头
	 *
	 * @return void
	 */
	public void addBone(float dt) {
			// Each i picks the frame rect at index i, the position key suffixed i+1, and the id
			// i+1. For example, i=0 uses mouse_1.png's rect, the key "mouse_bone1" and id 1.
			for(int i = 0; i < 4; i++){
				
				if(CommentConst.WHICH_ANIMALS == CommentConst.MOUSE){
					bone = new FracturesLayer_Bone(this,Textures.mouseBones, mouseBoneRects[i],px("mouse_bone"+String.valueOf(i+1)),py("mouse_bone"+String.valueOf(i+1)), i+1);
				}else{
					bone = new FracturesLayer_Bone(this,Textures.pandaBones, pandaBoneRects[i],px("panda_bone"+String.valueOf(i+1)),py("panda_bone"+String.valueOf(i+1)), i+1);
				}
				// At z-order 2 the bones sit above the backgrounds, which are added at the default
				// z, and below bigBone at 10 and the curtain at 1000.
				fracturesLayer.addChild(bone, 2);
				// Nothing clears the list, so a second call would add four more bones.
				arrayBoneList.add(bone);
			}	
		}
	
	/**
	 * Description 添加大骨头
	 * 
	 * @return void
	 */
	public void addBigBone() {
		if(CommentConst.WHICH_ANIMALS == CommentConst.MOUSE){
			bigBone = new SYSprite(Textures.mouseBones, SYZwoptexManager.getFrameRect("game/fractures/mouseBones.plist", "mouseBone.png"), px("fractureslayer","mouse_big_bone"), py("fractureslayer","mouse_big_bone"));
		}else{
			bigBone = new SYSprite(Textures.pandaBones, SYZwoptexManager.getFrameRect("game/fractures/pandaBones.plist", "pandaBone.png"), px("fractureslayer","panda_big_bone"), py("fractureslayer","panda_big_bone"));
		}
		// The big bone is added hidden and stays invisible until something calls setVisible on it.
		bigBone.setVisible(false);
		fracturesLayer.addChild(bigBone,10);
	}
	
}
