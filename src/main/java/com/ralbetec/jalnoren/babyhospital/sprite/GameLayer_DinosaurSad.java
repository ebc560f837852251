/*
 * A sad dinosaur sprite that starts a timed script as soon as it is built. It walks in, then sighs
 * with an animation, a sound and a sigh child sprite, then shows a question mark. Next it creates
 * a memory sprite that grows out of its body, and finally it turns touch on. The ailment type
 * given to the constructor is stored and passed to that memory sprite. Each press afterwards
 * replays the memory and blocks presses for five seconds. dinosaurMemory is set only in
 * animalMemory, and touch is enabled only after that step in the sequence, so the touch handler
 * relies on this order.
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

public class GameLayer_DinosaurSad extends SYSprite {
	GameLayer_DinosaurMemory dinosaurMemory;
	int troubleType=0;
	
	/**
	 * The constructor calls moveIn directly, so building the sprite is enough to start the whole
	 * script; no separate start call is needed.
	 */
	public GameLayer_DinosaurSad(int type,float x,float y) {
		super(Textures.dinosaurSad, SYZwoptexManager.getFrameRect("game/dinosaursad.plist", "dinosaur1.png"),x,y);
		setScale(1.4f);
		setFlipX(true);
		troubleType=type;
		moveIn();
	}
	
	public void moveIn(){
		 
		// The walk frames 1, 3, 5, 7 repeat three times and then end on frame 8. That is 13 frames
		// at 0.13 s, about 1.69 s, which roughly matches the 1.7 s MoveBy below, so the walk cycle
		// stops as the sprite settles.
		playAnimate(0.13f, new WYRect[]{
				SYZwoptexManager.getFrameRect("game/dinosaursad.plist", "dinosaur1.png"),
				SYZwoptexManager.getFrameRect("game/dinosaursad.plist", "dinosaur3.png"),
				SYZwoptexManager.getFrameRect("game/dinosaursad.plist", "dinosaur5.png"),
				SYZwoptexManager.getFrameRect("game/dinosaursad.plist", "dinosaur7.png"),
				
				SYZwoptexManager.getFrameRect("game/dinosaursad.plist", "dinosaur1.png"),
				SYZwoptexManager.getFrameRect("game/dinosaursad.plist", "dinosaur3.png"),
				SYZwoptexManager.getFrameRect("game/dinosaursad.plist", "dinosaur5.png"),
				SYZwoptexManager.getFrameRect("game/dinosaursad.plist", "dinosaur7.png"),
				
				SYZwoptexManager.getFrameRect("game/dinosaursad.plist", "dinosaur1.png"),
				SYZwoptexManager.getFrameRect("game/dinosaursad.plist", "dinosaur3.png"),
				SYZwoptexManager.getFrameRect("game/dinosaursad.plist", "dinosaur5.png"),
				SYZwoptexManager.getFrameRect("game/dinosaursad.plist", "dinosaur7.png"),
				SYZwoptexManager.getFrameRect("game/dinosaursad.plist", "dinosaur8.png")
		},false,true);
		
		// The offset is relative: one third of the width to the left and five quarters of the
		// height downward. The sizes are read when the action is built.
		MoveBy moveby=(MoveBy) MoveBy.make(1.7f, -getWidth()/3,-getHeight()*5/4).autoRelease();
		 
		CallFunc addanimalsigh =(CallFunc) CallFunc.make(this, "addAnimalSigh").autoRelease();
		CallFunc addquestionmark =(CallFunc) CallFunc.make(this, "addQuestionMark").autoRelease();
		CallFunc animalmemory =(CallFunc) CallFunc.make(this, "animalMemory").autoRelease();
		CallFunc settouchtrue =(CallFunc) CallFunc.make(this, "setTouchEnabledTure").autoRelease();
		DelayTime delaytime =(DelayTime) DelayTime.make(0.6f).autoRelease();
		DelayTime delaytime2 =(DelayTime) DelayTime.make(3.6f).autoRelease();
		DelayTime delaytime3 =(DelayTime) DelayTime.make(1.5f).autoRelease();
		// Timeline, counted from creation: the move ends at 1.7 s and the sigh starts at 2.3 s.
		// The question mark appears at 5.9 s and the memory at 7.4 s. Touch is enabled immediately
		// after the memory, so no press can arrive before dinosaurMemory exists.
		Sequence sequence =(Sequence) Sequence.make(moveby,delaytime,addanimalsigh,delaytime2, 
				addquestionmark,delaytime3,animalmemory,settouchtrue).autoRelease();
		
		runAction(sequence);
		
	}
	
	/**
	 * Three frames at 0.2 s last 0.6 s, and addSigh is delayed by the same 0.6 s, so the sound and
	 * the puff appear as the sigh animation ends.
	 */
	public void addAnimalSigh(){
		playAnimate(0.2f, new WYRect[]{
				SYZwoptexManager.getFrameRect("game/dinosaursad.plist", "dinosaur8.png"),
				SYZwoptexManager.getFrameRect("game/dinosaursad.plist", "dinosaur9.png"),
				SYZwoptexManager.getFrameRect("game/dinosaursad.plist", "dinosaur8.png"),
				
		},false,true);
		
		CallFunc call =(CallFunc) CallFunc.make(this, "addSigh").autoRelease();
		DelayTime delaytime =(DelayTime) DelayTime.make(0.6f).autoRelease();
		Sequence sequence =(Sequence) Sequence.make(delaytime,call).autoRelease();
		
		runAction(sequence);
	}
	
	public void addSigh(){
		AudioManager.playEffect(R.raw.lionsigh);

		// The position is in this sprite's local coordinates: just left of its left edge, at half
		// height. An anchor of (1, 0.5) places the sigh's right-middle point there, so it extends
		// leftward away from the body.
		GameLayer_Sigh sigh=new GameLayer_Sigh(-getWidth()/15,getHeight()/2);
		sigh.setAnchor(1, 0.5f);
		addChild(sigh);
		
		
	}
	
	public void addQuestionMark(){
		// The question mark is placed up and to the left in local coordinates, half a width left
		// and four thirds of the height up.
		GameLayer_QuestionMark questionmark=new GameLayer_QuestionMark(-getWidth()/2,getHeight()*4/3);
		 
		
		addChild(questionmark);
	}
	 
	public void animalMemory(){
		// This global flag is raised before the memory is created, so any code that reads it sees
		// the dinosaur's script as finished from this point on.
		CommentConst.DINOSAUR_END=true;
		dinosaurMemory=new GameLayer_DinosaurMemory(troubleType);
		// Spawn runs the scale and the move together over 1 s. The memory grows from scale 0 to 1
		// while it travels from the body centre to up and right, at (4/3 w, 4/5 h).
		ScaleTo scaleto=(ScaleTo) ScaleTo.make(1f, 0, 1).autoRelease();
		MoveTo moveto=(MoveTo)MoveTo.make(1,getWidth()/2,getHeight()/2,getWidth()*4/3,getHeight()*4/5).autoRelease();
		Spawn spawn=(Spawn)Spawn.make(scaleto,moveto).autoRelease();
		dinosaurMemory.runAction(spawn);
		addChild(dinosaurMemory);
	}
	
	/**
	 * Touch is switched off first, so repeated presses cannot restart the memory while it plays.
	 * The memory hides itself after 3.5 s, and touch returns 5 s after the press.
	 */
	public boolean wyTouchesBegan(MotionEvent event){
		setTouchEnabled(false);
		dinosaurMemory.addSelect();
		dinosaurMemory.setVisible(true);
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
	 * CallFunc finds this method by its name string at two places, in moveIn and in
	 * wyTouchesBegan, so renaming it silently breaks both re-enables.
	 */
	public void setTouchEnabledTure(){
		setTouchEnabled(true);
	}
	 

}
