/*
 * A toggle button that switches the stomachache level between accelerometer control and layer
 * touch control, with CommentConst.ISTOUCH as the shared switch. It works in one of two modes: two
 * regions of one texture (touchRect, gravityRect) or two whole textures (textTouch, textGravity).
 * The factories pick the starting image from ISTOUCH, the touch image when false and the gravity
 * image when true. Pressing greys the button and plays a click, releasing restores the colour, and
 * a completed tap swaps control, image and flag together.
 */
package com.ralbetec.jalnoren.babyhospital.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.babyhospital.CommentConst;
import com.ralbetec.jalnoren.babyhospital.R;
import com.ralbetec.jalnoren.babyhospital.business.StomachacheLayerBo;
import com.ralbetec.jalnoren.base.SYSprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYRect;

public class StomachacheLayer_TouchSelectBtn extends SYSprite {
	/**
	 * Set only by the two-texture constructor; both being non-null is how handleTouchesEnd picks
	 * texture mode.
	 */
	Texture2D textTouch;
	Texture2D textGravity;
	/**
	 * Set only by the region constructor and null in texture mode.
	 */
	WYRect touchRect;
	WYRect gravityRect;
	StomachacheLayerBo stomachacheLayerBo;
	
	/**
	 * The constructor's second argument is the region shown first; touchRect and gravityRect are
	 * both kept for later swaps.
	 */
	public static StomachacheLayer_TouchSelectBtn make(Texture2D texture,WYRect touchRect,WYRect gravityRect,float x,float y,StomachacheLayerBo stomachacheLayerBo){
		if(CommentConst.ISTOUCH==false){
			return new StomachacheLayer_TouchSelectBtn(texture, touchRect, touchRect, gravityRect, x, y,stomachacheLayerBo);
		}else {
			return new StomachacheLayer_TouchSelectBtn(texture, gravityRect, touchRect, gravityRect, x, y,stomachacheLayerBo);
		}	
	}
	
	/**
	 * The first texture passed on is the one shown first; both textures must be non-null for taps
	 * to swap textures, otherwise handleTouchesEnd takes the region branch.
	 */
	public static StomachacheLayer_TouchSelectBtn make(Texture2D textureTouch,Texture2D textureGravity,float x,float y,StomachacheLayerBo stomachacheLayerBo){
		if(CommentConst.ISTOUCH==false){
			return new StomachacheLayer_TouchSelectBtn(textureTouch, textureTouch, textureGravity, x, y,stomachacheLayerBo);
		}else {
			return new StomachacheLayer_TouchSelectBtn(textureGravity, textureTouch, textureGravity, x, y,stomachacheLayerBo);
		}	
	}
	private StomachacheLayer_TouchSelectBtn(Texture2D texture,WYRect rect,WYRect touchRect,WYRect gravityRect,float x,float y,StomachacheLayerBo stomachacheLayerBo) {		
		super(texture, rect, x, y);
		this.stomachacheLayerBo=stomachacheLayerBo;
		this.gravityRect=gravityRect;
		this.touchRect=touchRect;
		setTouchEnabled(true);
	}
	private StomachacheLayer_TouchSelectBtn(Texture2D texture,Texture2D textTouch,Texture2D textGravity,float x,float y,StomachacheLayerBo stomachacheLayerBo) {		
		super(texture,x,y);
		this.stomachacheLayerBo=stomachacheLayerBo;
		this.textGravity=textGravity;
		this.textTouch=textTouch;
		setTouchEnabled(true);
	}
	

	
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		AudioManager.playEffect(R.raw.box_click);
		this.setColor(WYColor3B.make(150, 150, 150));
		return true;
	}
	
	/**
	 * Each call flips ISTOUCH once. It runs only from the ended event, a real tap; cancelled and
	 * pointer-ended events just restore the colour.
	 */
	public void handleTouchesEnd(MotionEvent event){
		this.setColor(WYColor3B.make(255, 255, 255));
		if(this.textTouch!=null&&this.textGravity!=null){
			// Example: with ISTOUCH false, a tap turns the accelerometer off, turns layer touch
			// on, shows the gravity image and sets ISTOUCH true; the next tap reverses all four.
			if(CommentConst.ISTOUCH){
				stomachacheLayerBo.stomachacheLayer.setAccelerometerEnabled(true);
				// Box2D touches in progress are cancelled with this event before the accelerometer
				// takes over.
				stomachacheLayerBo.syBox2DTouchesCancelled(event);
				this.setTexture(textTouch);
			}else {
				stomachacheLayerBo.stomachacheLayer.setAccelerometerEnabled(false);
				stomachacheLayerBo.setLayerTouchEnabled(true);
				this.setTexture(textGravity);
			}
			// The flag flips after the image changes, so the image shown matches the rule the
			// factories use for the new value.
			CommentConst.ISTOUCH=CommentConst.ISTOUCH?false:true;
		}else {
			if(CommentConst.ISTOUCH){
				stomachacheLayerBo.stomachacheLayer.setAccelerometerEnabled(true);
				stomachacheLayerBo.syBox2DTouchesCancelled(event);
				this.setTextureRect(touchRect);
			}else {
				stomachacheLayerBo.stomachacheLayer.setAccelerometerEnabled(false);
				stomachacheLayerBo.setLayerTouchEnabled(true);
				this.setTextureRect(gravityRect);
			}
			CommentConst.ISTOUCH=CommentConst.ISTOUCH?false:true;
		}
	}
	
	
	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
	    handleTouchesEnd(event);
		return true;
	}
	
	@Override
	public boolean wyTouchesCancelled(MotionEvent event) {
		this.setColor(WYColor3B.make(255, 255, 255));
		return true;
	}
	
	@Override
	public boolean wyTouchesPointerEnded(MotionEvent event) {
		this.setColor(WYColor3B.make(255, 255, 255));
		return true;
	}
}
