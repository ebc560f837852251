/*
 * Makes a draggable bandage sprite that pulses until it is touched and follows the finger while
 * dragged. When released, it either eases onto the current animal's target point or eases back to
 * where it was created. A successful drop runs a timed chain. Sparkle particles appear at 1.0s,
 * the bandage and the bo's swollen sprite are hidden at 2.5s, and the animal's syringe step is
 * called at 2.8s. The scheduled calls name their methods as strings, so renaming addParticles,
 * setVisible(float) or the syringe methods breaks the chain without any compile error.
 */
package com.ralbetec.jalnoren.babyhospital.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.babyhospital.CommentConst;
import com.ralbetec.jalnoren.babyhospital.business.FeverSyringeLayerBo;
import com.ralbetec.jalnoren.babyhospital.particle.ParticleHeel;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.ScaleBy;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.actions.ease.EaseSineInOut;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

public class FeverSyringeLayer_Bandaid extends SYSprite{   
	//中心点
	float disX = 0;
	/**
	 * disX and disY stay 0, so a drag puts the sprite's position exactly at the touch point.
	 */
	float disY = 0;
	/**
	 * startX and startY also stay 0, so wyTouchesMoved measures its 10-unit threshold from the
	 * origin.
	 */
	float startX = 0;
	float startY = 0;
	/**
	 * endX and endY are recomputed on every release from the layout key for the current animal.
	 */
	float endX;//结束
	float endY;
	/**
	 * Nothing sets this to true here; it is only cleared in wyTouchesMoved.
	 */
	boolean clicked;//是否点击了
	
	//用来重置位置
	float x;
	/**
	 * x and y are the creation position that a failed drop eases back to.
	 */
	float y;
	
	/**
	 * Supplies the swollen sprite hidden at 2.5s and the panda, goose and lion objects whose
	 * syringe methods run at 2.8s.
	 */
	FeverSyringeLayerBo feverSyringeLayerBo;

	public FeverSyringeLayer_Bandaid(FeverSyringeLayerBo feverSyringeLayerBo,Texture2D tex,
			WYRect rect, float x, float y) {
		super(tex, rect, x, y);
		this.feverSyringeLayerBo = feverSyringeLayerBo;
		this.x = x;
		this.y = y;
		this.setTouchEnabled(true);
		// Starts pulsing as soon as the bandage is built, before any touch.
		scaleToBig();
		
	}
	
	public void scaleToBig(){//变大
		// The scale goes 1.0 to 1.3 in 0.5s, then the reverse brings it back to 1.0, so one loop
		// of the forever action lasts 1s.
		ScaleBy sb = (ScaleBy) ScaleBy.make(0.5f, 1.3f).autoRelease();
		Sequence seq = Sequence.make(sb, sb.reverse());
		RepeatForever rf = RepeatForever.make(seq);
		this.runAction(rf);
	}
	public void setVisible(float dt){//隐藏创可贴和肿块
		// The boolean argument resolves to the node's own setVisible overload rather than this
		// float one, so there is no recursion.
		this.setVisible(false);
		feverSyringeLayerBo.swollen.setVisible(false);
	}
	
	public void addParticles(float dt){//添加闪闪
		ParticleSystem p1 = ParticleHeel.make();
		// The position is in this sprite's local space, so both emitters sit at the bandage centre
		// and move and hide with it as children.
		p1.setPosition(getWidth()/2, getHeight()/2);
		p1.setTexture(Textures.star1);
		p1.setScale(1.8f);
		this.addChild(p1);
		ParticleSystem p2 = ParticleHeel.make();
		p2.setPosition(getWidth()/2, getHeight()/2);
		p2.setTexture(Textures.star2);
		p2.setScale(1.8f);
		this.addChild(p2);
	}
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		TouchesBegan(event);
		return true;
	}

	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		
			WYPoint point = Director.getInstance().convertToGL(event.getX(), event.getY());
			float dis = 10;
			// For example, a point at (15, 3) is 15 from startX, which is more than 10, so clicked
			// is cleared.
			if (Math.abs(point.x-startX)>dis||Math.abs(point.y-startY)>dis){//判断移动距离是否超出
				clicked = false;
			}
			setPosition(point.x-disX, point.y-disY);
		
		return true;
	}
	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		TouchesEnded(event);
		return true;
	}

	@Override
	public boolean wyTouchesPointerBegan(MotionEvent event) {
		// A second finger goes through the same began and ended handlers as the first.
		TouchesBegan(event);
		return true;
	}
	
	@Override
	public boolean wyTouchesPointerEnded(MotionEvent event) {
		TouchesEnded(event);
		return true;
	}
	
	public boolean TouchesBegan(MotionEvent event){
		// Stopping all actions ends the pulse and any return move still running, so the drag is
		// not fought by an animation.
		stopAllActions();
		// Without the reset the bandage could keep whatever scale it had mid-pulse, somewhere
		// between 1.0 and 1.3.
		setScale(1);
		return true;
	}
	
	public boolean TouchesEnded(MotionEvent event){
		
		// Any animal other than panda or goose falls through to the lion target and, below, the
		// lion syringe call.
		if (CommentConst.WHICH_ANIMALS==CommentConst.PANDA){
			endX = px("feversyringelayer", "panda_bandaid_right_place");
			endY = py("feversyringelayer", "panda_bandaid_right_place");
		}else if (CommentConst.WHICH_ANIMALS==CommentConst.GOOSE) {
			endX = px("feversyringelayer", "goose_bandaid_right_place");
			endY = py("feversyringelayer", "goose_bandaid_right_place");
		} else {
			endX = px("feversyringelayer", "lion_bandaid_right_place");
			endY = py("feversyringelayer", "lion_bandaid_right_place");
		}
		//如果在区域内，就把创可贴移过去
		if (this.getBoundingBoxRelativeToWorld().containsPoint(WYPoint.make(endX,endY))){
			// The drop counts only if the bandage's world bounding box contains the target point;
			// the move then starts from the current position.
			MoveTo moveTo = (MoveTo) MoveTo.make(0.5f,getPositionX(),getPositionY(),endX,endY).autoRelease();
			runAction(EaseSineInOut.make(moveTo));
			// Touch is switched off so the timed chain of particles, hide and syringe cannot be
			// interrupted by another drag.
			setTouchEnabled(false);
			//添加星星粒子
			scheduleOnce(new TargetSelector(this, "addParticles(float)", new Object[]{0.0f}), 1.0f);
			
			scheduleOnce(new TargetSelector(this, "setVisible(float)", new Object[]{0.0f}), 2.5f);//隐藏创可贴
			// The 2.8s delay places the syringe step after the 2.5s hide.
			if(CommentConst.WHICH_ANIMALS == CommentConst.PANDA){
				scheduleOnce(new TargetSelector(feverSyringeLayerBo.panda, "syringePandaLater(float)", new Object[]{0.0f}), 2.8f);//熊猫打皮针
			}else if (CommentConst.WHICH_ANIMALS==CommentConst.GOOSE) {
				scheduleOnce(new TargetSelector(feverSyringeLayerBo.goose, "syringeGooseLater(float)", new Object[]{0.0f}), 2.8f);//鹅打皮针
			}else {
				scheduleOnce(new TargetSelector(feverSyringeLayerBo.lion, "syringeLionLater(float)", new Object[]{0.0f}), 2.8f);//狮子打皮针
			}
			
		}else{//返回
			MoveTo moveTo = (MoveTo) MoveTo.make(0.3f,getPositionX(),getPositionY(),x,y).autoRelease();
			runAction(EaseSineInOut.make(moveTo));
			// The CallFunc runs as a separate action alongside the move, so pulsing restarts right
			// away rather than after the 0.3s return.
			CallFunc callFunc = (CallFunc) CallFunc.make(this, "scaleToBig").autoRelease();
			runAction(callFunc);
		
		}
		
		return true;
	}

}
