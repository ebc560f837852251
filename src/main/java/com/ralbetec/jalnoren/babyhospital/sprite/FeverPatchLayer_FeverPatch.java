/*
 * Implements a fever patch that the player first drags onto the animal's face and then sticks down
 * with two taps, one per half. The isDragging flag splits touch handling. While it is true, the
 * began, moved and ended handlers drag the sprite; releasing it over a configured target point
 * snaps it there and ends the drag phase, and releasing it anywhere else slides it back. After
 * that, each tap goes to PasteFeverPatch: the first tap picks which half curls down, and the right
 * second tap finishes the job, disables touch and, 3 seconds later, hides the patch, shows the
 * happy face and closes a curtain before loading the game-over layer.
 */
package com.ralbetec.jalnoren.babyhospital.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.babyhospital.CommentConst;
import com.ralbetec.jalnoren.babyhospital.R;
import com.ralbetec.jalnoren.babyhospital.business.FeverPatchLayerBo;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.actions.ease.EaseSineInOut;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

public class FeverPatchLayer_FeverPatch extends SYSprite{
	
	public FeverPatchLayer_FeverPatch(FeverPatchLayerBo feverPatchLayerBo,Texture2D texture, WYRect rect, float x, float y) {
		super(texture, rect, x, y);		
		
		this.x=x;
		this.y=y;		
		this.feverPatchLayerBo=feverPatchLayerBo;
		
		//根据当前动物确定配置键的前缀
		if(CommentConst.WHICH_ANIMALS==CommentConst.PANDA){
			// The prefix builds per-animal config keys such as "panda_right_fever_patch" or
			// "panda_x_left" for px and py.
			animalType="panda_";
		}else if(CommentConst.WHICH_ANIMALS==CommentConst.GOOSE){
			animalType="goose_";
		}else{
			animalType="lion_";
		}				
		// Touch is switched on by a one-shot timer 3 seconds after construction, not directly
		// here.
		scheduleOnce(new TargetSelector(this, "setEnable(float)", new Object[]{0.0f}), 3.0f);
	}
	
	public void setEnable(float dt){
		setTouchEnabled(true);
	}
		
	/**
	 * 声明变量
	 */
	boolean isclick = false;
	/**
	 * isclick, just above, lets only one touch sequence run at a time: began acts only while it is
	 * false, and TouchesEnded clears it. isDragging stays true until the patch snaps onto its
	 * target.
	 */
	boolean isDragging=true;
	/**
	 * Set after the first paste tap, whichever side it chose, so the next tap is treated as the
	 * finishing tap.
	 */
	boolean isSecondClicked=false;
	/**
	 * True only when the first paste tap landed in the left region; it decides what the second tap
	 * must hit.
	 */
	boolean isLeftClicked;
	boolean isRightClicked;
	/**
	 * disX and disY hold the offset from the sprite's position to the finger, so the sprite keeps
	 * its grab point while dragged.
	 */
	float disX = 0, disY = 0,startX=0,startY=0;
	float x, y;
	
	/**
	 * 全局变量
	 */
	FeverPatchLayerBo feverPatchLayerBo;
	//区别动物
	String animalType;
	//两次布贴上布贴和从布贴上结束
	WYRect[] firstClickedLeftRect = SYZwoptexManager.getFrameRects( "game/fever/bigFeverPatch.plist",
			new String[] { "curlyFeverPatchL1.png", "curlyFeverPatchL2.png"});
	WYRect[] firstClickedRightRect = SYZwoptexManager.getFrameRects( "game/fever/bigFeverPatch.plist",
			new String[] { "curlyFeverPatchR1.png", "curlyFeverPatchR2.png"});
	/**
	 * The second-step arrays cross over: the one used after a right first tap plays R3 then the
	 * whole patch, and the one used after a left first tap plays L3 then the whole patch.
	 */
	WYRect[] secondClickedLeftRect = SYZwoptexManager.getFrameRects( "game/fever/bigFeverPatch.plist",
			new String[] { "curlyFeverPatchR3.png", "bigFeverPatch.png"});
	WYRect[] secondClickedRightRect = SYZwoptexManager.getFrameRects( "game/fever/bigFeverPatch.plist",
			new String[] { "curlyFeverPatchL3.png", "bigFeverPatch.png"});
	/**
	 * 布贴动画
	 */
	public void firstPasteLeftPart(){
		// The first frame is set at once so the sprite shows it before the 0.2-second animation
		// starts.
		setTextureRect(SYZwoptexManager.getFrameRect("game/fever/bigFeverPatch.plist",
				"curlyFeverPatchL1.png"));
		playAnimate(0.2f, firstClickedLeftRect, false, true);
	}
	
	public void firstPasteRightPart(){
		setTextureRect(SYZwoptexManager.getFrameRect("game/fever/bigFeverPatch.plist",
				"curlyFeverPatchR1.png"));
		playAnimate(0.2f, firstClickedRightRect, false, true);
	}
	
	public void secondPasteLeftPart(){
		// Starts from R2, the last frame of the right-first animation; this method runs only after
		// a right first tap, so the curl continues from where it stopped.
		setTextureRect(SYZwoptexManager.getFrameRect("game/fever/bigFeverPatch.plist",
				"curlyFeverPatchR2.png"));
		playAnimate(0.2f, secondClickedLeftRect, false, true);
	}
	
	public void secondPasteRightPart(){
		// Starts from L2, the last frame of the left-first animation; this method runs only after
		// a left first tap.
		setTextureRect(SYZwoptexManager.getFrameRect("game/fever/bigFeverPatch.plist",
				"curlyFeverPatchL2.png"));
		playAnimate(0.2f, secondClickedRightRect, false, true);
	}
	
	/**
	 * 布贴消失
	 * @param dt
	 */
	public void feverPatchInvisible(float dt){
		// Scheduled 3 seconds after the finishing tap.
		setVisible(false);//布贴消失
		if(CommentConst.WHICH_ANIMALS==CommentConst.PANDA){
			AudioManager.playEffect(R.raw.happy_panda);//播放开心的音频
			feverPatchLayerBo.pandaFacialOrgans.setVisible(false);
			feverPatchLayerBo.pandaLaughEyes.setVisible(true);
		}else if(CommentConst.WHICH_ANIMALS==CommentConst.GOOSE){
			AudioManager.playEffect(R.raw.happy_goose);//播放开心的音频
			feverPatchLayerBo.gooseSadEyes.setVisible(false);
			feverPatchLayerBo.gooseLaughEyes.setVisible(true);//大鹅的开心笑眼睛
		}else{			
			AudioManager.playEffect(R.raw.happy_lion);
			feverPatchLayerBo.lionFacialOrgans.setTexture(Textures.lionLaughEyes);			
		}	
		// The curtain is centred on the base screen size and added at z-order 1000 so it covers
		// the layer.
		GameLayer_Curtain gc = new GameLayer_Curtain(FeverPatchLayerBo.BASE_WIDTH/2, FeverPatchLayerBo.BASE_HEIGHT/2);
		gc.close();
		feverPatchLayerBo.feverPatchLayer.addChild(gc, 1000);
		// The sequence runs on the curtain but calls back into this sprite, leaving 1 second for
		// the curtain to close before the layer switch.
		CallFunc callFunc = (CallFunc) CallFunc.make(this, "gotoGameOverLayer").autoRelease();
		DelayTime delTime = (DelayTime) DelayTime.make(1).autoRelease();
		Sequence se=(Sequence)Sequence.make(delTime, callFunc).autoRelease();
		gc.runAction(se);
	}
	
	public void gotoGameOverLayer(){
		feverPatchLayerBo.gotoLayer(
				feverPatchLayerBo.feverPatchLayer,
				"GameOverLayer",
				"loadGameOverLayer",
				FeverPatchLayerBo.REALSE_ALL_NOT,
				FeverPatchLayerBo.LOADING_NOT);
	}
	
	/**
	 * Scheduled 0.5 seconds after the snap, which matches the length of the snap move. Each arrow
	 * is hidden again when its side is tapped.
	 */
	public void showArrow(float dt){
		feverPatchLayerBo.arrowTop.setVisible(true);
		feverPatchLayerBo.arrowBottom.setVisible(true);
	}

	
	public boolean wyTouchesBegan(MotionEvent event){
		// Later touches are ignored until TouchesEnded clears isclick. Every handler returns true,
		// so it claims the event.
		if(!isclick){
			isclick=true;
			if(isDragging){
				TouchesBegan(event);
			}else{
				PasteFeverPatch(event);
			}
			
		}
		return true;
	}
	
	public boolean wyTouchesMoved(MotionEvent event){
		if(isclick){	
			if(isDragging){
				TouchesMoved(event);
			}
		}
		return true;
	}
	
	/**
	 * Every release, pointer-up and cancel goes to TouchesEnded, which checks isclick itself.
	 */
	public boolean wyTouchesEnded(MotionEvent event){
		TouchesEnded(event);
		return true;
	}

	public void TouchesBegan(MotionEvent event){
		WYPoint p = Director.getInstance().convertToGL(event.getX(), event.getY());
		startX = p.x;
		startY = p.y;
		// The offsets are refreshed only when the touch lands on the sprite. Otherwise they keep
		// their values from an earlier touch, or 0,0 at first.
		if (hitTest(p.x,p.y)) {
			disX = p.x - getPositionX();
			disY = p.y - getPositionY();
		}
	}
	
	public void TouchesMoved(MotionEvent event){
		WYPoint p = Director.getInstance().convertToGL(event.getX(), event.getY());
			// Example: grabbed 10 units to the right of its position, with the finger at x=200,
			// the sprite moves to x=190.
			setPosition(p.x - disX, p.y - disY);
	}
	
	public void TouchesEnded(MotionEvent event){
		if (isclick) {
			isclick = false;
			if(isDragging){
				//判断布贴是否拖到了正确的位置，否则退回原处
				WYPoint p = Director.getInstance().convertToGL(event.getX(), event.getY());
				// The drop counts as correct when the configured target point lies inside the
				// sprite's world bounding box at release.
				if(getBoundingBoxRelativeToWorld().containsPoint(px("feverpatchlayer", animalType+"right_fever_patch"),
						py("feverpatchlayer", animalType+"right_fever_patch"))){
					// The move starts at the finger point rather than the sprite's position, so a
					// sprite held off-centre first jumps by the grab offset.
					MoveTo moveto = (MoveTo) MoveTo.make(0.5f,p.x,p.y,px("feverpatchlayer", animalType+"right_fever_patch"),py("feverpatchlayer",animalType+"right_fever_patch")).autoRelease();
					runAction(EaseSineInOut.make(moveto));
					// From now on taps go to PasteFeverPatch instead of dragging.
					isDragging=false;
					scheduleOnce(new TargetSelector(this, "showArrow(float)", new Object[]{0.0f}), 0.5f);
				} else {
					// A wrong drop slides back to the "fever_patch" point and stays in the drag
					// phase.
					MoveTo moveto = (MoveTo) MoveTo.make(0.5f,p.x,p.y,px("feverpatchlayer", "fever_patch"),py("feverpatchlayer","fever_patch")).autoRelease();
					runAction(EaseSineInOut.make(moveto));
				}
			}
		}
	}
	
	/*
	 * 广播触发多点触摸控制
	 */
	public boolean wyTouchesPointerEnded(MotionEvent event){
		TouchesEnded(event);
		return true;
	}
	
	public boolean wyTouchesCancelled(MotionEvent event){
		TouchesEnded(event);
		return true;
	}
	
	/**
	 * 布贴贴左右侧
	 * @param event
	 */
	public void PasteFeverPatch(MotionEvent event){
		WYPoint p = Director.getInstance().convertToGL(event.getX(), event.getY());
		//第一次点击决定先贴左侧还是右侧
		if(!isSecondClicked){
			// The left region is a tap on the sprite with x between <animal>x_left and the target
			// point's x, and y between y_bottom and y_top. Any other tap, even one off the sprite,
			// takes the right-side branch.
			if(hitTest(p.x,p.y)&&(p.x>px("feverpatchlayer",animalType+"x_left"))&&(p.x<px("feverpatchlayer",animalType+"right_fever_patch"))&&(p.y>py("feverpatchlayer",animalType+"y_bottom"))&&(p.y<py("feverpatchlayer",animalType+"y_top"))){
				feverPatchLayerBo.arrowTop.setVisible(false);
				firstPasteLeftPart();
				isLeftClicked=true;
			}else{
				feverPatchLayerBo.arrowBottom.setVisible(false);
				firstPasteRightPart();
			}	
			isSecondClicked=true;
		}else{
			//第二次点击的是什么区域
			if(isLeftClicked){
				// After a left first tap, only a tap outside the left region finishes. Taps inside
				// it do nothing, and since isclick resets on release the player can tap again.
				if(!(hitTest(p.x,p.y)&&(p.x>px("feverpatchlayer",animalType+"x_left"))&&(p.x<px("feverpatchlayer",animalType+"right_fever_patch"))&&(p.y>py("feverpatchlayer",animalType+"y_bottom"))&&(p.y<py("feverpatchlayer",animalType+"y_top")))){
					secondPasteRightPart();
					feverPatchLayerBo.fadeBlush();
					feverPatchLayerBo.thermometer_display.changeDisplayReduce();
					feverPatchLayerBo.arrowBottom.setVisible(false);
					// Touch is disabled so no third tap can reach this method.
					this.setTouchEnabled(false);
					scheduleOnce(new TargetSelector(this, "feverPatchInvisible(float)", new Object[]{0.0f}), 3.0f);
				}
			}else{
				// After a right first tap, only a tap inside the left region finishes.
				if(hitTest(p.x,p.y)&&(p.x>px("feverpatchlayer",animalType+"x_left"))&&(p.x<px("feverpatchlayer",animalType+"right_fever_patch"))&&(p.y>py("feverpatchlayer",animalType+"y_bottom"))&&(p.y<py("feverpatchlayer",animalType+"y_top"))){
					secondPasteLeftPart();
					//然后将脸红渐渐消失
					feverPatchLayerBo.fadeBlush();
					feverPatchLayerBo.thermometer_display.changeDisplayReduce();
					feverPatchLayerBo.arrowTop.setVisible(false);
					this.setTouchEnabled(false);
					scheduleOnce(new TargetSelector(this, "feverPatchInvisible(float)", new Object[]{0.0f}), 3.0f);
				}
			}
		}
	}
}
