/*
 * Shows a sigh sprite taken from the dinosaurSad texture, which plays four frames and removes
 * itself from its parent when they finish.
 */
package com.ralbetec.jalnoren.babyhospital.sprite;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.types.WYRect;

public class GameLayer_Sigh extends SYSprite {

	public GameLayer_Sigh(float x,float y) {
		super(Textures.dinosaurSad,SYZwoptexManager.getFrameRect("game/dinosaursad.plist", "sigh1.png"),x,y);
		sigh();
		setFlipX(true);
	}
	public void sigh()
	{
		playAnimate(0.15f, new WYRect[]{SYZwoptexManager.getFrameRect("game/dinosaursad.plist", "sigh1.png"),
				SYZwoptexManager.getFrameRect("game/dinosaursad.plist", "sigh2.png"),
				SYZwoptexManager.getFrameRect("game/dinosaursad.plist", "sigh3.png"),
				SYZwoptexManager.getFrameRect("game/dinosaursad.plist", "sigh4.png")
		}, false, true);
		
		CallFunc removeSigh = (CallFunc) CallFunc.make(this, "removeSigh").autoRelease();
		// Four frames at 0.15 s last exactly 0.6 s, so removal comes as the last frame ends.
		Sequence seq = (Sequence) Sequence.make(
				(DelayTime)DelayTime.make(0.6f).autoRelease(),removeSigh
		).autoRelease();
		
		runAction(seq);
	}
	
	/**
	 * 移除本身
	 */
	public void removeSigh()
	{

		// Needs a parent by then; addSigh adds it right after construction.
		getParent().removeChild(this, true);
	}
}
