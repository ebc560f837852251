/*
 * Drives the opening sequence of the fever scene for whichever animal CommentConst.WHICH_ANIMALS
 * selects (panda, goose, otherwise lion). The constructor starts that animal's breathing animation
 * and schedules thermometerShowUp 1.5 s later, which plays a sound, shows the matching thermometer
 * from the shared FeverLayerBo, and schedules thermometerChangeColor 0.3 s after that. That last
 * step shows the animal's red overlay and runs the thermometer display's rising animation, so the
 * whole chain finishes about 1.8 s after construction. The FeverLayerBo must already hold the
 * thermometer, red overlay and display sprites when these callbacks fire.
 */
package com.ralbetec.jalnoren.babyhospital.sprite;

import com.ralbetec.jalnoren.babyhospital.CommentConst;
import com.ralbetec.jalnoren.babyhospital.R;
import com.ralbetec.jalnoren.babyhospital.business.FeverLayerBo;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.utils.TargetSelector;

public class FeverLayer_Animals extends SYSprite {

	/**
	 * Shared scene object whose sprites this class reveals; it must be set before the scheduled
	 * callbacks run.
	 */
	FeverLayerBo feverLayerBo;

	public FeverLayer_Animals(FeverLayerBo feverLayerBo, Texture2D tex, float x, float y) {
		super(tex, x, y);

		this.feverLayerBo = feverLayerBo;
		if (CommentConst.WHICH_ANIMALS == CommentConst.PANDA) {
			// 调用熊猫呼吸动画
			pandaBreathAnimation();
		} else if (CommentConst.WHICH_ANIMALS == CommentConst.GOOSE) {
			// 调用鹅呼吸动画
			gooseBreathAnimation();
		} else {
			// 调用狮子呼吸动画
			lionBreathAnimation();

		}

	}

	public void pandaBreathAnimation() {
		playAnimate(0.3f, new Texture2D[] { Textures.pandaBreath1, Textures.pandaBreath3, Textures.pandaBreath4 }, false);
		scheduleOnce(new TargetSelector(this, "thermometerShowUp(float)", new Object[] { 0f }), 1.5f);
	}

	public void gooseBreathAnimation() {

		playAnimate(0.3f, new Texture2D[] { Textures.gooseBreath1, Textures.gooseBreath3, Textures.gooseBreath4 });
		scheduleOnce(new TargetSelector(this, "thermometerShowUp(float)", new Object[] { 0f }), 1.5f);
	}

	public void lionBreathAnimation() {

		playAnimate(0.3f, new Texture2D[] { Textures.lionBreath1, Textures.lionBreath3, Textures.lionBreath1,
				Textures.lionBreath3, Textures.lionBreath4 }, false);
		scheduleOnce(new TargetSelector(this, "thermometerShowUp(float)", new Object[] { 0f }), 1.5f);
	}

	/**
	 * Scheduler callback; the delta argument is unused, and the same animal test as the
	 * constructor keeps the thermometer consistent with the breathing animation.
	 */
	public void thermometerShowUp(float delta) {
		AudioManager.playEffect(R.raw.show_up);
		if (CommentConst.WHICH_ANIMALS == CommentConst.PANDA) {
			feverLayerBo.pandaThermometer.setVisible(true);
		} else if (CommentConst.WHICH_ANIMALS == CommentConst.GOOSE) {
			feverLayerBo.gooseThermometer.setVisible(true);
		} else {
			feverLayerBo.lionThermometer.setVisible(true);
		}		
		scheduleOnce(new TargetSelector(this, "thermometerChangeColor(float)", new Object[] { 0f }),0.3f);

	}

	public void thermometerChangeColor(float delta) {
		if (CommentConst.WHICH_ANIMALS == CommentConst.PANDA) {
			feverLayerBo.pandaRed.setVisible(true);
		} else if (CommentConst.WHICH_ANIMALS == CommentConst.GOOSE) {
			feverLayerBo.gooseRed.setVisible(true);
		} else {
			feverLayerBo.lionRed.setVisible(true);
		}
		// Hands off to FeverLayer_Display, which steps the thermometer frames from 12 down to 2.
		feverLayerBo.thermometer_display.changeDisplayPlus();
	}
}
