/*
 * Finishes the bone-setting scene when the watched action stops. It shows the big bone, plays a
 * chime, adds a star particle burst at the big bone's position and removes the small bones from
 * the layer. It then chains two timed steps: the curtain closes 2.5 s later, and the scene
 * switches to the game-over layer 1 s after that, about 3.5 s after onStop in all.
 */
package com.ralbetec.jalnoren.base.callback;

import com.ralbetec.jalnoren.babyhospital.CommentConst;
import com.ralbetec.jalnoren.babyhospital.R;
import com.ralbetec.jalnoren.babyhospital.business.FracturesLayerBo;
import com.ralbetec.jalnoren.babyhospital.particle.ParticleBigBoneStar;
import com.ralbetec.jalnoren.babyhospital.sprite.GameLayer_Curtain;
import com.ralbetec.jalnoren.base.Textures;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.sound.AudioManager;

public class ChangeToBigBoneCallback implements Action.Callback {

	FracturesLayerBo fracturesLayerBo;
	public ParticleSystem p1;
	float particleStarX;
	float particleStarY;

	public ChangeToBigBoneCallback(FracturesLayerBo fracturesLayerBo) {
		this.fracturesLayerBo = fracturesLayerBo;

	}
	
	/**
	 * Reads the big bone's x and y for the current animal through px and py. The emitter goes in
	 * at z-order 100 so it draws above the bones.
	 */
	public void addParticles(){
		// 3 selects the panda
		if (CommentConst.WHICH_ANIMALS == CommentConst.PANDA) {
			particleStarX = fracturesLayerBo.px("fractureslayer",
					"panda_big_bone");
			particleStarY = fracturesLayerBo.py("fractureslayer",
					"panda_big_bone");
		} else {
			particleStarX = fracturesLayerBo.px("fractureslayer",
					"mouse_big_bone");
			particleStarY = fracturesLayerBo.py("fractureslayer",
					"mouse_big_bone");
		}

		ParticleSystem emitter = ParticleBigBoneStar.make();
		emitter.setPosition(particleStarX, particleStarY);
		emitter.setTexture(Textures.findout_1);
		emitter.setScale(2.0f);
		fracturesLayerBo.fracturesLayer.addChild(emitter ,100);
	}

	public void onStart(int actionPointer) {

	}

	public void onStop(int actionPointer) {
		fracturesLayerBo.bigBone.setVisible(true);
		AudioManager.playEffect(R.raw.buling);
		
		addParticles();

		if (fracturesLayerBo.arrayBoneList != null
				&& fracturesLayerBo.arrayBoneList.size() > 0) {
			for (int i = 0; i < fracturesLayerBo.arrayBoneList.size(); i++) {
				fracturesLayerBo.fracturesLayer
						.removeChild(fracturesLayerBo.arrayBoneList
								.get(i), true);
			}
		}

		// Once, after the bones are gone: addCurtain 2.5 seconds later.
		CallFunc call = (CallFunc) CallFunc.make(this, "addCurtain")
		.autoRelease();
		
		// The CallFunc above names addCurtain by string, so renaming that method means changing
		// the string too.
		DelayTime delay = (DelayTime) DelayTime.make(2.5f).autoRelease();
		
		Sequence seq = (Sequence) Sequence.make(delay,call).autoRelease();
		fracturesLayerBo.bigBone.runAction(seq);
	}

	public void onUpdate(int actionPointer, float t) {

	}
	
	
	/**
	 * Adds a closed curtain centred on the base screen size at z-order 1000, above the particles.
	 * After 1 s it calls gotoGameOverLayer, which is also named by string.
	 */
	public void addCurtain(){
		GameLayer_Curtain curtain = new GameLayer_Curtain(
				FracturesLayerBo.BASE_WIDTH / 2,
				FracturesLayerBo.BASE_HEIGHT / 2);
		curtain.close();
		fracturesLayerBo.fracturesLayer.addChild(curtain , 1000);
		
		CallFunc func = (CallFunc) CallFunc.make(this, "gotoGameOverLayer").autoRelease();
		DelayTime d = (DelayTime) DelayTime.make(1.0f).autoRelease();
		Sequence s = (Sequence) Sequence.make(d,func).autoRelease();
		curtain.runAction(s);
		
	}

	public void gotoGameOverLayer() {
		fracturesLayerBo.gotoLayer(fracturesLayerBo.fracturesLayer,
				"GameOverLayer", "loadGameOverLayer", FracturesLayerBo.REALSE_ALL_NOT,
				FracturesLayerBo.LOADING_NOT);
	}
}
