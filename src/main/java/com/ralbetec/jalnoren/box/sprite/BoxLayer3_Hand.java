/*
 * A hand sprite that moves back and forth by an offset read from configuration and is shown or
 * hidden on a timer. The constructor builds the looping move and registers the timer, and the
 * timer calls toggleHandVisable.
 */
package com.ralbetec.jalnoren.box.sprite;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.MoveBy;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.utils.TargetSelector;

import java.util.List;

public class BoxLayer3_Hand extends SYSprite {
	public BoxLayer3_Hand(float x, float y) {
		super(Textures.box_hand, x, y);
		setScale(0.7f, 0.7f);
		// paction returns the offset list: index 0 is used as the x offset of the move and index 1
		// as the y offset.
		List<Float> moveParams = paction("Boxlayer3", "hand", "moveby");
		IntervalAction mb = (IntervalAction) MoveBy.make(0.4f, moveParams.get(0),
				moveParams.get(1)).autoRelease();
		// The reversed move brings the sprite back, so each pass of the sequence ends where it
		// started and the hand does not drift.
		IntervalAction mbgb = (IntervalAction) mb.reverse().autoRelease();

		IntervalAction seq = (IntervalAction) Sequence.make(mb, mbgb).autoRelease();

		runAction((Action) RepeatForever.make(seq).autoRelease());

		// Every 10 seconds the hand is shown or hidden in turn. The selector names the method by
		// string, so renaming toggleHandVisable means changing this string as well.
		schedule(new TargetSelector(this, "toggleHandVisable(float)",
				new Object[] { 0f }), 10.0f);
	}

	public void toggleHandVisable(float f) {
		setVisible(!isVisible());
	}
}
