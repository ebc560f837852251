/*
 * Shows the X-ray tool on the treatment screen and turns a tap on it into a right or wrong pick.
 * The constructor scales the sprite, enables touch and calls addXRay, which plays a sound, a
 * ten-frame entry animation and an endless bob. The shared flag CommentConst.IS_XRAY decides what
 * a finished touch does. A right pick goes to gameLayerBo.gotoTreatmentRoom(). A wrong pick calls
 * giraffeDctor.isWrong() and re-enables touch only after 1.1 seconds.
 */
package com.ralbetec.jalnoren.babyhospital.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.babyhospital.CommentConst;
import com.ralbetec.jalnoren.babyhospital.R;
import com.ralbetec.jalnoren.babyhospital.business.GameLayerBo;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.actions.MoveBy;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

public class GameLayer_Treatment_XRay extends SYSprite {
	/**
	 * Game logic this sprite reports to; it is dereferenced in both branches of wyTouchesEnded.
	 */
	GameLayerBo gameLayerBo;

	public GameLayer_Treatment_XRay(GameLayerBo gameLayerBo, float x, float y) {
		super(Textures.treatment, SYZwoptexManager.getFrameRect(
				"game/treatment.plist", "treatment1.png"), x, y);
		this.gameLayerBo = gameLayerBo;
		setScale(1.3f);
		setTouchEnabled(true);
		addXRay();
	}

	// X光仪器进入动画
	public void addXRay() {
		AudioManager.playEffect(R.raw.select);// 播放音效
		playAnimate(
				0.1f,
				new WYRect[] {
						SYZwoptexManager.getFrameRect("game/treatment.plist",
								"treatment1.png"),
						SYZwoptexManager.getFrameRect("game/treatment.plist",
								"treatment2.png"),
						SYZwoptexManager.getFrameRect("game/treatment.plist",
								"treatment3.png"),
						SYZwoptexManager.getFrameRect("game/treatment.plist",
								"treatment4.png"),
						SYZwoptexManager.getFrameRect("game/treatment.plist",
								"treatment5.png"),
						SYZwoptexManager.getFrameRect("game/treatment.plist",
								"treatment6.png"),
						SYZwoptexManager.getFrameRect("game/treatment.plist",
								"treatment7.png"),
						SYZwoptexManager.getFrameRect("game/treatment.plist",
								"treatment8.png"),
						SYZwoptexManager.getFrameRect("game/treatment.plist",
								"treatment9.png"),
						SYZwoptexManager.getFrameRect("game/treatment.plist",
								"treatment10.png") }, false, true);

		// The sprite rises a tenth of its height in 1.0 second, then the reversed move returns it.
		// That gives a 2-second loop, quicker than the thermometer's 3 seconds.
		MoveBy move = (MoveBy) MoveBy.make(1.0f, 0.0f, getHeight() / 10)
				.autoRelease();
		MoveBy move2 = (MoveBy) move.reverse().autoRelease();

		Sequence seq = (Sequence) Sequence.make(move, move2).autoRelease();
		RepeatForever repeat = (RepeatForever) RepeatForever.make(seq)
				.autoRelease();
		runAction(repeat);
	}

	// 触摸开始
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		AudioManager.playEffect(R.raw.box_click);
		return super.wyTouchesBegan(event);
	}

	// 触摸移动
	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		return super.wyTouchesMoved(event);
	}

	// 触摸结束
	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		// Both branches disable touch before acting, so a second tap cannot report the result
		// twice.
		if (CommentConst.IS_XRAY) {
			setTouchEnabled(false);
			gameLayerBo.gotoTreatmentRoom();
		} else {
			setTouchEnabled(false);
			gameLayerBo.giraffeDctor.isWrong();
			// The string must match setTouchesTrue(float) exactly, or touch is never turned back
			// on after a wrong pick.
			scheduleOnce(new TargetSelector(this, "setTouchesTrue(float)",
					new Object[] { 0.0f }), 1.1f);
		}
		return super.wyTouchesEnded(event);
	}

	public void setTouchesTrue(float t) {
		// The 1.1-second timer calls this once after a wrong pick; the float argument is ignored.
		setTouchEnabled(true);
	}
}
