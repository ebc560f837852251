/*
 * Shows a one-shot memory clip of the panda in one of two states chosen by the type passed in: a
 * fever sequence with two sneeze sounds, or a fracture sequence with one fall sound. The
 * constructor starts the sprite at scale zero and then calls addSelect. addSelect plays a shared
 * sound, starts the frame animation and sound timers for the type, and schedules removeMyself to
 * hide the sprite once the clip ends. The owner grows the sprite into view with its own actions
 * and may call addSelect again to replay it. addSelect does not undo the hiding, so a replay also
 * needs setVisible(true).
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

public class GameLayer_PandaMemory extends SYSprite {
	/**
	 * Compared against CommentConst.FEVER and CommentConst.FRACTURES; it must be set before
	 * addSelect runs, which is why the constructor assigns it before that call.
	 */
	int type = 0;
	public GameLayer_PandaMemory(int type) {
		super(Textures.pandaMemory,SYZwoptexManager.getFrameRect("game/pandamemory.plist", "pandamemory1.png"));
		this.type = type;
		//通过type判断哪种animation
		setScale(0);
		addSelect();
	}
	
	/**
	 * 选择出现的大哭或生病
	 */
	public void addSelect()
	{
		AudioManager.playEffect(R.raw.memory);
		// Any type other than the two handled leaves time at zero, so no animation starts and the
		// sprite is hidden at once.
		float time = 0.0f;
		if(type == CommentConst.FEVER)
		{
			// 14 frames at 0.15 s last 2.1 s and the sneezes fire at 1.0 s and 1.6 s, so hiding at
			// 2.6 s leaves a short pause after the last sneeze.
			time = 2.6f;
			takeFever();
		}
		else if(type == CommentConst.FRACTURES)
		{
			// 26 frames at 0.15 s last 3.9 s, so hiding at 4 s comes just after the last frame.
			time = 4f;
			takeFracture();
		}
		
		CallFunc removeMyself = (CallFunc) CallFunc.make(this, "removeMyself").autoRelease();
		Sequence seq = (Sequence) Sequence.make(
				(DelayTime)DelayTime.make(time).autoRelease(),removeMyself
		).autoRelease();
		
		
		// This runs beside the sound sequence started in takeFever or takeFracture, so the hide
		// delay is counted from the same moment.
		runAction(seq);
	}
	
	/**
	 * 发烧时播放的画面
	 */
	public void takeFever()
	{
		// The first frame is held for six steps (0.9 s) before the other frames start, and the run
		// 3, 5, 7, 9 then plays twice.
		playAnimate(0.15f, new WYRect[]{SYZwoptexManager.getFrameRect("game/pandamemory.plist", "pandamemory1.png"),
				SYZwoptexManager.getFrameRect("game/pandamemory.plist", "pandamemory1.png"),
				SYZwoptexManager.getFrameRect("game/pandamemory.plist", "pandamemory1.png"),
				SYZwoptexManager.getFrameRect("game/pandamemory.plist", "pandamemory1.png"),
				SYZwoptexManager.getFrameRect("game/pandamemory.plist", "pandamemory1.png"),
				SYZwoptexManager.getFrameRect("game/pandamemory.plist", "pandamemory1.png"),
				SYZwoptexManager.getFrameRect("game/pandamemory.plist", "pandamemory3.png"),
				SYZwoptexManager.getFrameRect("game/pandamemory.plist", "pandamemory5.png"),
				SYZwoptexManager.getFrameRect("game/pandamemory.plist", "pandamemory7.png"),
				SYZwoptexManager.getFrameRect("game/pandamemory.plist", "pandamemory9.png"),
				SYZwoptexManager.getFrameRect("game/pandamemory.plist", "pandamemory3.png"),
				SYZwoptexManager.getFrameRect("game/pandamemory.plist", "pandamemory5.png"),
				SYZwoptexManager.getFrameRect("game/pandamemory.plist", "pandamemory7.png"),
				SYZwoptexManager.getFrameRect("game/pandamemory.plist", "pandamemory9.png")
		}, false, true);
		
		CallFunc playSneeze = (CallFunc) CallFunc.make(this, "playSneeze").autoRelease();
		// Sneezes come 1.0 s and 1.6 s after the start; the same CallFunc instance is used twice
		// in one Sequence.
		Sequence seq = (Sequence) Sequence.make(
				(DelayTime)DelayTime.make(1.0f).autoRelease(),playSneeze,
				(DelayTime)DelayTime.make(0.6f).autoRelease(),playSneeze
		).autoRelease();
		
		runAction(seq);
		
	}
	
	public void playSneeze()
	{
		// Chooses the sound by type, so one callback serves both clips: a sneeze for fever and a
		// separate fall sound for fractures.
		if(type == CommentConst.FEVER)
		{
			AudioManager.playEffect(R.raw.sneeze);
		}
		else if(type == CommentConst.FRACTURES)
		{
			AudioManager.playEffect(R.raw.pandafracture);
		}
	}
	/**
	 * 摔倒时播放的画面
	 */
	public void takeFracture()
	{
		// Frame 10 is held for six steps (0.9 s) before the fall frames run.
		playAnimate(0.15f, new WYRect[]{SYZwoptexManager.getFrameRect("game/pandamemory.plist", "pandamemory10.png"),
				SYZwoptexManager.getFrameRect("game/pandamemory.plist", "pandamemory10.png"),
				SYZwoptexManager.getFrameRect("game/pandamemory.plist", "pandamemory10.png"),
				SYZwoptexManager.getFrameRect("game/pandamemory.plist", "pandamemory10.png"),
				SYZwoptexManager.getFrameRect("game/pandamemory.plist", "pandamemory10.png"),
				SYZwoptexManager.getFrameRect("game/pandamemory.plist", "pandamemory10.png"),
				SYZwoptexManager.getFrameRect("game/pandamemory.plist", "pandamemory14.png"),
				SYZwoptexManager.getFrameRect("game/pandamemory.plist", "pandamemory17.png"),
				SYZwoptexManager.getFrameRect("game/pandamemory.plist", "pandamemory22.png"),
				SYZwoptexManager.getFrameRect("game/pandamemory.plist", "pandamemory27.png"),
				SYZwoptexManager.getFrameRect("game/pandamemory.plist", "pandamemory28.png"),
				SYZwoptexManager.getFrameRect("game/pandamemory.plist", "pandamemory29.png"),
				SYZwoptexManager.getFrameRect("game/pandamemory.plist", "pandamemory30.png"),
				SYZwoptexManager.getFrameRect("game/pandamemory.plist", "pandamemory31.png"),
				SYZwoptexManager.getFrameRect("game/pandamemory.plist", "pandamemory32.png"),
				SYZwoptexManager.getFrameRect("game/pandamemory.plist", "pandamemory33.png"),
				SYZwoptexManager.getFrameRect("game/pandamemory.plist", "pandamemory34.png"),
				SYZwoptexManager.getFrameRect("game/pandamemory.plist", "pandamemory35.png"),
				SYZwoptexManager.getFrameRect("game/pandamemory.plist", "pandamemory36.png"),
				SYZwoptexManager.getFrameRect("game/pandamemory.plist", "pandamemory37.png"),
				SYZwoptexManager.getFrameRect("game/pandamemory.plist", "pandamemory38.png"),
				SYZwoptexManager.getFrameRect("game/pandamemory.plist", "pandamemory39.png"),
				SYZwoptexManager.getFrameRect("game/pandamemory.plist", "pandamemory40.png"),
				SYZwoptexManager.getFrameRect("game/pandamemory.plist", "pandamemory41.png"),
				SYZwoptexManager.getFrameRect("game/pandamemory.plist", "pandamemory42.png"),
				SYZwoptexManager.getFrameRect("game/pandamemory.plist", "pandamemory43.png")
		}, false, true);
		
		CallFunc playSneeze = (CallFunc) CallFunc.make(this, "playSneeze").autoRelease();
		// A single fall sound at 1.4 s, which is 1.4 / 0.15 ≈ 9.3 steps in, around the
		// pandamemory27 frame.
		Sequence seq = (Sequence) Sequence.make(
				(DelayTime)DelayTime.make(1.4f).autoRelease(),playSneeze
		).autoRelease();
		
		runAction(seq);
	}
	
	/**
	 * 结束后隐藏自身
	 */
	public void removeMyself()
	{
		// Only hides the sprite; it stays attached to its parent, so addSelect plus
		// setVisible(true) can show it again.
		setVisible(false);
	}
}
