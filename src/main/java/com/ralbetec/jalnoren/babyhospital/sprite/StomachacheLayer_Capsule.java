/*
 * Animates the capsule sprite of the stomachache scene. It starts on the capsule1 frame, and the
 * constructor queues a three-frame loop that begins 1.5 seconds later. Other code ends the scene
 * by calling gameOverAction, which swaps to a 29-frame closing animation with two pilllaugh
 * effects, and can slide the capsule away with moveOut. Callbacks are reached through method-name
 * strings passed to CallFunc, so renaming eatAction or addPass means changing the matching string
 * too.
 */
package com.ralbetec.jalnoren.babyhospital.sprite;

import com.ralbetec.jalnoren.babyhospital.R;
import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.types.WYRect;

public class StomachacheLayer_Capsule extends SYSprite {
	public StomachacheLayer_Capsule() {
		super(Textures.capsules,SYZwoptexManager.getFrameRect("game/stomachache/capsules.plist", "capsule1.png"));	
		addEat();
	}
	
	/**
	 * Runs eatAction once, 1.5 seconds after this call, by putting the delay and the callback in
	 * one Sequence on this sprite; the constructor calls it, so each new capsule starts its loop
	 * after that delay.
	 */
	public void addEat(){
		CallFunc cFunc=(CallFunc)CallFunc.make(this, "eatAction").autoRelease();
		Sequence sequence=(Sequence)Sequence.make(DelayTime.make(1.5f),cFunc).autoRelease();
		this.runAction(sequence);		
	}
		
	/**
	 * Cycles capsule2 to capsule4 at 0.2 seconds a frame, so one pass over the three frames takes
	 * 0.6 seconds.
	 */
	public void eatAction(){
		playAnimate(0.2f, new WYRect[]{
			 SYZwoptexManager.getFrameRect("game/stomachache/capsules.plist", "capsule2.png"),
			 SYZwoptexManager.getFrameRect("game/stomachache/capsules.plist", "capsule3.png"),
			 SYZwoptexManager.getFrameRect("game/stomachache/capsules.plist", "capsule4.png")
		}, true, true);
	}
	
	/**
	 * Wraps addPass in a CallFunc run as an action on this sprite, so addPass runs when the action
	 * system fires it rather than during this call.
	 */
	public void gameOverAction(){
		CallFunc cFunc = (CallFunc) CallFunc.make(this, "addPass").autoRelease();
		this.runAction(cFunc);
	}
	
	/**
	 * Clears any horizontal flip, then slides the capsule over 2 seconds to x = -getHeight() at
	 * half of Const.BASE_HEIGHT; MoveTo starts it from the screen centre given here, not from
	 * wherever it currently sits.
	 */
	public void moveOut(){
		this.setFlipX(false);
		MoveTo moveTo=(MoveTo)MoveTo.make(2f,Const.BASE_WIDTH/2,Const.BASE_HEIGHT/2, -getHeight(), Const.BASE_HEIGHT/2).autoRelease();
		this.runAction(moveTo);	
	}

	/**
	 * Plays two pilllaugh effects, with SYBo.playEffect given 1.8 and 2.8 as second arguments, and
	 * runs the 29 capsuleover frames at 0.15 seconds each, 29 × 0.15 = 4.35 seconds;
	 * StomachacheLayer_Monster queues its curtain 4 seconds after triggering this, so the last
	 * frames overlap it.
	 */
	public void addPass(){
		SYBo sybo = new SYBo();
		sybo.playEffect(R.raw.pilllaugh, 1.8f);
		sybo.playEffect(R.raw.pilllaugh, 2.8f);
		playAnimate(0.150f, new WYRect[]{
				SYZwoptexManager.getFrameRect("game/stomachache/capsules.plist", "capsuleover1.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/capsules.plist", "capsuleover2.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/capsules.plist", "capsuleover3.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/capsules.plist", "capsuleover4.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/capsules.plist", "capsuleover5.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/capsules.plist", "capsuleover6.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/capsules.plist", "capsuleover7.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/capsules.plist", "capsuleover8.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/capsules.plist", "capsuleover9.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/capsules.plist", "capsuleover10.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/capsules.plist", "capsuleover11.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/capsules.plist", "capsuleover12.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/capsules.plist", "capsuleover13.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/capsules.plist", "capsuleover14.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/capsules.plist", "capsuleover15.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/capsules.plist", "capsuleover16.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/capsules.plist", "capsuleover17.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/capsules.plist", "capsuleover18.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/capsules.plist", "capsuleover19.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/capsules.plist", "capsuleover20.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/capsules.plist", "capsuleover21.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/capsules.plist", "capsuleover22.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/capsules.plist", "capsuleover23.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/capsules.plist", "capsuleover24.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/capsules.plist", "capsuleover25.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/capsules.plist", "capsuleover26.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/capsules.plist", "capsuleover27.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/capsules.plist", "capsuleover28.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/capsules.plist", "capsuleover29.png")
		}, false, true);
	}
}
