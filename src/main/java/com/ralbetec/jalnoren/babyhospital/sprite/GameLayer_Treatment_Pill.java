/*
 * Shows a bobbing pill choice button that reports the player's pick to GameLayerBo. An intro
 * animation plays while an endless up-and-down motion starts. On release, a right pick
 * (CommentConst.IS_PILL true) opens the treatment room. A wrong pick calls the giraffe doctor's
 * isWrong and blocks touch for 1.1 s.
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

public class GameLayer_Treatment_Pill extends SYSprite {

	GameLayerBo gameLayerBo;
	
	public GameLayer_Treatment_Pill(GameLayerBo gameLayerBo,float x,float y) {
		super(Textures.treatment,SYZwoptexManager.getFrameRect("game/treatment.plist", "treatment1.png"),x,y);
		this.gameLayerBo = gameLayerBo;
		setScale(1.3f);
		setTouchEnabled(true);
		addPill();
	}
	public void addPill()
	{
		AudioManager.playEffect(R.raw.select);
		// Seven frames at 0.1 s give a 0.7 s intro while the slower bobbing runs.
		playAnimate(0.1f, new WYRect[]{SYZwoptexManager.getFrameRect("game/treatment.plist", "treatment1.png"),
				SYZwoptexManager.getFrameRect("game/treatment.plist", "treatment2.png"),
				SYZwoptexManager.getFrameRect("game/treatment.plist", "treatment3.png"),
				SYZwoptexManager.getFrameRect("game/treatment.plist", "treatment34.png"),
				SYZwoptexManager.getFrameRect("game/treatment.plist", "treatment35.png"),
				SYZwoptexManager.getFrameRect("game/treatment.plist", "treatment36.png"),
				SYZwoptexManager.getFrameRect("game/treatment.plist", "treatment37.png")
		}, false, true);
		
		// One bob cycle is 1.2 s up by a tenth of the height and 1.2 s back, 2.4 s in all, ending
		// where it began.
		MoveBy moveby = (MoveBy) MoveBy.make(1.2f,0.0f,getHeight()/10).autoRelease();
		MoveBy moveby2 = (MoveBy) moveby.reverse().autoRelease();
		Sequence seq = (Sequence) Sequence.make(
				moveby,moveby2
		).autoRelease();
		RepeatForever repeat = (RepeatForever) RepeatForever.make(seq).autoRelease();
		runAction(repeat);
	}
	
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		AudioManager.playEffect(R.raw.box_click);

		return super.wyTouchesBegan(event);
	}
	
	@Override
	public boolean wyTouchesMoved(MotionEvent event) {

		return super.wyTouchesMoved(event);
	}
	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		if(CommentConst.IS_PILL)
		{
			setTouchEnabled(false);
			// Touch stays off on the right pick, so the room change is requested only once.
			gameLayerBo.gotoTreatmentRoom();
		}
		else
		{
			setTouchEnabled(false);
			gameLayerBo.giraffeDctor.isWrong();
			// The selector string names setTouchesTrue(float) with one Float argument, so both
			// must change together.
			scheduleOnce(new TargetSelector(this, "setTouchesTrue(float)", new Object[]{Float.valueOf(0)}), 1.1f);
		}
		return super.wyTouchesEnded(event);
	}
	
	public void setTouchesTrue(float t)
	{
		// The float argument is not read; it only matches the scheduled selector's signature.
		setTouchEnabled(true);
	}
}
