/*
 * Plays the lion's memory scene as a sprite that hides itself, with an animation chosen by the
 * illness type passed in. The constructor sets it to scale 0 and calls addSelect. addSelect plays
 * the memory sound, starts the stomachache or fever frames, and schedules removeMyself 2.6 s
 * later; any other type gets only the sound and the hide. removeMyself only hides the sprite and
 * leaves it attached, so the owner can call addSelect and make it visible again to replay it.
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

public class GameLayer_LionMemory extends SYSprite {

	/* 病情类型  (1:胃痛 ,2:骨折 ,3:痘痘 ,4:发热)*/
	int type = 0;
	public GameLayer_LionMemory(int troubleType) {
		super(Textures.lionMemory,SYZwoptexManager.getFrameRect("game/lionmemory.plist", "lionmemory1.png") );
		
		this.type = troubleType;
		// Starts at zero size so it stays unseen until the owner scales it up.
		this.setScale(0);
		
		addSelect();
	}
	
	/**
	 * 添加动作
	 */
	public void addSelect(){
		
		AudioManager.playEffect(R.raw.memory);
		// Only STOMACHACHE and FEVER have frames; any other type keeps the lionmemory1 frame given
		// to the constructor.
		if(type == CommentConst.STOMACHACHE){
			takeStomachache();
		}else if(type == CommentConst.FEVER){
			takeFever();
		}
		
		//2.6秒后删除
		CallFunc callFuncRemoveMyself = (CallFunc)CallFunc.make(this, "removeMyself").autoRelease();
		// The hide time is fixed and not tied to the chosen animation: 2.6 s outlasts both the 1.8
		// s stomachache run and the 1.35 s fever run.
		Sequence sequenceRemoveMyself = (Sequence)Sequence.make(
				(DelayTime)DelayTime.make(2.6f).autoRelease(),
				callFuncRemoveMyself
				).autoRelease();
		this.runAction(sequenceRemoveMyself);
		
	}
	
	/**
	 * 吃药 胃病
	 */
	public void takeStomachache(){
		// The first five entries repeat one frame, holding it for 5 × 0.15 = 0.75 s before the
		// motion starts; the whole run takes 12 × 0.15 = 1.8 s.
		WYRect[] takeStomachache = new WYRect[12];
		takeStomachache[0] = SYZwoptexManager.getFrameRect("game/lionmemory.plist", "lionmemory1.png");
		takeStomachache[1] = SYZwoptexManager.getFrameRect("game/lionmemory.plist", "lionmemory1.png");
		takeStomachache[2] = SYZwoptexManager.getFrameRect("game/lionmemory.plist", "lionmemory1.png");
		takeStomachache[3] = SYZwoptexManager.getFrameRect("game/lionmemory.plist", "lionmemory1.png");
		takeStomachache[4] = SYZwoptexManager.getFrameRect("game/lionmemory.plist", "lionmemory1.png");
		takeStomachache[5] = SYZwoptexManager.getFrameRect("game/lionmemory.plist", "lionmemory3.png");
		takeStomachache[6] = SYZwoptexManager.getFrameRect("game/lionmemory.plist", "lionmemory5.png");
		takeStomachache[7] = SYZwoptexManager.getFrameRect("game/lionmemory.plist", "lionmemory6.png");
		takeStomachache[8] = SYZwoptexManager.getFrameRect("game/lionmemory.plist", "lionmemory7.png");
		takeStomachache[9] = SYZwoptexManager.getFrameRect("game/lionmemory.plist", "lionmemory8.png");
		takeStomachache[10] = SYZwoptexManager.getFrameRect("game/lionmemory.plist", "lionmemory9.png");
		takeStomachache[11] = SYZwoptexManager.getFrameRect("game/lionmemory.plist", "lionmemory10.png");

		playAnimate(0.15f, takeStomachache, false, true);
		
		// At 1.2 s the animation is on entry 8 (1.2 / 0.15), lionmemory7, so the eating sound
		// lines up with that frame.
		CallFunc callFuncPlaySneeze = (CallFunc)CallFunc.make(this, "playSneeze").autoRelease();
		Sequence sequencePlaySneeze = (Sequence)Sequence.make(
				(DelayTime)DelayTime.make(1.2f).autoRelease(),
				callFuncPlaySneeze
				).autoRelease();
		this.runAction(sequencePlaySneeze);
	}
	
	/**
	 * 发烧
	 */
	public void takeFever(){
		// Uses the same hold pattern of five copies of the first frame followed by four more
		// frames, for 9 × 0.15 = 1.35 s; no sound is scheduled in this case.
		WYRect[] takeFever = new WYRect[9];
		takeFever[0] = SYZwoptexManager.getFrameRect("game/lionmemory.plist", "lionmemory11.png");
		takeFever[1] = SYZwoptexManager.getFrameRect("game/lionmemory.plist", "lionmemory11.png");
		takeFever[2] = SYZwoptexManager.getFrameRect("game/lionmemory.plist", "lionmemory11.png");
		takeFever[3] = SYZwoptexManager.getFrameRect("game/lionmemory.plist", "lionmemory11.png");
		takeFever[4] = SYZwoptexManager.getFrameRect("game/lionmemory.plist", "lionmemory11.png");
		takeFever[5] = SYZwoptexManager.getFrameRect("game/lionmemory.plist", "lionmemory15.png");
		takeFever[6] = SYZwoptexManager.getFrameRect("game/lionmemory.plist", "lionmemory16.png");
		takeFever[7] = SYZwoptexManager.getFrameRect("game/lionmemory.plist", "lionmemory18.png");
		takeFever[8] = SYZwoptexManager.getFrameRect("game/lionmemory.plist", "lionmemory19.png");
		
		playAnimate(0.15f, takeFever, false, true);	
	}
	
	
	/**
	 * 喂饭声音
	 */
	public void playSneeze(){
		// Only takeStomachache's delayed call reaches this, and only the stomachache type plays a
		// sound here.
		if (type == CommentConst.FEVER){
			
		}else if(type == CommentConst.STOMACHACHE){
			AudioManager.playEffect(R.raw.eat);
		}
	}
	
	/**
	 * 关闭精灵
	 */
	public void removeMyself(){
		// Hides the sprite instead of removing it, so a later addSelect can replay on the same
		// object.
		this.setVisible(false);
	}
	

}
