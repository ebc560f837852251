/*
 * Brings a sad, mirrored mouse onto the scene and runs it through walk-in, sigh, question mark and
 * a memory bubble for its illness type, after which a tap replays the memory. The constructor
 * scales it to 1.4, flips it horizontally and calls moveIn. The single Sequence in moveIn calls
 * addAnimalSigh, addQuestionMark, animalMemory and setTouchEnabledTure by name through CallFunc.
 * animalMemory stores the GameLayer_MouseMemory child in mouseMemory, and wyTouchesBegan replays
 * it with a 5 s block on repeated taps.
 */
package com.ralbetec.jalnoren.babyhospital.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.babyhospital.CommentConst;
import com.ralbetec.jalnoren.babyhospital.R;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.MoveBy;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.actions.Spawn;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;

/**
 * 老鼠
 *
 */
public class GameLayer_MouseSad extends SYSprite  {

	//回忆
	GameLayer_MouseMemory mouseMemory;
	
	/* 病情类型  (1:胃痛 ,2:骨折 ,3:痘痘 ,4:发热)*/
	int troubleType = 0;
	
	public GameLayer_MouseSad(int troubleType, float x, float y) {
		super(Textures.mouseSad,SYZwoptexManager.getFrameRect("game/mousesad.plist", "mouse1.png"), x, y);
		
		this.setScale(1.4f);
		// Mirrored so the mouse faces the other way from its frames.
		this.setFlipX(true);
		this.troubleType = troubleType;
		moveIn();
	}
	
	/**
	 * 进入动作
	 */
	public void moveIn(){
		
		// Plays two cycles of mouse1, 2, 4, 5 and 6, then mouse7 and mouse8, taking 12 × 0.15 =
		// 1.8 s, a little longer than the 1.5 s move.
		WYRect[] mouseSadRun = new WYRect[12];
		mouseSadRun[0] = SYZwoptexManager.getFrameRect("game/mousesad.plist", "mouse1.png");
		mouseSadRun[1] = SYZwoptexManager.getFrameRect("game/mousesad.plist", "mouse2.png");
		mouseSadRun[2] = SYZwoptexManager.getFrameRect("game/mousesad.plist", "mouse4.png");
		mouseSadRun[3] = SYZwoptexManager.getFrameRect("game/mousesad.plist", "mouse5.png");
		mouseSadRun[4] = SYZwoptexManager.getFrameRect("game/mousesad.plist", "mouse6.png");
		mouseSadRun[5] = SYZwoptexManager.getFrameRect("game/mousesad.plist", "mouse1.png");
		mouseSadRun[6] = SYZwoptexManager.getFrameRect("game/mousesad.plist", "mouse2.png");
		mouseSadRun[7] = SYZwoptexManager.getFrameRect("game/mousesad.plist", "mouse4.png");
		mouseSadRun[8] = SYZwoptexManager.getFrameRect("game/mousesad.plist", "mouse5.png");
		mouseSadRun[9] = SYZwoptexManager.getFrameRect("game/mousesad.plist", "mouse6.png");
		mouseSadRun[10] = SYZwoptexManager.getFrameRect("game/mousesad.plist", "mouse7.png");
		mouseSadRun[11] = SYZwoptexManager.getFrameRect("game/mousesad.plist", "mouse8.png");

		playAnimate(0.15f, mouseSadRun, false, true);
		
		//1.5秒到达左下角
		MoveBy mouseMove = (MoveBy) MoveBy.make(1.5f, 
				-getWidth(), -getHeight()*5/3).autoRelease();
		
		//0.6秒后，老鼠叹气
		CallFunc callFuncAddAnimalSigh = (CallFunc)CallFunc.make(this, "addAnimalSigh").autoRelease();
		
		//3.6秒后  老鼠头上出现问号
		CallFunc callFuncAddQuestionMark = (CallFunc)CallFunc.make(this, "addQuestionMark").autoRelease();
		
		//1.5秒后  老鼠头上出现记忆
		CallFunc callFuncAnimalMemory = (CallFunc)CallFunc.make(this, "animalMemory").autoRelease();
		
		//设置触摸开关
		CallFunc callFuncSetTouchEnabledTure = (CallFunc)CallFunc.make(this, "setTouchEnabledTure").autoRelease();
				
		// The total before the memory is 1.5 + 0.6 + 3.6 + 1.5 = 7.2 s. Touch is enabled after
		// animalMemory has set mouseMemory, which the touch handler depends on, and after its
		// first 2.6 s playback, so a replay cannot overlap it.
		Sequence sequence = (Sequence)Sequence.make(
				mouseMove,
				(DelayTime)DelayTime.make(0.6f).autoRelease(),
				callFuncAddAnimalSigh,
				(DelayTime)DelayTime.make(3.6f).autoRelease(),
				callFuncAddQuestionMark,
				(DelayTime)DelayTime.make(1.5f).autoRelease(),
				callFuncAnimalMemory,
				(DelayTime)DelayTime.make(2.6f).autoRelease(),
				callFuncSetTouchEnabledTure
				).autoRelease();
		// Counted from the start, the sigh begins at 2.1 s, the question mark at 5.7 s and touch
		// turns on at 9.8 s. The opening MoveBy shifts the mouse by (-w, -5h/3), for example 100
		// left and 100 down for a 100 × 60 mouse.
		this.runAction(sequence);
	}
	
	
	/**
	 * 叹气
	 */
	public void addAnimalSigh(){
		
		// Eight frames at 0.2 s take 1.6 s, so the sigh added after 0.6 s appears during entry 3
		// (mouse12), not at the end of the animation.
		WYRect[] animalSigh = new WYRect[8];
		animalSigh[0] = SYZwoptexManager.getFrameRect("game/mousesad.plist", "mouse9.png");
		animalSigh[1] = SYZwoptexManager.getFrameRect("game/mousesad.plist", "mouse10.png");
		animalSigh[2] = SYZwoptexManager.getFrameRect("game/mousesad.plist", "mouse11.png");
		animalSigh[3] = SYZwoptexManager.getFrameRect("game/mousesad.plist", "mouse12.png");
		animalSigh[4] = SYZwoptexManager.getFrameRect("game/mousesad.plist", "mouse13.png");
		animalSigh[5] = SYZwoptexManager.getFrameRect("game/mousesad.plist", "mouse14.png");
		animalSigh[6] = SYZwoptexManager.getFrameRect("game/mousesad.plist", "mouse15.png");
		animalSigh[7] = SYZwoptexManager.getFrameRect("game/mousesad.plist", "mouse16.png");
		
		/* 播放动画 */
		this.playAnimate(0.2f, animalSigh, false, true);
		
		CallFunc callFunc = (CallFunc)CallFunc.make(this, "addSigh").autoRelease();
		Sequence sequence = (Sequence)Sequence.make(
				(DelayTime)DelayTime.make(0.6f).autoRelease(),
				callFunc
				).autoRelease();
		this.runAction(sequence);
		
	}
	
	/**
	 *  添加叹气
	 */
	public void addSigh(){
		
		AudioManager.playEffect(R.raw.mousesigh);
		
		// The position is in the mouse's own coordinates: just left of its edge at a quarter of
		// its height. It is drawn at scale 0.5, smaller than the lion's sigh, with its left-middle
		// point on that spot.
		GameLayer_Sigh sigh = new GameLayer_Sigh(-getWidth()/12,getHeight()/4);
		
		sigh.setScale(0.5f);
		sigh.setAnchor(0f, 0.5f);
		this.addChild(sigh);
	}
	
	
	/**
	 * 出现问号
	 */
	public void addQuestionMark(){
		
		// Placed one mouse width to the left and 1.5 heights up, above its head.
		GameLayer_QuestionMark questionMark = new GameLayer_QuestionMark(-getWidth() , getHeight()*3/2);
		this.addChild(questionMark);
	}
	
	/**
	 * 动物回忆
	 */
	public void animalMemory(){
		
		// A shared static flag, set as the memory starts and before the memory object exists.
		CommentConst.MOUSE_END = true;
		
		mouseMemory = new GameLayer_MouseMemory(troubleType);
		
		// Over 1 s the memory grows from scale 0 to 1 while moving from the mouse's centre to
		// (5w/2, h); for a 100 × 60 mouse that is from (50, 30) to (250, 60), further right than
		// the lion's 2w.
		ScaleTo scaleTo = (ScaleTo)ScaleTo.make(1, 0,1).autoRelease();
		MoveTo moveTo = (MoveTo)MoveTo.make(1,getWidth()/2,getHeight()/2, 5*getWidth()/2, getHeight()).autoRelease();
		
		Spawn spawn = (Spawn)Spawn.make(scaleTo, moveTo).autoRelease();
		mouseMemory.runAction(spawn);
		this.addChild(mouseMemory);
	}
	
	
	/**
	 * 点击老鼠，重新播放回忆
	 */	
    @Override
    public boolean wyTouchesBegan(MotionEvent event) {

    	//设置触摸开关
    	setTouchEnabled(false);
    	
    	// Reruns the sound, the animation and the 2.6 s hide, then shows the sprite that
    	// removeMyself hid.
    	mouseMemory.addSelect();
    	mouseMemory.setVisible(true);
    	
		// Switches touch back on 5 s after the tap, once the 2.6 s replay has ended, so taps
		// during a replay are dropped.
		CallFunc callFuncSetTouchEnabledTure = (CallFunc)CallFunc.make(this, "setTouchEnabledTure").autoRelease();	
		Sequence sequence = (Sequence)Sequence.make(
				(DelayTime)DelayTime.make(5f).autoRelease(),
				callFuncSetTouchEnabledTure
				).autoRelease();
		this.runAction(sequence);
		
        return true;
    }
    
    /**
     * Consumes the end of the touch and does nothing else.
     */
    @Override
    public boolean wyTouchesEnded(MotionEvent event) {
    	return true;
    }
    
  /**
   * 设置触摸开关
   */
  public void setTouchEnabledTure(){
	  	setTouchEnabled(true);
	  }

}
