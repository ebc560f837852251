/*
 * Plays the mouse's memory scene as a sprite that picks its frames and sounds from the illness
 * type. The constructor sets it to scale 0 and calls addSelect. addSelect plays the memory sound,
 * runs the stomachache or fracture animation with timed effects through playSneeze, and hides the
 * sprite after 2.6 s. removeMyself only hides the sprite, so the owner can call addSelect and set
 * it visible again to replay it.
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

/**
 * 动物回忆
 *
 */
public class GameLayer_MouseMemory extends SYSprite  {

	/*病情类型  (1:胃痛 ,2:骨折 ,3:痘痘 ,4:发热)*/
	int type = 0;
	public GameLayer_MouseMemory(int troubleType) {
		super( Textures.mouseMemory,SYZwoptexManager.getFrameRect("game/mousememory.plist", "mousememory1.png"));
		
		this.type = troubleType;
		// Zero scale keeps the sprite unseen until the owner's scale action grows it.
		this.setScale(0);
		
		addSelect();
	}
	
	/**
	 * 添加动作
	 */
	public void addSelect(){
		
		AudioManager.playEffect(R.raw.memory);
		// Only STOMACHACHE and FRACTURES have animations; any other type only plays the sound and
		// is hidden on schedule.
		if(type == CommentConst.STOMACHACHE){
			takeStomachache();
		}else if(type == CommentConst.FRACTURES){
			takeFracture();
		}
		//2.6秒后删除
		CallFunc callFuncRemoveMyself = (CallFunc)CallFunc.make(this, "removeMyself").autoRelease();
		// 2.6 s equals the length of the 13-frame stomachache run (13 × 0.2) and outlasts the 1.8
		// s fracture run.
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
		// Five copies of the first frame hold it still for 1.0 s at 0.2 s per frame before the
		// action frames play.
		WYRect[] takeStomachache = new WYRect[13];
		takeStomachache[0] = SYZwoptexManager.getFrameRect("game/mousememory.plist", "mousememory1.png");
		takeStomachache[1] = SYZwoptexManager.getFrameRect("game/mousememory.plist", "mousememory1.png");
		takeStomachache[2] = SYZwoptexManager.getFrameRect("game/mousememory.plist", "mousememory1.png");
		takeStomachache[3] = SYZwoptexManager.getFrameRect("game/mousememory.plist", "mousememory1.png");
		takeStomachache[4] = SYZwoptexManager.getFrameRect("game/mousememory.plist", "mousememory1.png");
		takeStomachache[5] = SYZwoptexManager.getFrameRect("game/mousememory.plist", "mousememory2.png");
		takeStomachache[6] = SYZwoptexManager.getFrameRect("game/mousememory.plist", "mousememory4.png");
		takeStomachache[7] = SYZwoptexManager.getFrameRect("game/mousememory.plist", "mousememory5.png");
		takeStomachache[8] = SYZwoptexManager.getFrameRect("game/mousememory.plist", "mousememory6.png");
		takeStomachache[9] = SYZwoptexManager.getFrameRect("game/mousememory.plist", "mousememory8.png");
		takeStomachache[10] = SYZwoptexManager.getFrameRect("game/mousememory.plist", "mousememory10.png");
		takeStomachache[11] = SYZwoptexManager.getFrameRect("game/mousememory.plist", "mousememory12.png");
		takeStomachache[12] = SYZwoptexManager.getFrameRect("game/mousememory.plist", "mousememory13.png");
		playAnimate(0.2f, takeStomachache, false, true);
		
		// The same CallFunc fires twice: at 1.4 s, on entry 7 (mousememory5), and at 1.6 s, on
		// entry 8 (mousememory6), giving two eating sounds.
		CallFunc callFuncPlaySneeze = (CallFunc)CallFunc.make(this, "playSneeze").autoRelease();
		Sequence sequencePlaySneeze = (Sequence)Sequence.make(
				(DelayTime)DelayTime.make(1.4f).autoRelease(),
				callFuncPlaySneeze,
				(DelayTime)DelayTime.make(0.2f).autoRelease(),
				callFuncPlaySneeze
				).autoRelease();
		this.runAction(sequencePlaySneeze);
	}
	
	/**
	 * 骨折
	 */
	public void takeFracture(){
		// Five held frames followed by four more take 9 × 0.2 = 1.8 s in all.
		WYRect[] takeFracture = new WYRect[9];
		takeFracture[0] = SYZwoptexManager.getFrameRect("game/mousememory.plist", "mousememory14.png");
		takeFracture[1] = SYZwoptexManager.getFrameRect("game/mousememory.plist", "mousememory14.png");
		takeFracture[2] = SYZwoptexManager.getFrameRect("game/mousememory.plist", "mousememory14.png");
		takeFracture[3] = SYZwoptexManager.getFrameRect("game/mousememory.plist", "mousememory14.png");
		takeFracture[4] = SYZwoptexManager.getFrameRect("game/mousememory.plist", "mousememory14.png");
		takeFracture[5] = SYZwoptexManager.getFrameRect("game/mousememory.plist", "mousememory15.png");
		takeFracture[6] = SYZwoptexManager.getFrameRect("game/mousememory.plist", "mousememory17.png");
		takeFracture[7] = SYZwoptexManager.getFrameRect("game/mousememory.plist", "mousememory19.png");
		takeFracture[8] = SYZwoptexManager.getFrameRect("game/mousememory.plist", "mousememory20.png");
		playAnimate(0.2f, takeFracture, false, true);
		
		// At 1.2 s the run is on entry 6 (1.2 / 0.2), mousememory17, which is where the fracture
		// sound plays.
		CallFunc callFuncPlaySneeze = (CallFunc)CallFunc.make(this, "playSneeze").autoRelease();
		Sequence sequencePlaySneeze = (Sequence)Sequence.make(
				(DelayTime)DelayTime.make(1.2f).autoRelease(),
				callFuncPlaySneeze
				).autoRelease();
		this.runAction(sequencePlaySneeze);
	}
	
	/**
	 * 喂饭或骨折声音
	 */
	public void playSneeze(){
		// The type chooses the sound, so one callback serves both animations; other types play
		// nothing.
		if(type == CommentConst.STOMACHACHE){
			AudioManager.playEffect(R.raw.eat);
		}else if(type == CommentConst.FRACTURES){
			AudioManager.playEffect(R.raw.mousefracture);
		}

	}
	
	/**
	 * 关闭精灵
	 */
	public void removeMyself(){
		// Hides the sprite instead of removing it, so a later addSelect can replay the same
		// object.
		this.setVisible(false);	
	}


}
