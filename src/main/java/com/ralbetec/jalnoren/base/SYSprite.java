/*
 * Sprite subclass that adds convenience constructors and helpers for building frame animations on
 * the engine. Constructors wrap a texture, or a sub-rect of one, turn on dithering for
 * backgrounds, mark the sprite autoreleased and may set its position. The playAnimate overloads
 * build an Animation from textures or rects, wrap it in Animate (and in RepeatForever when
 * looping), then run it on this sprite. The getAnimate overloads build the same Animate but return
 * it for the caller to run, and an integer looped count repeats by duplicating the frame array.
 * px, py and paction read layout data through PostionUtil, keyed by layer and sprite.
 */
package com.ralbetec.jalnoren.base;

import com.ralbetec.jalnoren.base.util.PostionUtil;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

import java.util.List;

import org.apache.commons.lang.ArrayUtils;

public class SYSprite extends Sprite {
	public static boolean REALSE_ALL = true;
	public static boolean REALSE_ALL_NOT = false;
	
	public static boolean LOADING = true;
	public static boolean LOADING_NOT = false;
	
	/**
	 * Wraps a native pointer by delegating to from_4.
	 */
	public static Sprite from_3(int pointer) {
		return from_4(pointer);
	}

	protected SYSprite(int pointer) {
		super(pointer);
	}

	public static SYSprite from_4(int pointer) {
		// A zero pointer means there is no native object, so null is returned instead of a
		// wrapper.
		return pointer == 0 ? null : new SYSprite(pointer);
	}

	public SYSprite(Texture2D tex) {
		this(tex, false);
	}
	public SYSprite(Texture2D tex,float x, float y) {
		this(tex,x,y,false);
	}
	public SYSprite(Texture2D tex,WYRect rect,float x, float y) {
		this(tex, rect, x, y, false);
	}
	public SYSprite(Texture2D tex, WYRect rect) {
		this(tex, rect, false);
	}
	

	/**
	 * isBg enables dithering for background images; this constructor and each of its siblings call
	 * autoRelease after building the sprite.
	 */
	public SYSprite(Texture2D tex, boolean isBg) {
		super(tex);
		if(isBg)
		{
			setDither(true);
		}
		autoRelease();
	}
	
	public SYSprite(Texture2D tex, float x, float y, boolean isBg) {
		super(tex);
		if(isBg)
		{
			setDither(true);
		}
		autoRelease();
		setPosition(x, y);
	}
	public SYSprite(Texture2D tex,WYRect rect,float x, float y, boolean isBg) {
		super(tex, rect);
		if(isBg)
		{
			setDither(true);
		}
		autoRelease();
		setPosition(x, y);	
	}
	public SYSprite(Texture2D tex, WYRect rect, boolean isBg) {
		super(tex, rect);
		if(isBg)
		{
			setDither(true);
		}
		autoRelease();
	}
	
	public void playAnimate(float frameTime,Texture2D[] texs) {
		playAnimate(frameTime, texs,false);
	}
	public void playAnimate(float frameTime,Texture2D[] texs,boolean looped) {
		// Each texture becomes one frame lasting frameTime; the action repeats only when looped is
		// true, by wrapping Animate in RepeatForever.
		Animation animation = (Animation) new Animation(0, frameTime, texs).autoRelease();
		Animate animate = (Animate) Animate.make(animation).autoRelease();
		if(looped) {
			Action action = (Action) RepeatForever.make(animate).autoRelease();
			runAction(action);
		}else{
			runAction(animate);
		}
	}
	public void playAnimate(float frameTime,WYRect[] rects) {
		playAnimate(frameTime, rects,false);
	}
	public void playAnimate(float frameTime,WYRect[] rects,boolean looped) {
		// Frames here are rects added through addFrame rather than separate textures.
		Animation animation = (Animation) new Animation(0, 0).autoRelease();
		animation.addFrame(frameTime, rects);
		Animate animate = (Animate) Animate.make(animation).autoRelease();
		if(looped) {
			Action action = (Action) RepeatForever.make(animate).autoRelease();
			runAction(action);
		}else{
			runAction(animate);
		}
	}
	public void playAnimate(float frameTime,WYRect[] rects,boolean looped,boolean fillAfter) {
		Animation animation = (Animation) new Animation(0, 0).autoRelease();
		animation.addFrame(frameTime, rects);
		// fillAfter is passed on to Animate.make, while the other rect overloads use its default.
		Animate animate = (Animate) Animate.make(animation,fillAfter).autoRelease();
		if(looped) {
			Action action = (Action) RepeatForever.make(animate).autoRelease();
			runAction(action);
		}else{
			runAction(animate);
		}	
	}
	/**播放动画
	 * @param frameTime 播放帧时间
	 * @param rects 帧数组
	 * @param looped 0 播放一次  -1 无限循环  >0 帧数组按次数逐次翻倍后播放
	 */
	public void playAnimate(float frameTime,WYRect[] rects,int looped) {
		// Any negative looped other than -1 matches none of the branches and plays nothing.
		if(looped==0) {
			playAnimate(frameTime, rects);
		}
		else if(looped==-1) {
			playAnimate(frameTime, rects,true);
		}
		else if(looped>0) {
			// Each pass doubles the array, so 3 frames with looped=2 become 6 and then 12 frames,
			// that is frames times 2^looped, played once.
			for(int i=0;i<looped;i++)
			{
				rects=(WYRect[]) ArrayUtils.addAll(rects,rects);
			}
			playAnimate(frameTime, rects);
		}	
	}
	
	/**播放动画
	 * @param frameTime 播放帧时间
	 * @param texs 帧数组
	 * @param looped 0 播放一次  -1 无限循环  >0 帧数组按次数逐次翻倍后播放
	 */
	public void playAnimate(float frameTime,Texture2D[] texs,int looped) {
		if(looped==0) {
			playAnimate(frameTime, texs);
		}
		else if(looped==-1) {
			playAnimate(frameTime, texs,true);
		}
		else if(looped>0) {
			for(int i=0;i<looped;i++)
			{
				// Same doubling as the rect version; 4 textures with looped=1 play 8 frames.
				texs=(Texture2D[]) ArrayUtils.addAll(texs, texs);
			}
			playAnimate(frameTime, texs);
		}	
	}
	
	/**
	 * Builds the same Animate as playAnimate but returns it unstarted, so the caller can sequence
	 * or run it.
	 */
	public Animate getAnimate(float frameTime,WYRect[] rects) {
		Animation animation = (Animation) new Animation(0, 0).autoRelease();
		animation.addFrame(frameTime, rects);
		Animate animate = (Animate) Animate.make(animation).autoRelease();
		return animate;
	}
	
	public Animate getAnimate(float frameTime,WYRect[] rects,int looped) {
		Animation animation = (Animation) new Animation(0, 0).autoRelease();
		// For looped above zero the rects are doubled looped times, so 2 rects with looped=3 give
		// 16 frames; otherwise the original array is used for a single pass.
		if(looped>0) {
			for(int i=0;i<looped;i++)
			{
				rects=(WYRect[]) ArrayUtils.addAll(rects,rects);
			}
			
		}else{
			getAnimate(frameTime, rects);
		}
		animation.addFrame(frameTime, rects);
		Animate animate = (Animate) Animate.make(animation).autoRelease();
		return animate;
	}
	
	public Animate getAnimate(float frameTime,WYRect[] rects,boolean fill) {
		Animation animation = (Animation) new Animation(0, 0).autoRelease();
		animation.addFrame(frameTime, rects);
		Animate animate = (Animate) Animate.make(animation,fill).autoRelease();
		return animate;
	}
	
	public Animate getAnimate(float frameTime,WYRect[] rects,boolean fill,int looped) {
		Animation animation = (Animation) new Animation(0, 0).autoRelease();
		if(looped>0) {
			for(int i=0;i<looped;i++)
			{
				rects=(WYRect[]) ArrayUtils.addAll(rects,rects);
			}
			
		}else{
			getAnimate(frameTime, rects,fill);
		}
		animation.addFrame(frameTime, rects);
		Animate animate = (Animate) Animate.make(animation,fill).autoRelease();
		return animate;
	}
	
	public Animate getAnimate(float frameTime,Texture2D[] texs) {
		Animation animation = (Animation) new Animation(0, frameTime, texs).autoRelease();
		Animate animate = (Animate) Animate.make(animation).autoRelease();
		return animate;
	}
	
	public Animate getAnimate(float frameTime,Texture2D[] texs,int looped) {
		// Same rule as the rect version: textures are doubled looped times only when looped is
		// positive.
		if(looped>0) {
			for(int i=0;i<looped;i++)
			{
				texs=(Texture2D[]) ArrayUtils.addAll(texs, texs);
			}
			
		}else{
			getAnimate(frameTime, texs);
		}
		Animation animation = (Animation) new Animation(0, frameTime, texs).autoRelease();
		Animate animate = (Animate) Animate.make(animation).autoRelease();
		return animate;
	}
	
	public Animate getAnimate(float frameTime,Texture2D[] texs,boolean fill) {
		Animation animation = (Animation) new Animation(0, frameTime, texs).autoRelease();
		Animate animate = (Animate) Animate.make(animation,fill).autoRelease();
		return animate;
	}

	public Animate getAnimate(float frameTime,Texture2D[] texs,boolean fill,int looped) {
		if(looped>0) {
			for(int i=0;i<looped;i++)
			{
				texs=(Texture2D[]) ArrayUtils.addAll(texs, texs);
			}
			
		}else{
			getAnimate(frameTime, texs,fill);
		}
		Animation animation = (Animation) new Animation(0, frameTime, texs).autoRelease();
		Animate animate = (Animate) Animate.make(animation,fill).autoRelease();
		return animate;
	}
	
	//读取精灵的x坐标
	public float px(String layerKey, String spriteKey){
		// Looks up the stored value for this sprite under the given layer key; the "x" and "y"
		// keys select the coordinate.
		return PostionUtil.sprite_pos(layerKey, spriteKey, "x");
	}
	//读取精灵的y坐标
	public float py(String layerKey, String spriteKey){
		return PostionUtil.sprite_pos(layerKey, spriteKey, "y");
	}
	//读取精灵的动作参数
	public List<Float> paction(String layerKey, String spriteKey, String actionKey){
		// Returns the list of floats stored for the named action of this sprite under the given
		// layer.
		return PostionUtil.sprite_action(layerKey, spriteKey, actionKey);
	}
}
