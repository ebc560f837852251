/*
 * Shows a floating cloud in the fever scene that, when tapped, opens the fever-patch layer.
 * addCloudAnimation is a scheduler-style callback that makes the cloud visible, scales it, then
 * starts an endless bob at 0.5 s and enables touch at 1.7 s, so taps before then are ignored. A
 * tap stops the bob, disables the syringe cloud held by the shared FeverLayerBo so both options
 * cannot be chosen, and asks FeverLayerBo to load FeverPatchLayer on the parent without releasing
 * resources.
 */
package com.ralbetec.jalnoren.babyhospital.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.babyhospital.R;
import com.ralbetec.jalnoren.babyhospital.business.FeverLayerBo;
import com.ralbetec.jalnoren.base.SYSprite;
import com.wiyun.engine.actions.MoveBy;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

public class FeverLayer_FeverPatchCloud extends SYSprite {

	FeverLayerBo feverLayerBo;

	public FeverLayer_FeverPatchCloud(FeverLayerBo feverLayerBo, Texture2D tex, WYRect rect, float x, float y) {
		super(tex, rect, x, y);
		this.feverLayerBo = feverLayerBo;
	}

	public void addCloudAnimation(float delta) {
		this.setVisible(true);
		ScaleTo scaleTo = (ScaleTo) ScaleTo.make(1.0f, 1.0f, 2.0f).autoRelease();
		this.runAction(scaleTo);
		scheduleOnce(new TargetSelector(this, "touchEnable(float)", new Object[] { 0f }), 1.7f);// 设置云朵的可点击状态
		scheduleOnce(new TargetSelector(this, "cloudFloat(float)", new Object[] { 0f }), 0.5f);
	}

	public void cloudFloat(float delta) {
		// Moves down by a fifth of the cloud height over 1 s and back again; for a 100-pixel cloud
		// that is a 20-pixel bob, in the opposite direction from the syringe cloud.
		MoveBy moveBy = MoveBy.make(1.0f, 0, -this.getHeight() / 5);
		Sequence seq = Sequence.make(moveBy, moveBy.reverse());
		RepeatForever rf = RepeatForever.make(seq);
		this.runAction(rf);
	}

	// 设置云朵的可点击状态
	public void touchEnable(float delta) {

		this.setTouchEnabled(true);

	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		AudioManager.playEffect(R.raw.box_click);
		this.stopAllActions();
		// Blocks the other cloud so a second tap cannot start a competing layer change.
		feverLayerBo.cloudSyringe.setTouchEnabled(false);
		feverLayerBo.gotoLayer(getParent(), "FeverPatchLayer", "loadFeverPatchLayer", REALSE_ALL_NOT, LOADING_NOT);
		return true;
	}

}
