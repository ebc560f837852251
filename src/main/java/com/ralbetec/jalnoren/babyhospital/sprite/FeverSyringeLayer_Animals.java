/*
 * Animates the sick animal during the drip-injection scene, with three parallel timer chains for
 * panda, goose and lion. In each chain, Before swaps the texture and 0.5 seconds later Before1
 * zooms and shifts the sprite, asking the business object to show the affected part as the
 * 0.3-second zoom ends. Later hides the drip bottles, reverses the zoom and shift, then shows a
 * blush that fades over 3 seconds and lowers the thermometer. The happy animation and sound
 * follow, and then addCurtain, which sets shared flags and loads the game-over layer. Later reads
 * the move list that Before1 loaded, so it must run after Before1 for the same animal.
 */
package com.ralbetec.jalnoren.babyhospital.sprite;

import com.ralbetec.jalnoren.babyhospital.CommentConst;
import com.ralbetec.jalnoren.babyhospital.R;
import com.ralbetec.jalnoren.babyhospital.business.FeverSyringeLayerBo;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.FadeOut;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.MoveBy;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.actions.Spawn;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.utils.TargetSelector;

import java.util.List;

public class FeverSyringeLayer_Animals extends SYSprite{

	public FeverSyringeLayer_Animals(FeverSyringeLayerBo feverSyringeLayerBo,Texture2D texture,float x,float y) {
		super(texture, x, y);
		this.feverSyringeLayerBo=feverSyringeLayerBo;
	}

	/**
	 * 全局变量
	 */
	FeverSyringeLayerBo feverSyringeLayerBo;
	/**
	 * Each list comes from the "moveby" config entry: indexes 0 and 1 are the forward shift, and 2
	 * and 3 are the return shift. A list with fewer than four values makes get throw.
	 */
	List<Float> pandaMoves;
	List<Float> gooseMoves;
	List<Float> lionMoves;
	
	/**
	 * 注射熊猫开始之前的动画效果---分前后两部分，这是前半段
	 * @param dt
	 */
	public void syringePandaBefore(float dt){
		setTexture(Textures.panda2);
		// The 0.5-second delay lets the swapped texture show before the zoom begins.
		scheduleOnce(new TargetSelector(this, "syringePandaBefore1(float)", new Object[]{0.0f}), 0.5f);
	}
	
	public void syringePandaBefore1(float dt){
		pandaMoves = paction("feversyringelayer","syringe_panda","moveby");
		// Scales from 1 to 2.5 along both axes. The later step reverses exactly 2.5 to 1, so the
		// two values must stay paired.
		ScaleTo scaleTo=ScaleTo.make(0.3f, 1, 2.5f);
		// The Spawn runs the scale and the shift together over the same 0.3 seconds.
		MoveBy moveBy=MoveBy.make(0.3f, pandaMoves.get(0), pandaMoves.get(1));
		Spawn spawn=Spawn.make(scaleTo, moveBy);
		runAction(spawn);
		// Timed to fire as the 0.3-second zoom finishes.
		scheduleOnce(new TargetSelector(feverSyringeLayerBo, "affectedPartSetVisible(float)", new Object[]{0.0f}), 0.3f);
	}
	
	/**
	 * 注射熊猫结束之后的效果
	 * @param dt
	 */
	public void syringePandaLater(float dt){
		feverSyringeLayerBo.hangingBottles.setVisible(false);//点滴瓶消失
		ScaleTo scaleTo=ScaleTo.make(0.3f, 2.5f, 1);
		MoveBy moveBy=MoveBy.make(0.3f, pandaMoves.get(2), pandaMoves.get(3));
		Spawn spawn=Spawn.make(scaleTo, moveBy);
		runAction(spawn);
		// 0.32 seconds lets the 0.3-second reverse zoom finish first.
		scheduleOnce(new TargetSelector(this, "pandaBlushFadaAndHappy(float)", new Object[]{0.0f}), 0.32f);
	}
	
	public void syringeGooseBefore(float dt){
		setTexture(Textures.goose2);
		scheduleOnce(new TargetSelector(this, "syringeGooseBefore1(float)", new Object[]{0.0f}), 0.5f);
	}
	
	public void syringeGooseBefore1(float dt){
		gooseMoves=paction("feversyringelayer","syringe_goose","moveby");
		// The goose zooms to 1.7; the reverse in syringeGooseLater must use the same factor.
		ScaleTo scaleTo=ScaleTo.make(0.3f, 1, 1.7f);
		MoveBy moveBy=MoveBy.make(0.3f, gooseMoves.get(0), gooseMoves.get(1));
		Spawn spawn=Spawn.make(scaleTo, moveBy);
		runAction(spawn);
		scheduleOnce(new TargetSelector(feverSyringeLayerBo, "affectedPartSetVisible(float)", new Object[]{0.0f}), 0.3f);
	}
	
	/**
	 * 注射大鹅之后的效果
	 * @param dt
	 */
	public void syringeGooseLater(float dt){
		feverSyringeLayerBo.hangingBottles.setVisible(false);//点滴瓶消失
		ScaleTo scaleTo=ScaleTo.make(0.3f, 1.7f, 1);
		MoveBy moveBy=MoveBy.make(0.3f, gooseMoves.get(2), gooseMoves.get(3));
		Spawn spawn=Spawn.make(scaleTo, moveBy);
		runAction(spawn);
		scheduleOnce(new TargetSelector(this, "gooseBlushFadaAndHappy(float)", new Object[]{0.0f}), 0.32f);
	}
	
	public void syringeLionBefore(float dt){
		setTexture(Textures.lion2);
		scheduleOnce(new TargetSelector(this, "syringeLionBefore1(float)", new Object[]{0.0f}), 0.5f);
	}
	
	public void syringeLionBefore1(float dt){
		lionMoves=paction("feversyringelayer","syringe_lion","moveby");
		// The lion uses 1.7 as well, paired with the reverse in syringeLionLater.
		ScaleTo scaleTo=ScaleTo.make(0.3f, 1, 1.7f);
		MoveBy moveBy=MoveBy.make(0.3f, lionMoves.get(0), lionMoves.get(1));
		Spawn spawn=Spawn.make(scaleTo, moveBy);
		runAction(spawn);
		scheduleOnce(new TargetSelector(feverSyringeLayerBo, "affectedPartSetVisible(float)", new Object[]{0.0f}), 0.3f);
	}
	
	/**
	 * 注射狮子之后的效果
	 * @param dt
	 */
	public void syringeLionLater(float dt){
		feverSyringeLayerBo.hangingBottles.setVisible(false);//点滴瓶消失
		ScaleTo scaleTo=ScaleTo.make(0.3f, 1.7f, 1);
		MoveBy moveBy=MoveBy.make(0.3f, lionMoves.get(2), lionMoves.get(3));
		Spawn spawn=Spawn.make(scaleTo, moveBy);
		runAction(spawn);
		scheduleOnce(new TargetSelector(this, "lionBlushFadaAndHappy(float)", new Object[]{0.0f}), 0.32f);
	}
	
	/**
	 * 大熊猫打点滴结束之后的效果
	 * @param dt
	 */
	public void pandaBlushFadaAndHappy(float dt){
		setTexture(Textures.pandaHappy1);
		feverSyringeLayerBo.panda_blush.setVisible(true);
		feverSyringeLayerBo.pandaFacialOrgans.setVisible(true);
		IntervalAction fadeOut=(IntervalAction)FadeOut.make(3f).autoRelease();
		// The blush is made visible first so the fade-out has something to fade.
		feverSyringeLayerBo.panda_blush.runAction(fadeOut);//三秒钟内脸红消失
		feverSyringeLayerBo.thermometer_display.changeDisplayReduce();
		scheduleOnce(new TargetSelector(this, "happyPanda(float)", new Object[]{0.0f}), 3f);//熊猫高兴
		// Both timers use 3 seconds, so the happy animation and hiding the facial parts happen
		// together when the fade ends. The goose chain has no facial-parts step.
		scheduleOnce(new TargetSelector(this, "pandaInvisibleFace(float)", new Object[]{0.0f}),3f);//动物表情消失
		
	}
	
	public void gooseBlushFadaAndHappy(float dt){
		setTexture(Textures.gooseHappy1);
		feverSyringeLayerBo.goose_blush.setVisible(true);
		IntervalAction fadeOut=(IntervalAction)FadeOut.make(3f).autoRelease();
		feverSyringeLayerBo.goose_blush.runAction(fadeOut);//三秒钟内脸红消失
		feverSyringeLayerBo.thermometer_display.changeDisplayReduce();
		scheduleOnce(new TargetSelector(this, "happyGoose(float)", new Object[]{0.0f}), 3f);//大鹅开心
	}
	
	public void lionBlushFadaAndHappy(float dt){
		setTexture(Textures.happyLion1);
		feverSyringeLayerBo.lion_blush.setVisible(true);
		feverSyringeLayerBo.lionFacialOrgans.setVisible(true);
		IntervalAction fadeOut=(IntervalAction)FadeOut.make(3f).autoRelease();
		feverSyringeLayerBo.lion_blush.runAction(fadeOut);//三秒钟内脸红消失
		feverSyringeLayerBo.thermometer_display.changeDisplayReduce();
		scheduleOnce(new TargetSelector(this, "happyLion(float)", new Object[]{0.0f}), 3f);//狮子开心
		scheduleOnce(new TargetSelector(this, "lionInvisibleFace(float)", new Object[]{0.0f}), 3f);//动物表情消失
	}
	
	
	public void pandaInvisibleFace(float dt){
		feverSyringeLayerBo.pandaFacialOrgans.setVisible(false);
	}
	
	public void lionInvisibleFace(float dt){
		feverSyringeLayerBo.lionFacialOrgans.setVisible(false);
	}
	
	/**
	 * 大熊猫开心
	 * @param dt
	 */
	public void happyPanda(float dt){
		AudioManager.playEffect(R.raw.happy_panda);//播放开心的音频
		setTexture(Textures.pandaHappy2);
		Texture2D[] pandaHappy=new Texture2D[]{Textures.pandaHappy2,Textures.pandaHappy4,Textures.pandaHappy5,Textures.pandaHappy6,Textures.pandaHappy8,
				Textures.pandaHappy5,Textures.pandaHappy6,Textures.pandaHappy8};
		playAnimate(0.3f, pandaHappy, false);
		// The curtain timer starts 1.5 seconds after the animation begins, whatever the
		// animation's length.
		scheduleOnce(new TargetSelector(this, "addCurtain(float)", new Object[]{0.0f}), 1.5f);
	}
	
	/**
	 * 大鹅开心的动画
	 * @param dt
	 */
	public void happyGoose(float dt){
		AudioManager.playEffect(R.raw.happy_goose);//播放开心的音频
		setTexture(Textures.gooseHappy2);
		Texture2D[] goosehappy=new Texture2D[]{Textures.gooseHappy2,Textures.gooseHappy3,Textures.gooseHappy4,Textures.gooseHappy5,Textures.gooseHappy6};
		playAnimate(0.3f, goosehappy, false);
		scheduleOnce(new TargetSelector(this, "addCurtain(float)", new Object[]{0.0f}), 1.2f);
	}
	
	public void happyLion(float dt){
		AudioManager.playEffect(R.raw.happy_lion);//播放开心的音频
		setTexture(Textures.happyLion2);
		Texture2D[] lionhappy=new Texture2D[]{Textures.happyLion2,Textures.happyLion3,Textures.happyLion4,Textures.happyLion3,Textures.happyLion4};
		playAnimate(0.3f, lionhappy, false);
		scheduleOnce(new TargetSelector(this, "addCurtain(float)", new Object[]{0.0f}), 1.2f);
	}
	
	/**
	 * 转场动画
	 * @param dt
	 */
	public void addCurtain(float dt){
		// These are shared static flags in CommentConst; they are set before the scene is left, so
		// they outlive this sprite.
		CommentConst.IS_PUMP=true;
		CommentConst.IS_INJECT=false;
		GameLayer_Curtain gc = new GameLayer_Curtain(FeverSyringeLayerBo.BASE_WIDTH/2, FeverSyringeLayerBo.BASE_HEIGHT/2);
		gc.close();
		feverSyringeLayerBo.feverSyringeLayer.addChild(gc, 1000);
		// The curtain runs the 1-second delay and then calls back into this sprite to switch
		// layers.
		CallFunc callFunc = (CallFunc) CallFunc.make(this, "gotoGameOverLayer").autoRelease();
		DelayTime delTime = (DelayTime) DelayTime.make(1).autoRelease();
		Sequence se=(Sequence)Sequence.make(delTime, callFunc).autoRelease();
		gc.runAction(se);
	}
	
	
	public void gotoGameOverLayer(){
		feverSyringeLayerBo.gotoLayer(feverSyringeLayerBo.feverSyringeLayer,
				"GameOverLayer", 
				"loadGameOverLayer",
				FeverSyringeLayerBo.REALSE_ALL_NOT,
						FeverSyringeLayerBo.LOADING_NOT);
	}
}
