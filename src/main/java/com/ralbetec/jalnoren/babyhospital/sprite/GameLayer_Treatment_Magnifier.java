/*
 * Shows a bobbing magnifier choice button and reports the player's pick to GameLayerBo. After an
 * intro animation it moves up and down forever. On release it opens the treatment room when
 * CommentConst.IS_MAGNIFIER is true. Otherwise it calls the giraffe doctor's isWrong and locks
 * touch for 1.1 s before allowing another try.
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

public class GameLayer_Treatment_Magnifier extends SYSprite {

	GameLayerBo gameLayerBo;
	
	public GameLayer_Treatment_Magnifier(GameLayerBo gameLayerBo,float x,float y) {
		super(Textures.treatment,SYZwoptexManager.getFrameRect("game/treatment.plist", "treatment1.png"),x,y);
		this.gameLayerBo = gameLayerBo;
		setScale(1.3f);
		setTouchEnabled(true);
		addMagnifier();
	}
	public void addMagnifier()
	{
		AudioManager.playEffect(R.raw.select);
		// Seven frames at 0.1 s make a 0.7 s intro, running together with the bobbing started
		// below.
		playAnimate(0.1f, new WYRect[]{SYZwoptexManager.getFrameRect("game/treatment.plist", "treatment1.png"),
				SYZwoptexManager.getFrameRect("game/treatment.plist", "treatment2.png"),
				SYZwoptexManager.getFrameRect("game/treatment.plist", "treatment3.png"),
				SYZwoptexManager.getFrameRect("game/treatment.plist", "treatment14.png"),
				SYZwoptexManager.getFrameRect("game/treatment.plist", "treatment15.png"),
				SYZwoptexManager.getFrameRect("game/treatment.plist", "treatment16.png"),
				SYZwoptexManager.getFrameRect("game/treatment.plist", "treatment17.png")
				
		}, false, true);
		
		// One bob cycle is 0.7 s up by a tenth of the height and 0.7 s back, so the sprite returns
		// to its start each loop.
		MoveBy moveby = (MoveBy) MoveBy.make(0.7f,0.0f,getHeight()/10).autoRelease();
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
		if(CommentConst.IS_MAGNIFIER)
		{
			//放大镜
			setTouchEnabled(false);
			// Touch stays off on this path, so the button cannot call gotoTreatmentRoom a second
			// time.
			gameLayerBo.gotoTreatmentRoom();//进入治疗室
		}
		else
		{
			setTouchEnabled(false);
			gameLayerBo.giraffeDctor.isWrong();
			// The selector string must match setTouchesTrue(float) and pass one Float argument;
			// renaming the method means changing this string too.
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
