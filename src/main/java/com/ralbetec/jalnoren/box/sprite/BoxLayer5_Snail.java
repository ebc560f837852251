/*
 * A snail sprite that walks back and forth across four fifths of the fifth background's width
 * while looping two frames. The constructor starts a first 30 s walk to the right. When each walk
 * ends, its callback flips the sprite, starts a 20 s walk the other way and toggles isRight, so
 * the direction keeps alternating.
 */
package com.ralbetec.jalnoren.box.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.MoveBy;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.opengl.Texture2D;

public class BoxLayer5_Snail extends SYSprite {

	/**
	 * True while the current walk goes right; SnailCallBack.onStop reads it and then flips it.
	 */
	boolean isRight = true;

	public BoxLayer5_Snail() {
		super(Textures.box_snail1);
		setPosition(px("BoxLayer5", "snail"), py("BoxLayer5", "snail"));

		playAnimate(0.4f, new Texture2D[] { Textures.box_snail1,
				Textures.box_snail2 }, true);

		MoveBy mb = (MoveBy) MoveBy.make(
				30f,
				Textures.box_bg5_2.getWidth()
						* 4
						/ 5f, 0f).autoRelease();
		runAction(mb);

		// The callback is attached to the move right after it starts; onStop chains the next walk.
		mb.setCallback(new SnailCallBack());

		setTouchEnabled(true);
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {

		// A touch squashes the snail to 0.75 height over 0.5 s and then runs the reversed scale.
		// This runs alongside the walk and the frame loop.
		ScaleTo scaleTo = (ScaleTo) ScaleTo.make(0.5f, 1f, 0.75f).autoRelease();
		ScaleTo scaleFrom = (ScaleTo) scaleTo.reverse().autoRelease();
		Sequence seq = (Sequence) Sequence.make(scaleTo, scaleFrom).autoRelease();
		runAction(seq);
		return true;
	}

	class SnailCallBack implements Action.Callback {
		public void onStart(int tag) {
		}

		/**
		 * Example: when the first rightward walk ends, isRight is true. The sprite is flipped, the
		 * next move covers minus four fifths of the width, and isRight becomes false for the next
		 * stop.
		 */
		public void onStop(int tag) {

			setFlipX(isRight);
			if (isRight) {
				MoveBy mb = (MoveBy) MoveBy.make(
						20f,
						-Textures.box_bg5_2.getWidth() * 4 / 5f,
						0).autoRelease();
				runAction(mb);
				mb.setCallback(new SnailCallBack());
			} else {
				MoveBy mb = (MoveBy) MoveBy.make(
						20f,
						Textures.box_bg5_2.getWidth()
								* 4
								/ 5f, 0)
						.autoRelease();
				runAction(mb);
				mb.setCallback(new SnailCallBack());
			}
			isRight = !isRight;
		}

		public void onUpdate(int tag, float dt) {

		}
	}
}
