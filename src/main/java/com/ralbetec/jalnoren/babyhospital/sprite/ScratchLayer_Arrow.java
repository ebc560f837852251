/*
 * Builds an arrow sprite that blinks without end, starting from its constructor.
 */
package com.ralbetec.jalnoren.babyhospital.sprite;

import com.ralbetec.jalnoren.base.SYSprite;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.FadeTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.opengl.Texture2D;

public class ScratchLayer_Arrow extends SYSprite{

	public ScratchLayer_Arrow(Texture2D tex,float x, float y) {
		super(tex,x,y);
		arrowAnimation();
	}
	
	public void arrowAnimation(){
		 // One cycle fades alpha from 255 to 0 over 0.3 s, waits 0.3 s, then runs the reverse
		 // fade, for 0.9 s in all, repeated forever.
		 FadeTo fadeTo=(FadeTo) FadeTo.make(0.3f, 255, 0).autoRelease();
		 Sequence seq=(Sequence) Sequence.make(fadeTo,DelayTime.make(0.3f),fadeTo.reverse()).autoRelease();
		 RepeatForever rf=RepeatForever.make(seq);
		 runAction(rf);
	}
}
