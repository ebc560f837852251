/*
 * Shows the thermometer tool on the treatment screen and turns a tap on it into a right or wrong
 * pick. The constructor scales the sprite, enables touch and calls addThermometer, which plays a
 * selection sound, a ten-frame entry animation and an endless up-and-down bob. When a touch ends,
 * the shared flag CommentConst.IS_THERMOERTER decides the result. A right pick hands control to
 * gameLayerBo.gotoTreatmentRoom(). A wrong pick calls giraffeDctor.isWrong() and locks touch until
 * setTouchesTrue runs 1.1 seconds later.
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

public class GameLayer_Treatment_Thermometer extends SYSprite {
	/**
	 * Game logic this sprite reports to; both branches of wyTouchesEnded go through it, so it must
	 * be set before any touch can end.
	 */
	GameLayerBo gameLayerBo;

	public GameLayer_Treatment_Thermometer(GameLayerBo gameLayerBo, float x,
			float y) {
		// The sprite starts on treatment1.png, the same frame the entry animation opens with, so
		// the animation begins without a visible jump.
		super(Textures.treatment, SYZwoptexManager.getFrameRect(
				"game/treatment.plist", "treatment1.png"), x, y);
		this.gameLayerBo = gameLayerBo;
		setScale(1.3f);
		setTouchEnabled(true);
		addThermometer();
	}

	// 体温计进入动画，并有体温计来回动画
	public void addThermometer() {
		AudioManager.playEffect(R.raw.select);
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
								"treatment24.png"),
						SYZwoptexManager.getFrameRect("game/treatment.plist",
								"treatment25.png"),
						SYZwoptexManager.getFrameRect("game/treatment.plist",
								"treatment26.png"),
						SYZwoptexManager.getFrameRect("game/treatment.plist",
								"treatment27.png"),
						SYZwoptexManager.getFrameRect("game/treatment.plist",
								"treatment28.png"),
						SYZwoptexManager.getFrameRect("game/treatment.plist",
								"treatment29.png"),
						SYZwoptexManager.getFrameRect("game/treatment.plist",
								"treatment30.png") }, false, true);

		// One half of the bob rises by a tenth of the sprite's height over 1.5 seconds, for
		// example 20 units for a height of 200. The reversed copy brings the sprite back, so each
		// loop lasts 3 seconds and ends where it started.
		MoveBy move = (MoveBy) MoveBy.make(1.5f, 0.0f, getHeight() / 10)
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
		// Touch is turned off first in both branches, so further taps cannot report the result
		// again while it is being handled.
		if (CommentConst.IS_THERMOERTER) {
			// 给宝宝量体温
			setTouchEnabled(false);
			gameLayerBo.gotoTreatmentRoom();
		} else {
			// 判定失败，不能点击
			setTouchEnabled(false);
			gameLayerBo.giraffeDctor.isWrong();
			// The selector names the method as a string, so renaming setTouchesTrue or changing
			// its float parameter would leave touch off after a wrong pick.
			scheduleOnce(new TargetSelector(this, "setTouchesTrue(float)",
					new Object[] { 0.0f }), 1.1f);
		}
		return super.wyTouchesEnded(event);
	}

	public void setTouchesTrue(float t) {
		setTouchEnabled(true);
	}
}
