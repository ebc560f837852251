/*
 * Drives one monster of the stomachache scene: a looping colour animation picked from its type, a
 * laugh when touched, and a death sequence that leads into the scene's game-over path. deathAction
 * stops the StomachacheLayerBo update loop, plays a death strip and queues addremove for when the
 * strip ends. addremove restarts the loop and hides the sprite, and when CommentConst.EAT_MONSTERS
 * equals 3 it runs the capsule's closing animation, then 4 seconds later a curtain, then 1 second
 * after that GameOverLayer. Timed steps call methods by name strings, so those names must stay
 * matched.
 */
package com.ralbetec.jalnoren.babyhospital.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.babyhospital.CommentConst;
import com.ralbetec.jalnoren.babyhospital.R;
import com.ralbetec.jalnoren.babyhospital.business.StomachacheLayerBo;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

public class StomachacheLayer_Monster extends SYSprite {
	
	/**
	 * Holds the folded type, 0, 1 or 2 for inputs 0 to 4, which wyTouchesBegan reads to choose the
	 * laugh.
	 */
	int type;
	/**
	 * Scene logic that this sprite stops and restarts the update loop of, registers itself with
	 * through setFix, and uses to reach the layer and the capsule.
	 */
	StomachacheLayerBo stomachacheLayerBo;

	public StomachacheLayer_Monster(int type,StomachacheLayerBo stomachacheLayerBo) {
		super(Textures.monster);	
		this.stomachacheLayerBo=stomachacheLayerBo;
		// This first store is overwritten after the fold below, so the field ends up holding the
		// folded value.
		this.type=type;
		// Types 3 and 4 fold to 0 and 1, for the animation below and, through the field, the
		// touch sound.
		if(type==3){
			type=0;
		}else if(type==4){
			type=1;
		}
		this.type=type;
		// Touch is switched on before the animation is chosen, for every type including ones with
		// no animation.
		setTouchEnabled(true);
		switch (type) {
		// Red loops ten frames, 2 seconds a pass at 0.2 seconds each; blue below loops nine, 1.8
		// seconds.
		case 0:
			playAnimate(0.2f, new WYRect[]{
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "redmonster1.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "redmonster2.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "redmonster3.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "redmonster4.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "redmonster5.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "redmonster6.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "redmonster7.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "redmonster8.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "redmonster9.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "redmonster10.png")
			}, true, true);
			break;
		case 1:
			playAnimate(0.2f, new WYRect[]{
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "bluemonster1.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "bluemonster2.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "bluemonster3.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "bluemonster4.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "bluemonster5.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "bluemonster6.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "bluemonster7.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "bluemonster8.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "bluemonster9.png"),
			}, true, true);
			break;
		// Purple has three distinct frames listed twice, so one pass is six frames, 1.2 seconds.
		case 2:
			playAnimate(0.2f, new WYRect[]{
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "purplemonster1.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "purplemonster2.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "purplemonster3.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "purplemonster1.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "purplemonster2.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "purplemonster3.png")
			}, true, true);
			break;
		default:
			break;
		}
	}
	
	/**
	 *怪物死亡动画
	 */
	public void deathAction(int type){
		// Queues the die sound for 1 second from now; the 0.0f in the array fills the float
		// parameter that the "playSound(float)" selector names.
		TargetSelector targetSelector=new TargetSelector(this, "playSound(float)", new Object[]{0.0f});
		scheduleOnce(targetSelector, 1.0f);
		// Stops the Bo's update loop for the length of the death strip; addremove, run when the
		// strip ends, starts it again.
		stomachacheLayerBo.unScheduleUpdate();
		// Folds the argument, not the field, so the caller's value picks the death art; passing
		// the raw or the folded type gives the same strip.
		if(type==3){
			type=0;
		}else if(type==4){
			type=1;
		}
		stomachacheLayerBo.setFix(this);
		switch (type) {
		case 0:
			playAnimate(0.13f, new WYRect[]{
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "reddeath1.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "reddeath2.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "reddeath3.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "reddeath4.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "reddeath5.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "reddeath6.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "reddeath7.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "reddeath8.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "reddeath9.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "reddeath10.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "reddeath11.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "reddeath12.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "reddeath13.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "reddeath14.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "reddeath14.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "reddeath14.png")
			}, false, true);
			// Each removal delay equals its strip's length: red is 16 frames × 0.13 = 2.08
			// seconds, with reddeath14 repeated to hold the last pose.
			remove(2.08f);
			break;
		case 1:
			playAnimate(0.13f, new WYRect[]{
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "bluedeath1.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "bluedeath2.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "bluedeath3.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "bluedeath4.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "bluedeath5.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "bluedeath6.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "bluedeath7.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "bluedeath8.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "bluedeath9.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "bluedeath10.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "bluedeath11.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "bluedeath12.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "bluedeath13.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "bluedeath13.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "bluedeath13.png")
			}, false, true);
			// Blue is 15 frames × 0.13 = 1.95 seconds, with bluedeath13 held for three frames.
			remove(1.95f);
			break;
		case 2:
			playAnimate(0.13f, new WYRect[]{
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "purpledeath1.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "purpledeath2.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "purpledeath3.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "purpledeath4.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "purpledeath5.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "purpledeath6.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "purpledeath7.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "purpledeath8.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "purpledeath9.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "purpledeath10.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "purpledeath10.png"),
				SYZwoptexManager.getFrameRect("game/stomachache/monster.plist", "purpledeath10.png"),
			}, false, true);	
			// Purple is 12 frames × 0.13 = 1.56 seconds, with purpledeath10 held for three frames;
			// changing any frame list means changing its delay too.
			remove(1.56f);
			break;
		// Other types get no death strip and no remove call, so addremove does not run to restart
		// the update loop stopped above.
		default:
			break;
		}

	}
	
	/**
	 * The float is unused; it exists so the method matches the "playSound(float)" selector built
	 * in deathAction.
	 */
	public void playSound(float f){
		AudioManager.playEffect(R.raw.die);
	}
	
	/**
	 * Runs addremove after time seconds, as a delay-then-callback Sequence on this sprite.
	 */
	public void remove(float time){
		CallFunc cFunc = (CallFunc) CallFunc.make(this, "addremove").autoRelease();
		Sequence seq=(Sequence) Sequence.make((DelayTime)DelayTime.make(time).autoRelease(), cFunc).autoRelease();
		this.runAction(seq);
	}
	/**
	 * Clears ISHIT and restarts the update loop that deathAction stopped, then hides the sprite
	 * but leaves it in the scene; the gotoGameLayer callback below still targets this monster.
	 */
	public void addremove(){
		CommentConst.ISHIT=false;
		stomachacheLayerBo.scheduleUpdate();
		setVisible(false);
		// Runs only when EAT_MONSTERS is exactly 3, and this method does not change that count.
		// The loop just restarted is stopped again, the capsule plays its closing animation, and
		// the delayed gotoGameLayer runs on the capsule's action queue with this monster as its
		// target.
		if(CommentConst.EAT_MONSTERS==3){
			stomachacheLayerBo.unScheduleUpdate();
			stomachacheLayerBo.spriteCapsule.gameOverAction();
			CallFunc cFunc=(CallFunc)CallFunc.make(this, "gotoGameLayer").autoRelease();
			Sequence sequence=(Sequence)Sequence.make(DelayTime.make(4f), cFunc).autoRelease();
			stomachacheLayerBo.spriteCapsule.runAction(sequence);
		}
	}
	/**
	 * Adds a curtain at the centre of StomachacheLayerBo's base size to the layer at z-order 1000,
	 * calls close on it, and one second later calls gotoGameOverLayer on this monster through a
	 * selector scheduled on the curtain.
	 */
	public void gotoGameLayer(){
		GameLayer_Curtain gameLayer_Curtain=new GameLayer_Curtain(StomachacheLayerBo.BASE_WIDTH/2, StomachacheLayerBo.BASE_HEIGHT/2);
		gameLayer_Curtain.close();
		stomachacheLayerBo.stomachacheLayer.addChild(gameLayer_Curtain, 1000);
		TargetSelector targetSelector=new TargetSelector(this, "gotoGameOverLayer(float)", new Object[]{0.0f});
		gameLayer_Curtain.scheduleOnce(targetSelector, 1.0f);
	}
	/**
	 * The float is unused and only matches the "gotoGameOverLayer(float)" selector; the call
	 * switches the scene to GameOverLayer through its loadGameOverLayer method name.
	 */
	public void gotoGameOverLayer(float f){
		stomachacheLayerBo.gotoLayer(stomachacheLayerBo.stomachacheLayer, "GameOverLayer", "loadGameOverLayer", REALSE_ALL_NOT, LOADING_NOT);
	}
	
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		// This tests the folded field: blue (1, 4) laughs monsterlaugh1, purple monsterlaygh2, red
		// monsterlaygh3.
		if(type==1){
			AudioManager.playEffect(R.raw.monsterlaugh1);
		}else if(type==2){
			AudioManager.playEffect(R.raw.monsterlaygh2);
		}else {
			AudioManager.playEffect(R.raw.monsterlaygh3);
		}
		return true;
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		return true;
	}
	
	/**
	 * Turns touch back on with the same call the constructor makes; nothing in this class turns it
	 * off.
	 */
	public void setTouchEnabledTure(){
		setTouchEnabled(true);
	}
}
