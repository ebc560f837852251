/*
 * A sad goose sprite that starts a timed script as soon as it is built. It walks in, sighs with an
 * animation, a sound and a scaled sigh sprite, then shows a larger question mark. It then sets the
 * goose end flag and grows a goose memory bubble for its stored ailment type, and finally enables
 * touch. Each later press replays the bubble and blocks presses for five seconds. gooseMemory is
 * assigned only in animalMemory, which the sequence runs before touch is turned on.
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

public class GameLayer_GooseSad extends SYSprite{
	GameLayer_GooseMemory gooseMemory;
	int troubleType=0;
	
	public GameLayer_GooseSad(int type,float x,float y) {
		super(Textures.gooseSad, SYZwoptexManager.getFrameRect("game/goosesad.plist", "goose7.png"),x,y);
		setFlipX(true);
		setScale(1.1f);
		troubleType=type;
		moveIn();
	}
	
	/**
	 * Frames 1 to 4 play twice, then frames 5 and 7. That is 10 frames at 0.18 s, exactly 1.8 s,
	 * which matches the MoveBy duration below.
	 */
	public void moveIn(){
		
		playAnimate(0.18f, new WYRect[]{
				SYZwoptexManager.getFrameRect("game/goosesad.plist", "goose1.png"),
				SYZwoptexManager.getFrameRect("game/goosesad.plist", "goose2.png"),
				SYZwoptexManager.getFrameRect("game/goosesad.plist", "goose3.png"),
				SYZwoptexManager.getFrameRect("game/goosesad.plist", "goose4.png"),
				SYZwoptexManager.getFrameRect("game/goosesad.plist", "goose1.png"),
				SYZwoptexManager.getFrameRect("game/goosesad.plist", "goose2.png"),
				SYZwoptexManager.getFrameRect("game/goosesad.plist", "goose3.png"),
				SYZwoptexManager.getFrameRect("game/goosesad.plist", "goose4.png"),
				SYZwoptexManager.getFrameRect("game/goosesad.plist", "goose5.png"),
				SYZwoptexManager.getFrameRect("game/goosesad.plist", "goose7.png")
		},false,true);
		
		// Relative shift of half a width to the left and 1.2 heights down.
		MoveBy moveby=(MoveBy) MoveBy.make(1.8f,-getWidth()/2,-getHeight()*12/10).autoRelease();
		
		
		CallFunc addanimalsigh =(CallFunc) CallFunc.make(this, "addAnimalSigh").autoRelease();
		CallFunc addquestionmark =(CallFunc) CallFunc.make(this, "addQuestionMark").autoRelease();
		CallFunc animalmemory =(CallFunc) CallFunc.make(this, "animalMemory").autoRelease();
		CallFunc settouchtrue =(CallFunc) CallFunc.make(this, "setTouchEnabledTure").autoRelease();
		DelayTime delaytime =(DelayTime) DelayTime.make(0.6f).autoRelease();
		DelayTime delaytime2 =(DelayTime) DelayTime.make(3.6f).autoRelease();
		DelayTime delaytime3 =(DelayTime) DelayTime.make(1.5f).autoRelease();
		// Timeline from creation: the move ends at 1.8 s and the sigh starts at 2.4 s. The
		// question mark appears at 6.0 s, and the memory at 7.5 s, with touch enabled right after
		// it.
		Sequence sequence =(Sequence) Sequence.make(moveby,delaytime,addanimalsigh,delaytime2, 
				addquestionmark,delaytime3,animalmemory,settouchtrue).autoRelease();
		
		runAction(sequence);
	}
	
	public void addAnimalSigh(){
		// Four frames at 0.2 s last 0.8 s, while addSigh fires after 0.6 s, so the sound and the
		// puff arrive on the last frame.
		playAnimate(0.2f, new WYRect[]{
				SYZwoptexManager.getFrameRect("game/goosesad.plist", "goose8.png"),
				SYZwoptexManager.getFrameRect("game/goosesad.plist", "goose8.png"),
				SYZwoptexManager.getFrameRect("game/goosesad.plist", "goose9.png"),
				SYZwoptexManager.getFrameRect("game/goosesad.plist", "goose10.png")
				
				
		},false,true);
		
		CallFunc call =(CallFunc) CallFunc.make(this, "addSigh").autoRelease();
		DelayTime delaytime =(DelayTime) DelayTime.make(0.6f).autoRelease();
		Sequence sequence =(Sequence) Sequence.make(delaytime,call).autoRelease();
		
		runAction(sequence);
	}
	
	public void addSigh(){
		AudioManager.playEffect(R.raw.goosesigh);
		// Placed up and to the right in local coordinates, a quarter width across and two thirds
		// of the height up, then shrunk to 0.8.
		GameLayer_Sigh sigh=new GameLayer_Sigh(getWidth()/4,getHeight()*2/3);
		sigh.setScale(0.8f);
		addChild(sigh);
	}
	
	public void addQuestionMark(){
		// Placed up and to the left, two thirds of a width left and 1.5 heights up, then enlarged
		// by 1.3.
		GameLayer_QuestionMark questionmark=new GameLayer_QuestionMark(-getWidth()*2/3,getHeight()*3/2);
		questionmark.setScale(1.3f);
		addChild(questionmark);
	}
	
	public void animalMemory(){
		CommentConst.GOOSE_END=true;
		gooseMemory=new GameLayer_GooseMemory(troubleType);
		// Over 1 s the bubble grows from 0 to 1.3 while moving from (w/2, h/4) to (1.5 w, h) in
		// goose-local coordinates.
		ScaleTo scaleto=(ScaleTo) ScaleTo.make(1f, 0, 1.3f).autoRelease();
		MoveTo moveto=(MoveTo)MoveTo.make(1,getWidth()/2,getHeight()/4,getWidth()*3/2,getHeight()).autoRelease();
		Spawn spawn=(Spawn)Spawn.make(scaleto,moveto).autoRelease();
		gooseMemory.runAction(spawn);
		addChild(gooseMemory);
	}
	
	/**
	 * As with the dinosaur, touch is turned off on the press, so the re-enable 5 s later cannot be
	 * undone by a finger held longer than that.
	 */
	public boolean wyTouchesBegan(MotionEvent event){
		setTouchEnabled(false);
		gooseMemory.addSelect();
		gooseMemory.setVisible(true);
		CallFunc call=(CallFunc) CallFunc.make(this, "setTouchEnabledTure").autoRelease();
		DelayTime delaytime=(DelayTime) DelayTime.make(5f).autoRelease();
		Sequence sequence=(Sequence) Sequence.make(delaytime,call).autoRelease();
		runAction(sequence);
		
		return true;
 
	}
	
	public boolean wyTouchesEnded(MotionEvent event){
		return true;
	}
	
	/**
	 * CallFunc looks this method up by its name string in moveIn and wyTouchesBegan, so a rename
	 * breaks both places.
	 */
	public void setTouchEnabledTure(){
		setTouchEnabled(true);  
	}
}
