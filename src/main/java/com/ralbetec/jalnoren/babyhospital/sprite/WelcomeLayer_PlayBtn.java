/*
 * Start button of the welcome screen. A tap resets the shared game-progress state in CommentConst,
 * fades the button out, notifies the welcome business object and, two seconds later, switches to
 * the game layer. The 2 s delay lets the 1 s fade finish before the scene changes.
 */
package com.ralbetec.jalnoren.babyhospital.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.babyhospital.CommentConst;
import com.ralbetec.jalnoren.babyhospital.R;
import com.ralbetec.jalnoren.babyhospital.business.WelcomeLayerBo;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.FadeOut;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;

import java.util.Collections;

public class WelcomeLayer_PlayBtn extends SYSprite  { //开始按钮
	WelcomeLayerBo welcomeLayerBo;
	public WelcomeLayer_PlayBtn(WelcomeLayerBo welcomeLayerBo,WYRect rect,float x, float y) {
		super(Textures.btn, rect, x, y);
		this.welcomeLayerBo =welcomeLayerBo;
		setTouchEnabled(true);
	}
	
	public void fadeout(){
		IntervalAction fade =  (IntervalAction)FadeOut.make(1.0f).autoRelease();
		runAction(fade);
	}
	
	@Override
	public boolean wyTouchesBegan (final MotionEvent event) {	
		AudioManager.playEffect(R.raw.box_click);
		return true;
	}
		
	@Override
	public boolean wyTouchesEnded (final MotionEvent event) {	
		// Each new game clears the five end flags and the trouble counter, and marks the game as
		// the first one.
		CommentConst.DINOSAUR_END = false;
		CommentConst.GOOSE_END = false;
		CommentConst.MOUSE_END = false;
		CommentConst.Lion_END = false;
		CommentConst.PANDA_END = false;
		CommentConst.INTROUBLES_TIMES =0;
		CommentConst.IS_FIRSTGAME =true;
		// Refills the level order with 1 to 4 and shuffles it, for example into [3, 1, 4, 2].
		// Clearing first stops earlier runs from leaving extra entries.
		CommentConst.randomLevelList.clear();
        for (int i = 0; i < 4; i++) {
        	CommentConst.randomLevelList.add(i+1);
		}
       Collections.shuffle(CommentConst.randomLevelList);
		
		fadeout();
		welcomeLayerBo.touchPlayBtn();
		AudioManager.stopBackgroundMusic();
		// CallFunc finds gotoGameLayer by name, so that method must stay public and keep its name.
		CallFunc startphase2 =  (CallFunc) ( CallFunc.make(this,"gotoGameLayer")).autoRelease();
		DelayTime delay = (DelayTime)DelayTime.make(2.0f).autoRelease();
		Sequence seq = (Sequence)Sequence.make(delay, startphase2).autoRelease();
		runAction(seq);	
		setEnabled(false);
		return true;
	}
	
	public void gotoGameLayer(){
		// In SYBo.gotoLayer these two flags keep the loaded textures and skip the loading overlay
		// before loadGameLayer runs.
		welcomeLayerBo.gotoLayer(welcomeLayerBo.layer,"GameLayer","loadGameLayer",WelcomeLayerBo.REALSE_ALL_NOT,WelcomeLayerBo.LOADING_NOT);
	}
}
