/*
 * Shows a question-mark sprite that plays a sound and a four-frame animation, then removes itself
 * from its parent after one second.
 */
package com.ralbetec.jalnoren.babyhospital.sprite;

import com.ralbetec.jalnoren.babyhospital.R;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;

public class GameLayer_QuestionMark extends SYSprite {

	public GameLayer_QuestionMark(float x, float y) {
		super(Textures.questionMark,SYZwoptexManager.getFrameRect("game/questionmark.plist", "questionmark1.png"), x, y);
		// Anchor at the bottom-right corner, so the x, y passed in mark where that corner sits.
		setAnchor(1.0f, 0.0f);
		question();
	}
	
	public void question()
	{
		AudioManager.playEffect(R.raw.question);
		playAnimate(0.13f, new WYRect[]{SYZwoptexManager.getFrameRect("game/questionmark.plist", "questionmark1.png"),
				SYZwoptexManager.getFrameRect("game/questionmark.plist", "questionmark2.png"),
				SYZwoptexManager.getFrameRect("game/questionmark.plist", "questionmark3.png"),
				SYZwoptexManager.getFrameRect("game/questionmark.plist", "questionmark4.png")
		}, false, true);
		
		CallFunc removeQuestionMark = (CallFunc) CallFunc.make(this, "removeQuestionMark").autoRelease();
		// Four frames at 0.13 s take 0.52 s, so the mark rests on its last frame for the rest of
		// the second.
		Sequence seq = (Sequence) Sequence.make(
				(DelayTime)DelayTime.make(1.0f).autoRelease(),removeQuestionMark
		).autoRelease();
		
		runAction(seq);
	}
	
	public void removeQuestionMark()
	{
		// Needs a parent by the time the second has passed, as addQuestionMark provides right
		// after construction.
		getParent().removeChild(this, true);
	}
}
