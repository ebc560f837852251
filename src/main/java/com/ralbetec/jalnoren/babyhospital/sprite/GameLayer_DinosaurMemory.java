/*
 * Shows a short dinosaur animation for a given ailment type and then hides it. The constructor
 * starts the sprite at scale 0 on the first dinosaurmemory frame and goes straight into addSelect.
 * addSelect plays the memory sound, runs the stomachache or scratch animation and schedules
 * removeMyself 3s later. Each animation also schedules playSneeze, which picks its sound by type,
 * at 1.0s for the stomachache and 1.2s for the scratch.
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

// 游戏层-恐龙，记忆conmemoration(纪念)
public class GameLayer_DinosaurMemory extends SYSprite {

	/**
	 * type chooses the frames and the sound; any value other than STOMACHACHE or SCRATCH gets the
	 * memory sound and the 3s hide, but no animation.
	 */
	int type = 0;

	public GameLayer_DinosaurMemory(int type) {
		// The initial frame is set before type is stored, so every instance is built on
		// dinosaurmemory1 whatever its type.
		super(Textures.dinosaurMemory, SYZwoptexManager.getFrameRect(
				"game/dinosaurmemory.plist", "dinosaurmemory1.png"));
		this.type = type;
		// The sprite starts at scale 0; nothing in this class scales it up.
		setScale(0);
		addSelect();
	}
	
	public void addSelect() {
		// The memory sound plays for every type, before the type check.
		AudioManager.playEffect(R.raw.memory);
		if (type == CommentConst.STOMACHACHE) {
			takeStomachache();
		} else if (type == CommentConst.SCRATCH) {
			takeScratch();
		}
		// removeMyself is found by its name string, so renaming the method breaks the hide.
		CallFunc removeMyself = (CallFunc) CallFunc
				.make(this, "removeMyself").autoRelease();
		// The 3s delay outlasts either animation: 13 frames at 0.15s is 1.95s, and 10 frames is
		// 1.5s.
		Sequence sequence = (Sequence) Sequence.make(
				(DelayTime) DelayTime.make(3f).autoRelease(), removeMyself).autoRelease();
		runAction(sequence);
	}
	
	public void takeStomachache() { // 恐龙拿着肚子
		// The first frame is listed five times, so it is held for 0.75s before the sequence 3, 5,
		// 7, 9, 10, 9, 9, 10 plays.
		playAnimate(0.15f, new WYRect[] {
				SYZwoptexManager.getFrameRect("game/dinosaurmemory.plist",
						"dinosaurmemory1.png"),
				SYZwoptexManager.getFrameRect("game/dinosaurmemory.plist",
						"dinosaurmemory1.png"),
				SYZwoptexManager.getFrameRect("game/dinosaurmemory.plist",
						"dinosaurmemory1.png"),
				SYZwoptexManager.getFrameRect("game/dinosaurmemory.plist",
						"dinosaurmemory1.png"),
				SYZwoptexManager.getFrameRect("game/dinosaurmemory.plist",
						"dinosaurmemory1.png"),
				SYZwoptexManager.getFrameRect("game/dinosaurmemory.plist",
						"dinosaurmemory3.png"),
				SYZwoptexManager.getFrameRect("game/dinosaurmemory.plist",
						"dinosaurmemory5.png"),
				SYZwoptexManager.getFrameRect("game/dinosaurmemory.plist",
						"dinosaurmemory7.png"),
				SYZwoptexManager.getFrameRect("game/dinosaurmemory.plist",
						"dinosaurmemory9.png"),
				SYZwoptexManager.getFrameRect("game/dinosaurmemory.plist",
						"dinosaurmemory10.png"),
				SYZwoptexManager.getFrameRect("game/dinosaurmemory.plist",
						"dinosaurmemory9.png"),
				SYZwoptexManager.getFrameRect("game/dinosaurmemory.plist",
						"dinosaurmemory9.png"),

				SYZwoptexManager.getFrameRect("game/dinosaurmemory.plist",
						"dinosaurmemory10.png") }, false, true);
		// The sound fires 1.0s in, while the fifth copy of the first frame is showing (0.60s to
		// 0.75s) has already passed and frame 7 is up.
		CallFunc sneeze = (CallFunc) CallFunc.make(this, "playSneeze")
				.autoRelease();
		Sequence sequence = (Sequence) Sequence.make(
				(DelayTime) DelayTime.make(1.0f).autoRelease(), sneeze).autoRelease();
		runAction(sequence);
	}

	public void playSneeze() {
		// The type is checked again here because both animations schedule this same method.
		if (type == CommentConst.STOMACHACHE) {
			AudioManager.playEffect(R.raw.eat); // 肚子疼特有音效
		} else if (type == CommentConst.SCRATCH) {
			AudioManager.playEffect(R.raw.dinosaur);
		}
	}

	public void takeScratch() { // 恐龙拿着挠痒
		// As with the stomachache, the opening frame is held for five steps (0.75s), then frames
		// 17, 19, 23, 25 and 26 follow.
		playAnimate(0.15f, new WYRect[] {
				SYZwoptexManager.getFrameRect("game/dinosaurmemory.plist",
						"dinosaurmemory15.png"),
				SYZwoptexManager.getFrameRect("game/dinosaurmemory.plist",
						"dinosaurmemory15.png"),
				SYZwoptexManager.getFrameRect("game/dinosaurmemory.plist",
						"dinosaurmemory15.png"),
				SYZwoptexManager.getFrameRect("game/dinosaurmemory.plist",
						"dinosaurmemory15.png"),
				SYZwoptexManager.getFrameRect("game/dinosaurmemory.plist",
						"dinosaurmemory15.png"),
				SYZwoptexManager.getFrameRect("game/dinosaurmemory.plist",
						"dinosaurmemory17.png"),
				SYZwoptexManager.getFrameRect("game/dinosaurmemory.plist",
						"dinosaurmemory19.png"),
				SYZwoptexManager.getFrameRect("game/dinosaurmemory.plist",
						"dinosaurmemory23.png"),
				SYZwoptexManager.getFrameRect("game/dinosaurmemory.plist",
						"dinosaurmemory25.png"),
				SYZwoptexManager.getFrameRect("game/dinosaurmemory.plist",
						"dinosaurmemory26.png") }, false, true);
		// At 1.2s, eight 0.15s steps have passed, so the sound lines up with frame 25.
		CallFunc sneeze = (CallFunc) CallFunc.make(this, "playSneeze")
				.autoRelease();
		Sequence sequence = (Sequence) Sequence.make(
				(DelayTime) DelayTime.make(1.2f).autoRelease(), sneeze).autoRelease();
		runAction(sequence);
	}

	public void removeMyself() {
		// The sprite is only hidden, not removed from its parent, so it stays in the node tree.
		setVisible(false);
	}
}
