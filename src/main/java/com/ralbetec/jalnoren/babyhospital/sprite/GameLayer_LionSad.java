/*
 * Brings a sad lion onto the scene and runs it through a timed chain: walk in, sigh, question
 * mark, then a memory bubble for its illness type, after which a tap replays that memory. The
 * single Sequence in moveIn calls addAnimalSigh, addQuestionMark, animalMemory and
 * setTouchEnabledTure by name through CallFunc, so renaming those methods breaks the chain.
 * animalMemory stores the GameLayer_LionMemory child in lionMemory, and wyTouchesBegan relies on
 * that field being set.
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
 * 狮子
 *
 */
public class GameLayer_LionSad extends SYSprite  {

	//回忆
	GameLayer_LionMemory lionMemory;
	
	/* 病情类型  (1:胃痛 ,2:骨折 ,3:痘痘 ,4:发热)*/
	int troubleType = 0;
	
	public GameLayer_LionSad(int troubleType, float x, float y) {
		super(Textures.lionSad,SYZwoptexManager.getFrameRect("game/lionsad.plist", "lion1.png"), x, y);
		
		this.setScale(1.4f);
		this.troubleType = troubleType;
		moveIn();
	}
	
	/**
	 * 进入动作
	 */
	public void moveIn(){
		
		// Plays two cycles of lion1 to lion6 and then lion7, taking 13 × 0.15 = 1.95 s, slightly
		// longer than the 1.8 s move.
		WYRect[] lonSadRun = new WYRect[13];
		lonSadRun[0] = SYZwoptexManager.getFrameRect("game/lionsad.plist", "lion1.png");
		lonSadRun[1] = SYZwoptexManager.getFrameRect("game/lionsad.plist", "lion2.png");
		lonSadRun[2] = SYZwoptexManager.getFrameRect("game/lionsad.plist", "lion3.png");
		lonSadRun[3] = SYZwoptexManager.getFrameRect("game/lionsad.plist", "lion4.png");
		lonSadRun[4] = SYZwoptexManager.getFrameRect("game/lionsad.plist", "lion5.png");
		lonSadRun[5] = SYZwoptexManager.getFrameRect("game/lionsad.plist", "lion6.png");
		lonSadRun[6] = SYZwoptexManager.getFrameRect("game/lionsad.plist", "lion1.png");
		lonSadRun[7] = SYZwoptexManager.getFrameRect("game/lionsad.plist", "lion2.png");
		lonSadRun[8] = SYZwoptexManager.getFrameRect("game/lionsad.plist", "lion3.png");
		lonSadRun[9] = SYZwoptexManager.getFrameRect("game/lionsad.plist", "lion4.png");
		lonSadRun[10] = SYZwoptexManager.getFrameRect("game/lionsad.plist", "lion5.png");
		lonSadRun[11] = SYZwoptexManager.getFrameRect("game/lionsad.plist", "lion6.png");
		lonSadRun[12] = SYZwoptexManager.getFrameRect("game/lionsad.plist", "lion7.png");
		
		/* 播放动画 */
		playAnimate(0.15f, lonSadRun, false, true);
		
		//1.8秒到达左下角
		MoveBy lonsadMove = (MoveBy) MoveBy.make(1.8f, 
				-getWidth(), -getHeight()*3/2).autoRelease();
		
		//0.6秒后，狮子叹气
		CallFunc callFuncAddAnimalSigh = (CallFunc)CallFunc.make(this, "addAnimalSigh").autoRelease();
		
		//3.6秒后  狮子头上出现问号
		CallFunc callFuncAddQuestionMark = (CallFunc)CallFunc.make(this, "addQuestionMark").autoRelease();
		
		//1.5秒后  狮子头上出现记忆
		CallFunc callFuncAnimalMemory = (CallFunc)CallFunc.make(this, "animalMemory").autoRelease();
		
		//设置触摸开关
		CallFunc callFuncSetTouchEnabledTure = (CallFunc)CallFunc.make(this, "setTouchEnabledTure").autoRelease();
				
		// Counted from the start, the sigh begins at 1.8 + 0.6 = 2.4 s, the question mark at 6.0 s
		// and the memory at 7.5 s. Touch is switched on at that same moment, right after
		// lionMemory has been assigned.
		Sequence sequence = (Sequence)Sequence.make(
				lonsadMove,
				(DelayTime)DelayTime.make(0.6f).autoRelease(),
				callFuncAddAnimalSigh,
				(DelayTime)DelayTime.make(3.6f).autoRelease(),
				callFuncAddQuestionMark,
				(DelayTime)DelayTime.make(1.5f).autoRelease(),
				callFuncAnimalMemory,
				callFuncSetTouchEnabledTure
				).autoRelease();
		
		this.runAction(sequence);	
	}
	
	
	/**
	 * 叹气
	 */
	public void addAnimalSigh(){
		
		// Three frames at 0.2 s take 0.6 s, so the delayed addSigh below fires just as the last
		// frame ends.
		WYRect[] animalSigh = new WYRect [3];
		animalSigh[0] = SYZwoptexManager.getFrameRect("game/lionsad.plist", "lion8.png");
		animalSigh[1] = SYZwoptexManager.getFrameRect("game/lionsad.plist", "lion8.png");
		animalSigh[2] = SYZwoptexManager.getFrameRect("game/lionsad.plist", "lion9.png");
		
		/* 播放动画 */
		playAnimate(0.2f, animalSigh, false, true);
		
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
		
		AudioManager.playEffect(R.raw.lionsigh);
		
		// The position is in the lion's own coordinates: just left of its left edge at a third of
		// its height. With anchor (0, 0.5), the left-middle point of the sigh sits on that spot.
		GameLayer_Sigh sigh = new GameLayer_Sigh(-getWidth()/12,getHeight()/3);
		
		sigh.setScale(0.8f);
		sigh.setAnchor(0f, 0.5f);
		
		this.addChild(sigh);
	}
	
	
	/**
	 * 出现问号
	 */
	public void addQuestionMark(){
		
		// Placed one lion width to the left and 1.5 heights up, which is above the lion.
		GameLayer_QuestionMark questionMark = new GameLayer_QuestionMark(-getWidth() , getHeight()*3/2);
		this.addChild(questionMark);
	}
	
	/**
	 * 动物回忆
	 */
	public void animalMemory(){
		
		/* 标记狮子出去了 */
		CommentConst.Lion_END = true;
		
		// Each call builds a new memory and overwrites the field; the moveIn sequence calls it
		// once.
		lionMemory = new GameLayer_LionMemory(troubleType);
		
		// Over 1 s the memory grows from scale 0 to 1 while moving from the lion's centre (w/2,
		// h/2) to (2w, h); for a 100 × 80 lion that is from (50, 40) to (200, 80).
		ScaleTo scaleTo = (ScaleTo)ScaleTo.make(1, 0,1).autoRelease();
		MoveTo moveTo = (MoveTo)MoveTo.make(1,getWidth()/2,getHeight()/2, 2*getWidth(), getHeight()).autoRelease();
		
		Spawn spawn = (Spawn)Spawn.make(scaleTo, moveTo).autoRelease();
		lionMemory.runAction(spawn);
		
		this.addChild(lionMemory);
	}
	
	
	/**
	 * 点击狮子，重新播放回忆
	 */	
    @Override
    public boolean wyTouchesBegan(MotionEvent event) {

    	/* 设置触摸开关 */
    	setTouchEnabled(false);
    	
    	// Restarts the memory animation, its sound and the 2.6 s hide, then shows the sprite again
    	// after any earlier hide.
    	lionMemory.addSelect();
    	lionMemory.setVisible(true);
    	
		// Touch was switched off above, so further taps are ignored until this fires 5 s later,
		// after the 2.6 s replay has hidden the memory.
		CallFunc callFuncSetTouchEnabledTure = (CallFunc)CallFunc.make(this, "setTouchEnabledTure").autoRelease();	
		Sequence sequence = (Sequence)Sequence.make(
				(DelayTime)DelayTime.make(5f).autoRelease(),
				callFuncSetTouchEnabledTure
				).autoRelease();
		
		this.runAction(sequence);
		
        return true;
    }
    
    /**
     * Claims the end of the touch as well and does nothing else.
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
