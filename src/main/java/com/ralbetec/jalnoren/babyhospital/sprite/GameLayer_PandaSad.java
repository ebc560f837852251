/*
 * Runs a scripted scene: a sad panda walks in, sighs, shows a question mark, and then brings up a
 * memory clip of its trouble, after which a touch replays that clip. moveIn chains the steps on
 * one timed Sequence. Each step adds a short-lived child sprite, and the last step creates the
 * memory child held in pandaMemory and turns on touch. troubleType is passed straight to that
 * memory clip, and animalMemory also sets the shared CommentConst.PANDA_END flag.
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

public class GameLayer_PandaSad extends SYSprite {

	GameLayer_PandaMemory pandaMemory;//出现记忆的大哭或生病
	int troubleType = 0;//怎么了，跟大哭生病记忆相连

	public GameLayer_PandaSad(int type, float x, float y) {
		super(Textures.pandaSad,SYZwoptexManager.getFrameRect("game/pandasad.plist", "panda1.png"),x,y);
		setScale(1.4f);
		setFlipX(true);
		this.troubleType = type;
		
		moveIn();
	}
	
	public void moveIn()
	{
		playAnimate(0.2f, new WYRect[]{SYZwoptexManager.getFrameRect("game/pandasad.plist", "panda1.png"),
				SYZwoptexManager.getFrameRect("game/pandasad.plist", "panda2.png"),
				SYZwoptexManager.getFrameRect("game/pandasad.plist", "panda1.png"),
				SYZwoptexManager.getFrameRect("game/pandasad.plist", "panda2.png"),
				SYZwoptexManager.getFrameRect("game/pandasad.plist", "panda1.png"),
				SYZwoptexManager.getFrameRect("game/pandasad.plist", "panda2.png"),
				SYZwoptexManager.getFrameRect("game/pandasad.plist", "panda1.png"),
				SYZwoptexManager.getFrameRect("game/pandasad.plist", "panda3.png")
		}, false, true);
		
		// Moves left by one and a half widths and down by two heights over 1.4 s, while the 8
		// frames at 0.2 s (1.6 s) play.
		MoveBy moveBy = (MoveBy) MoveBy.make(1.4f, -getWidth()*3/2, -getHeight()*2).autoRelease();
		
		CallFunc addAnimalSigh = (CallFunc) CallFunc.make(this, "addAnimalSigh").autoRelease();
		CallFunc addQuestionMark = (CallFunc) CallFunc.make(this, "addQuestionMark").autoRelease();
		
		CallFunc animalMemory = (CallFunc) CallFunc.make(this, "animalMemory").autoRelease();
		
		CallFunc setTouchEnabledTure = (CallFunc) CallFunc.make(this, "setTouchEnabledTure").autoRelease();
		
		// Timeline from the start: the move ends at 1.4 s, the sigh starts at 2.0 s, the question
		// mark at 5.3 s, and the memory and touch at 6.8 s; touch comes last, so pandaMemory
		// exists before wyTouchesBegan uses it.
		Sequence seq = (Sequence) Sequence.make(
				moveBy,(DelayTime)DelayTime.make(0.6f).autoRelease(),
				addAnimalSigh,(DelayTime)DelayTime.make(3.3f).autoRelease(),
				addQuestionMark,(DelayTime)DelayTime.make(1.5f).autoRelease(),
				animalMemory,setTouchEnabledTure
		).autoRelease();
		
		runAction(seq);
	}
	
	/**
	 * 让panda叹气
	 */
	public void addAnimalSigh()
	{
		playAnimate(0.2f, new WYRect[]{SYZwoptexManager.getFrameRect("game/pandasad.plist", "panda5.png"),
				SYZwoptexManager.getFrameRect("game/pandasad.plist", "panda6.png"),
				SYZwoptexManager.getFrameRect("game/pandasad.plist", "panda9.png"),
				SYZwoptexManager.getFrameRect("game/pandasad.plist", "panda10.png"),
				SYZwoptexManager.getFrameRect("game/pandasad.plist", "panda11.png")
		},false,true);
		
		CallFunc addSigh = (CallFunc) CallFunc.make(this, "addSigh").autoRelease();
		// The sound and sigh cloud come 0.6 s after the sigh frames start, within the five 0.2 s
		// frames (1.0 s).
		Sequence seq = (Sequence) Sequence.make(
				(DelayTime)DelayTime.make(0.6f).autoRelease(),addSigh
		).autoRelease();
		
		runAction(seq);
	}
	
	public void addSigh()
	{
		AudioManager.playEffect(R.raw.sigh);
		// Position is in this sprite's local space, left of its origin and a third of its height
		// up; the child removes itself after 0.6 s.
		GameLayer_Sigh sigh = new GameLayer_Sigh(-getWidth()/8, getHeight()/3);
		sigh.setScale(0.6f);
		sigh.setAnchor(0.0f, 1.0f);
		addChild(sigh);
	}
	
	public void addQuestionMark()
	{
		// Placed one width left and two heights up; it removes itself from this sprite after 1 s.
		GameLayer_QuestionMark questionMark = new GameLayer_QuestionMark(-getWidth(), getHeight()*2);
		addChild(questionMark);
	}
	
	public void animalMemory()
	{
		CommentConst.PANDA_END = true;
		// The memory's constructor already starts its sound, frames and hide timer, so the
		// scale-up and move here run alongside them.
		pandaMemory = new GameLayer_PandaMemory(troubleType);
		ScaleTo scaleToUp = (ScaleTo) ScaleTo.make(1.0f, 0.0f, 1.0f).autoRelease();
		// Over 1 s, moves from the centre of this sprite to two and a half widths right and one
		// height up, while scaling from 0 to 1.
		MoveTo moveTo = (MoveTo) MoveTo.make(
				1.0f, getWidth()/2, getHeight()/2, getWidth()*5/2, getHeight()).autoRelease();
		
		Spawn spawn = (Spawn) Spawn.make(scaleToUp,moveTo).autoRelease();
		
		
		
		pandaMemory.runAction(spawn);
		addChild(pandaMemory);
	}
	
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		// Touch stays off while the clip replays; the 5.0 s re-enable is longer than either hide
		// delay (2.6 s or 4 s), so a new touch only comes after the replay is hidden.
		setTouchEnabled(false);
		pandaMemory.addSelect();
		// Needed because removeMyself left the clip hidden and addSelect does not show it.
		pandaMemory.setVisible(true);
		CallFunc setTouchEnabledTure = (CallFunc) CallFunc.make(this, "setTouchEnabledTure").autoRelease();
		Sequence seq = (Sequence) Sequence.make(
				(DelayTime)DelayTime.make(5.0f).autoRelease(),setTouchEnabledTure
		).autoRelease();
		runAction(seq);
		return true;
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		// Claims the end event without forwarding it to SYSprite.
		return true;
	}
	
	public void setTouchEnabledTure()
	{
		setTouchEnabled(true);
	}
}
