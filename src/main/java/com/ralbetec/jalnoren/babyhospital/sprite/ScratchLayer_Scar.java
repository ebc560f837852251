/*
 * A sprite the player drags rightward across an animal's wound, first to wipe it and then to
 * stitch it. The move handlers, one for the dinosaur and one for the goose, cut the drag distance
 * from the start point into bands. Each band picks a frame and sets the shared static flags
 * WIPE_OVER or SUTURE_OVER in CommentConst. On release, touchesEnded turns off touch on the layer
 * and, after 0.5 seconds, runs either a wrong-answer callback or a success callback. Those
 * callbacks later turn touch back on, or end the game. A finished wipe sets IS_SUTURE to true, so
 * the next drag stitches; a finished stitch clears all three flags and moves on to the game-over
 * layer.
 */
package com.ralbetec.jalnoren.babyhospital.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.babyhospital.CommentConst;
import com.ralbetec.jalnoren.babyhospital.R;
import com.ralbetec.jalnoren.babyhospital.business.ScratchLayerBo;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Timer;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

/**
 * 拭去疤痕和缝合伤口
 */
public class ScratchLayer_Scar extends SYSprite {
	/** 落点的座标 */
	float x, y;

	/** 手指与物体中心点的距离 */
	float disX = 0, disY = 0;

	/** 是否点中 */
	boolean clicked;

	/** 动作回调 */
	CallFunc cf;

	/** 滑动刻度的定位点坐标 */
	float startX = 0, startY = 0;

	/** 箭头依次出现的延迟时间 */
	public float delayTime[] = { 0.0F, 0.2F, 0.4F, 0.6F, 0.8F };

	/** 各类动画所用到的帧数组 */
	WYRect dinosaurWipeScarRect[] = SYZwoptexManager.getFrameRects(
			"game/scratch/dinosaurWipeScar.plist", new String[] { "scar9.png",
					"scar10.png" });
	WYRect pandaWipeScarRect[] = SYZwoptexManager.getFrameRects(
			"game/scratch/pandaWipeScar.plist", new String[] { "scar9.png",
					"scar10.png", "scar11.png" });
	/**
	 * Frames that isWipe plays once for the goose after a finished wipe; the dinosaur array above
	 * plays in the same way.
	 */
	WYRect gooseWipeScarRect[] = SYZwoptexManager.getFrameRects(
			"game/scratch/gooseWipeScar.plist", new String[] { "scar10.png",
					"scar11.png" });

	/** 动作 */
	public Sequence seq;

	public Timer timer;
	
	public int sleepTime;
	
	/** 游戏层的bo类 */
	ScratchLayerBo scratchLayerBo;

	/**
	 * Keeps the bo whose layer, giraffe, star and arrows are used by the callbacks below.
	 */
	public ScratchLayer_Scar(ScratchLayerBo scratchLayerBo, Texture2D texture,
			WYRect rect, float x, float y) {
		super(texture, rect, x, y);
		this.scratchLayerBo = scratchLayerBo;
	}

	/**
	 * Records where each touch starts, even if it misses the sprite, and always returns true.
	 */
	public boolean touchesBegan(MotionEvent event) {
		// 触点在ios和android中的位置恰好相反。
		WYPoint point = Director.getInstance().convertToGL(event.getX(),
				event.getY());
		// The start point is stored before the hit test, so the move handlers measure the drag
		// from where the finger landed, whether or not that was on the sprite.
		startX = point.x;
		startY = point.y;
		if (hitTest(point.x, point.y)) {
			clicked = true;
			disX = point.x - this.getPositionX();
			disY = point.y - this.getPositionY();
		}
		return true;
	}

	/**
	 * 恐龙的触摸移动控制滑片长度
	 * */
	public boolean dinosaurTouchesMoved(MotionEvent event) {
		// Uses the same convertToGL conversion as touchesBegan, so point.x can be compared with
		// startX.
		WYPoint point = Director.getInstance().convertToGL(event.getX(),
				event.getY());
		// Only a drag to the right of the start point changes anything; at or left of it, the
		// frame and flags stay as they were.
		if (point.x > startX) {
			// The band is the drag distance in whole sixths of the sprite width, using integer
			// division. For example, a width of 300 gives bands of 50, and a drag of 170 gives
			// band 3. The width must be at least 6, or the integer divisor is zero.
			int range = (int) (point.x - startX)
					/ ((int) (this.getWidth() / 6));// 恐龙
			// Once the finger leaves the sprite, the frame and flag stay frozen at the last band
			// reached on it.
			if (hitTest(point.x, point.y)) {
				// IS_SUTURE stays false until isWipe sets it, so the first pass always wipes.
				if (!CommentConst.IS_SUTURE) {// 消毒皿
					switch (range) {
					case 0:
						CommentConst.WIPE_OVER = false;
						setTextureRect(SYZwoptexManager.getFrameRect(
								"game/scratch/dinosaurWipeScar.plist",
								"scar2.png"));

						break;
					case 1:
						CommentConst.WIPE_OVER = false;
						setTextureRect(SYZwoptexManager.getFrameRect(
								"game/scratch/dinosaurWipeScar.plist",
								"scar3.png"));

						break;
					case 2:
						CommentConst.WIPE_OVER = false;
						setTextureRect(SYZwoptexManager.getFrameRect(
								"game/scratch/dinosaurWipeScar.plist",
								"scar4.png"));

						break;
					case 3:
						// The wipe counts as done from band 3 on. Moving back into bands 0–2 sets
						// the flag false again, so the flag follows the current band, not the
						// farthest one reached.
						CommentConst.WIPE_OVER = true;
						setTextureRect(SYZwoptexManager.getFrameRect(
								"game/scratch/dinosaurWipeScar.plist",
								"scar5.png"));

						break;
					case 4:
						CommentConst.WIPE_OVER = true;
						setTextureRect(SYZwoptexManager.getFrameRect(
								"game/scratch/dinosaurWipeScar.plist",
								"scar6.png"));

						break;
					case 5:
						CommentConst.WIPE_OVER = true;
						setTextureRect(SYZwoptexManager.getFrameRect(
								"game/scratch/dinosaurWipeScar.plist",
								"scar8.png"));

						break;
					// Band 6 and above, reached only at the far right edge, leaves the frame and
					// flag unchanged.
					default:
						break;
					}
				} else {
					switch (range) {// 缝合
					case 0:
						CommentConst.SUTURE_OVER = false;
						// Stitch frames come from a different sheet, so each case binds that
						// texture before choosing a rect. The wipe cases bind no texture and rely
						// on the sprite already holding the wipe sheet.
						setTexture(Textures.dinosaurSutureScar);
						setTextureRect(SYZwoptexManager.getFrameRect(
								"game/scratch/dinosaurSutureScar.plist",
								"suture2.png"));

						break;
					case 1:
						CommentConst.SUTURE_OVER = false;
						setTexture(Textures.dinosaurSutureScar);
						setTextureRect(SYZwoptexManager.getFrameRect(
								"game/scratch/dinosaurSutureScar.plist",
								"suture3.png"));

						break;
					case 2:
						CommentConst.SUTURE_OVER = false;
						setTexture(Textures.dinosaurSutureScar);
						setTextureRect(SYZwoptexManager.getFrameRect(
								"game/scratch/dinosaurSutureScar.plist",
								"suture4.png"));

						break;
					case 3:
						CommentConst.SUTURE_OVER = true;
						setTexture(Textures.dinosaurSutureScar);
						setTextureRect(SYZwoptexManager.getFrameRect(
								"game/scratch/dinosaurSutureScar.plist",
								"suture5.png"));

						break;
					case 4:
						CommentConst.SUTURE_OVER = true;
						setTexture(Textures.dinosaurSutureScar);
						setTextureRect(SYZwoptexManager.getFrameRect(
								"game/scratch/dinosaurSutureScar.plist",
								"suture6.png"));

						break;
					case 5:
						CommentConst.SUTURE_OVER = true;
						setTexture(Textures.dinosaurSutureScar);
						setTextureRect(SYZwoptexManager.getFrameRect(
								"game/scratch/dinosaurSutureScar.plist",
								"suture7.png"));

						break;
					default:
						break;
					}
				}
			}
		}
		return true;
	}

	/**
	 * 大鹅的触摸移动控制滑片长度
	 * */
	public boolean gooseTouchesMoved(MotionEvent event) {
		// Same scheme as the dinosaur handler, but the goose sheets have more frames, so the width
		// is cut into eighths.
		WYPoint point = Director.getInstance().convertToGL(event.getX(),
				event.getY());
		if (point.x > startX) {
			// For example, a width of 400 gives bands of 50; a drag of 260 gives band 5, which
			// shows scar7 and counts the wipe as done.
			int range = (int) (point.x - startX)
					/ ((int) (this.getWidth() / 8));// 大鹅
			if (hitTest(point.x, point.y)) {
				if (!CommentConst.IS_SUTURE) {// 消毒皿
					switch (range) {
					case 0:
						CommentConst.WIPE_OVER = false;
						setTextureRect(SYZwoptexManager.getFrameRect(
								"game/scratch/gooseWipeScar.plist", "scar2.png"));

						break;
					case 1:
						CommentConst.WIPE_OVER = false;
						setTextureRect(SYZwoptexManager.getFrameRect(
								"game/scratch/gooseWipeScar.plist", "scar3.png"));

						break;
					case 2:
						CommentConst.WIPE_OVER = false;
						setTextureRect(SYZwoptexManager.getFrameRect(
								"game/scratch/gooseWipeScar.plist", "scar4.png"));

						break;
					case 3:
						CommentConst.WIPE_OVER = false;
						setTextureRect(SYZwoptexManager.getFrameRect(
								"game/scratch/gooseWipeScar.plist", "scar5.png"));

						break;
					case 4:
						CommentConst.WIPE_OVER = false;
						setTextureRect(SYZwoptexManager.getFrameRect(
								"game/scratch/gooseWipeScar.plist", "scar6.png"));

						break;
					case 5:
						// For the goose, both wiping and stitching count as done from band 5 of
						// 0–7.
						CommentConst.WIPE_OVER = true;
						setTextureRect(SYZwoptexManager.getFrameRect(
								"game/scratch/gooseWipeScar.plist", "scar7.png"));

						break;
					case 6:
						CommentConst.WIPE_OVER = true;
						setTextureRect(SYZwoptexManager.getFrameRect(
								"game/scratch/gooseWipeScar.plist", "scar8.png"));

						break;
					case 7:
						CommentConst.WIPE_OVER = true;
						setTextureRect(SYZwoptexManager.getFrameRect(
								"game/scratch/gooseWipeScar.plist", "scar9.png"));

						break;
					default:
						break;
					}
				} else {
					switch (range) {// 缝合
					case 0:
						CommentConst.SUTURE_OVER = false;
						setTexture(Textures.gooseSutureScar);
						setTextureRect(SYZwoptexManager.getFrameRect(
								"game/scratch/gooseSutureScar.plist",
								"suture2.png"));
						break;
					case 1:
						CommentConst.SUTURE_OVER = false;
						setTexture(Textures.gooseSutureScar);
						setTextureRect(SYZwoptexManager.getFrameRect(
								"game/scratch/gooseSutureScar.plist",
								"suture3.png"));
						break;
					case 2:
						CommentConst.SUTURE_OVER = false;
						setTexture(Textures.gooseSutureScar);
						setTextureRect(SYZwoptexManager.getFrameRect(
								"game/scratch/gooseSutureScar.plist",
								"suture4.png"));
						break;
					case 3:
						CommentConst.SUTURE_OVER = false;
						setTexture(Textures.gooseSutureScar);
						setTextureRect(SYZwoptexManager.getFrameRect(
								"game/scratch/gooseSutureScar.plist",
								"suture5.png"));
						break;
					case 4:
						CommentConst.SUTURE_OVER = false;
						setTexture(Textures.gooseSutureScar);
						setTextureRect(SYZwoptexManager.getFrameRect(
								"game/scratch/gooseSutureScar.plist",
								"suture6.png"));
						break;
					case 5:
						CommentConst.SUTURE_OVER = true;
						setTexture(Textures.gooseSutureScar);
						setTextureRect(SYZwoptexManager.getFrameRect(
								"game/scratch/gooseSutureScar.plist",
								"suture7.png"));
						break;
					case 6:
						CommentConst.SUTURE_OVER = true;
						setTexture(Textures.gooseSutureScar);
						setTextureRect(SYZwoptexManager.getFrameRect(
								"game/scratch/gooseSutureScar.plist",
								"suture8.png"));
						break;
					case 7:
						CommentConst.SUTURE_OVER = true;
						setTexture(Textures.gooseSutureScar);
						setTextureRect(SYZwoptexManager.getFrameRect(
								"game/scratch/gooseSutureScar.plist",
								"suture9.png"));
						break;
					default:
						break;
					}
				}
			}
		}
		return true;
	}

	/**
	 * Runs on every release, whether or not the sprite was hit or moved; only the flags decide
	 * between the wrong path and the success path.
	 */
	public boolean touchesEnded(MotionEvent event) {
		if (!CommentConst.IS_SUTURE) {
			// With no qualifying drag, WIPE_OVER keeps its last value. It is false at the start of
			// a round, because touchEnableWhileRight clears it at the end of the previous one.
			if (!CommentConst.WIPE_OVER) {
				cf = (CallFunc) CallFunc.make(this, "returnReWipe")
						.autoRelease();
			} else {
				AudioManager
				.playEffect(R.raw.suture);
				// The star plays at once and starFade hides it 0.8 seconds later. The chosen
				// callback follows 0.5 seconds after release.
				scheduleOnce(new TargetSelector(scratchLayerBo,
						"playStarAnimate(float)", new Object[] { 0.0F }));
				scheduleOnce(new TargetSelector(this, "starFade(float)",
						new Object[] { 0.0F }), 0.8F);
				cf = (CallFunc) CallFunc.make(this, "isWipe").autoRelease();
			}
		} else {
			if (!CommentConst.SUTURE_OVER) {
				cf = (CallFunc) CallFunc
						.make(this, "returnReSuture").autoRelease();
			} else {
				AudioManager
				.playEffect(R.raw.suture);
				scheduleOnce(new TargetSelector(scratchLayerBo,
						"playStarAnimate(float)", new Object[] { 0.0F }));
				scheduleOnce(new TargetSelector(this, "starFade(float)",
						new Object[] { 0.0F }), 0.8F);
				cf = (CallFunc) CallFunc.make(this, "isSuture").autoRelease();
			}
		}
		// Touch goes off at once, so no new gesture starts during the delay and feedback. It comes
		// back only through touchEnableWhileWrong or touchEnableWhileRight.
		scratchLayerBo.scratchLayer.setTouchEnabled(false);
		// This local seq is separate from the public field seq, which stays unchanged here.
		Sequence seq = (Sequence) Sequence.make(
				(DelayTime) DelayTime.make(0.5F).autoRelease(), cf)
				.autoRelease();
		runAction(seq);
		return true;
	}

	/** 当错误擦疤痕后的动作 图像切换 */
	public void returnReWipe() {
		// Shows the giraffe's wrong reaction, turns touch back on after 2.1 seconds and resets the
		// wound to its first wipe frame. Any animal other than DINOSAUR uses the goose sheet.
		scratchLayerBo.giraffe.wrongGiraffe();
		scheduleOnce(new TargetSelector(this, "touchEnableWhileWrong(float)",
				new Object[] { 0.0F }), 2.1F);
		if (CommentConst.WHICH_ANIMALS == CommentConst.DINOSAUR) {
			setTexture(Textures.dinosaurWipeScar);
			setTextureRect(SYZwoptexManager.getFrameRect(
					"game/scratch/dinosaurWipeScar.plist", "scar1.png"));
		} else {
			setTexture(Textures.gooseWipeScar);
			setTextureRect(SYZwoptexManager.getFrameRect(
					"game/scratch/gooseWipeScar.plist", "scar1.png"));
		}
	}

	/** 当错误缝合后的动作 图像切换 */
	public void returnReSuture() {
		// Same as returnReWipe, but resets to the first stitch frame, so the player can redo the
		// stitch without repeating the wipe.
		scratchLayerBo.giraffe.wrongGiraffe();
		scheduleOnce(new TargetSelector(this, "touchEnableWhileWrong(float)",
				new Object[] { 0.0F }), 2.1F);
		if (CommentConst.WHICH_ANIMALS == CommentConst.DINOSAUR) {
			setTexture(Textures.dinosaurSutureScar);
			setTextureRect(SYZwoptexManager.getFrameRect(
					"game/scratch/dinosaurSutureScar.plist", "suture1.png"));
		} else {
			setTexture(Textures.gooseSutureScar);
			setTextureRect(SYZwoptexManager.getFrameRect(
					"game/scratch/gooseSutureScar.plist", "suture1.png"));
		}
	}

	/** 擦拭完毕 */
	public void isWipe() {
		// The right reaction is followed, 1.4 seconds later, by touchEnableWhileRight. SUTURE_OVER
		// is still false at that point, so it only turns touch back on.
		scratchLayerBo.giraffe.rightGiraffe();
		scheduleOnce(new TargetSelector(this, "touchEnableWhileRight(float)",
				new Object[] { 0.0F }), 1.4F);
		if (CommentConst.WHICH_ANIMALS == CommentConst.DINOSAUR) {
			// Plays the remaining wipe frames once (the trailing flags are passed as false, true),
			// 0.2 seconds per frame.
			playAnimate(0.2F, dinosaurWipeScarRect, false, true);
		} else {
			playAnimate(0.2F, gooseWipeScarRect, false, true);
		}
		// The arrows start to appear 0.8 seconds from now, one after another.
		scheduleOnce(new TargetSelector(this, "arrowAppear(float)",
				new Object[] { 0.0F }), 0.8F);
		// Set last; from here the move handlers take the stitch branch.
		CommentConst.IS_SUTURE = true;
	}

	/** 缝合完毕 */
	public void isSuture() {
		// touchEnableWhileRight reads this flag 1.4 seconds later to choose the ending branch.
		CommentConst.SUTURE_OVER = true;
		scratchLayerBo.giraffe.rightGiraffe();
		scheduleOnce(new TargetSelector(this, "touchEnableWhileRight(float)",
				new Object[] { 0.0F }), 1.4F);
		// The stitched wound is hidden, and touch stays off until the scheduled callback runs.
		setVisible(false);
		scratchLayerBo.scratchLayer.setTouchEnabled(false);
	}

	/** 消除星星 */
	public void starFade(float dt) {
		// Hides the star started by playStarAnimate; scheduled 0.8 seconds after a success.
		scratchLayerBo.star.setVisible(false);
	}

	/** 箭头出现 */
	public void arrowAppear(float dt) {
		// Schedules five arrows, 0.2 seconds apart from 0 to 0.8 seconds, one per delayTime entry,
		// so arrows must hold at least five items.
		for (int j = 0; j < 5; j++) {
			scheduleOnce(new TargetSelector(this, "arrowVisible(float, int)",
					new Object[] { 0.0F, j }), delayTime[j]);
		}
	}

	/** 显示第j个箭头 */
	public void arrowVisible(float dt, int j) {
		// j is the index passed in by arrowAppear, from 0 to 4.
		scratchLayerBo.arrows.get(j).setVisible(true);
	}

	/** 在正确的情况下：缝合完毕则进入结尾，否则恢复触屏等待下一步操作 */
	public void touchEnableWhileRight(float dt) {
		// After the stitch, all three flags are cleared so a later round starts again with wiping.
		// A curtain centred on the base size closes on top at z 1000, and one second later the
		// game-over layer is loaded. Touch stays off on this path.
		if (CommentConst.SUTURE_OVER) {
			CommentConst.WIPE_OVER = false;
			CommentConst.IS_SUTURE = false;
			CommentConst.SUTURE_OVER = false;
			GameLayer_Curtain curtain = new GameLayer_Curtain(ScratchLayerBo.BASE_WIDTH / 2,
					ScratchLayerBo.BASE_HEIGHT / 2);
			curtain.close();
			scratchLayerBo.scratchLayer.addChild(curtain, 1000);
			CallFunc cf1 = (CallFunc) CallFunc.make(this, "gotoGameOverLayer")
					.autoRelease();
			DelayTime lateTime = (DelayTime) DelayTime.make(1.0F).autoRelease();
			Sequence seq = (Sequence) Sequence.make(lateTime, cf1)
					.autoRelease();
			this.runAction(seq);
		} else {
			scratchLayerBo.scratchLayer.setTouchEnabled(true);
		}
	}

	/** 进入游戏结束界面 */
	public void gotoGameOverLayer() {
		// Passes the switch to the bo, naming the target layer and its loader method as strings.
		scratchLayerBo.gotoLayer(scratchLayerBo.scratchLayer, "GameOverLayer",
				"loadGameOverLayer", ScratchLayerBo.REALSE_ALL_NOT,
				ScratchLayerBo.LOADING_NOT);
	}

	/** 在错误的情况下恢复触屏 */
	public void touchEnableWhileWrong(float dt) {
		// Scheduled 2.1 seconds after a wrong move so the giraffe's reaction can play first.
		scratchLayerBo.scratchLayer.setTouchEnabled(true);
	}

}
