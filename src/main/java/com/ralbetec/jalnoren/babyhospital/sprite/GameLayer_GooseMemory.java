/*
 * A memory bubble sprite for the goose. Its ailment type selects both the animation and the sound
 * effect. It is created at scale 0 and plays once at creation, because the constructor calls
 * addSelect. Each addSelect plays the memory sound, runs the fever or scratch routine, and hides
 * the sprite 3.5 s later. Hiding keeps it as a child, so an owner can call addSelect and
 * setVisible(true) to replay it. A type that is neither FEVER nor SCRATCH gets only the memory
 * sound and the delayed hide.
 */
package com.ralbetec.jalnoren.babyhospital.sprite;

import com.ralbetec.jalnoren.babyhospital.CommentConst;
import com.ralbetec.jalnoren.babyhospital.R;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;

public class GameLayer_GooseMemory extends SYSprite{

	/**
	 * Ailment code compared against CommentConst.FEVER and SCRATCH both here and in playSneeze; it
	 * is set once in the constructor.
	 */
	int type=0;
	
	public GameLayer_GooseMemory(int troubletype) {
		super(Textures.gooseMemory, SYZwoptexManager.getFrameRect("game/goosememory.plist", "goosememory1.png"));
		type=troubletype;
		// Scale 0 keeps the bubble invisible until its owner's ScaleTo grows it.
		setScale(0);
		addSelect();
	}
	
	public void addSelect(){
		AudioManager.playEffect(R.raw.memory);
		
			// Only these two values start an animation. Any other type leaves the current frame
			// and still schedules the hide.
			if(type==CommentConst.FEVER){//发烧
			takeFever();
		}else if(type==CommentConst.SCRATCH){//皮肤搔痒
			takeScratch();
		}
		
		// Each call schedules its own hide 3.5 s later, counted from that call.
		CallFunc removemyself=(CallFunc) CallFunc.make(this, "removeMyself").autoRelease();
		DelayTime delaytime=(DelayTime) DelayTime.make(3.5f).autoRelease();
		Sequence sequence=(Sequence) Sequence.make(delaytime,removemyself).autoRelease();
		runAction(sequence);
				
				
	}
	
	public void takeFever(){
		// Frame 1 is held for five frames, then frames 3 to 8 play twice. That is 17 frames at 0.2
		// s, 3.4 s in total, which ends just before the 3.5 s hide.
		playAnimate(0.2f,new WYRect[]{
				SYZwoptexManager.getFrameRect("game/goosememory.plist", "goosememory1.png"),
				SYZwoptexManager.getFrameRect("game/goosememory.plist", "goosememory1.png"),
				SYZwoptexManager.getFrameRect("game/goosememory.plist", "goosememory1.png"),
				SYZwoptexManager.getFrameRect("game/goosememory.plist", "goosememory1.png"),
				SYZwoptexManager.getFrameRect("game/goosememory.plist", "goosememory1.png"),
				SYZwoptexManager.getFrameRect("game/goosememory.plist", "goosememory3.png"),
				SYZwoptexManager.getFrameRect("game/goosememory.plist", "goosememory4.png"),
				SYZwoptexManager.getFrameRect("game/goosememory.plist", "goosememory5.png"),
				SYZwoptexManager.getFrameRect("game/goosememory.plist", "goosememory6.png"),
				SYZwoptexManager.getFrameRect("game/goosememory.plist", "goosememory7.png"),
				SYZwoptexManager.getFrameRect("game/goosememory.plist", "goosememory8.png"),
				SYZwoptexManager.getFrameRect("game/goosememory.plist", "goosememory3.png"),
				SYZwoptexManager.getFrameRect("game/goosememory.plist", "goosememory4.png"),
				SYZwoptexManager.getFrameRect("game/goosememory.plist", "goosememory5.png"),
				SYZwoptexManager.getFrameRect("game/goosememory.plist", "goosememory6.png"),
				SYZwoptexManager.getFrameRect("game/goosememory.plist", "goosememory7.png"),
				SYZwoptexManager.getFrameRect("game/goosememory.plist", "goosememory8.png")
				
		},false,true);
		
		CallFunc playsneeze=(CallFunc) CallFunc.make(this, "playSneeze").autoRelease();
		DelayTime dealytime=(DelayTime) DelayTime.make(1.2f).autoRelease();
		DelayTime dealytime2=(DelayTime) DelayTime.make(1.2f).autoRelease();
		 
		// The same CallFunc object appears twice, so the effect fires at 1.2 s and again at 2.4 s
		// after the call.
		Sequence sequence=(Sequence) Sequence.make(dealytime,playsneeze,dealytime2,playsneeze).autoRelease();
		runAction(sequence);
	}
	/**
	 * Despite its name, it picks the effect by type: the sneeze sound for FEVER, the goose scratch
	 * sound for SCRATCH, and nothing for any other type.
	 */
	public void playSneeze(){
		if(type==CommentConst.FEVER){
			AudioManager.playEffect(R.raw.sneeze);
		}else if(type==CommentConst.SCRATCH){
			AudioManager.playEffect(R.raw.goosescratch);
		}
		
	}
	
	public void takeScratch(){
		// Frame 9 is held for six frames, then frames 10 to 16 play. That is 14 frames at 0.2 s,
		// 2.8 s in total, and the sound fires at 1.4 s, halfway through.
		playAnimate(0.2f,new WYRect[]{
				SYZwoptexManager.getFrameRect("game/goosememory.plist", "goosememory9.png"),
				SYZwoptexManager.getFrameRect("game/goosememory.plist", "goosememory9.png"),
				SYZwoptexManager.getFrameRect("game/goosememory.plist", "goosememory9.png"),
				SYZwoptexManager.getFrameRect("game/goosememory.plist", "goosememory9.png"),
				SYZwoptexManager.getFrameRect("game/goosememory.plist", "goosememory9.png"),
				SYZwoptexManager.getFrameRect("game/goosememory.plist", "goosememory9.png"),
				SYZwoptexManager.getFrameRect("game/goosememory.plist", "goosememory10.png"),
				SYZwoptexManager.getFrameRect("game/goosememory.plist", "goosememory11.png"),
				SYZwoptexManager.getFrameRect("game/goosememory.plist", "goosememory12.png"),
				SYZwoptexManager.getFrameRect("game/goosememory.plist", "goosememory13.png"),
				SYZwoptexManager.getFrameRect("game/goosememory.plist", "goosememory14.png"),
				SYZwoptexManager.getFrameRect("game/goosememory.plist", "goosememory15.png"),
				SYZwoptexManager.getFrameRect("game/goosememory.plist", "goosememory16.png"),
				SYZwoptexManager.getFrameRect("game/goosememory.plist", "goosememory16.png")
		},false,true);
		
		CallFunc playsneeze=(CallFunc) CallFunc.make(this, "playSneeze").autoRelease();
		DelayTime dealytime=(DelayTime) DelayTime.make(1.4f).autoRelease();
		 
		Sequence sequence=(Sequence) Sequence.make(dealytime,playsneeze).autoRelease();
		runAction(sequence);
	}
	
	/**
	 * Only hides the sprite; it stays attached to its parent so the goose's touch handler can show
	 * it again.
	 */
	public void removeMyself(){
		setVisible(false);
	}
	
	
}
