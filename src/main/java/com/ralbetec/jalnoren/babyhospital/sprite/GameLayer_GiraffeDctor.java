/*
 * A giraffe doctor sprite, mirrored horizontally and scaled by 1.33. It offers three independent
 * actions that never call each other, so callers choose their order. move1 makes a short walk down
 * and to the left, and move2 makes a longer walk to the right. isWrong plays the "no" sound twice
 * together with a short back-and-forth frame loop.
 */
package com.ralbetec.jalnoren.babyhospital.sprite;

import com.ralbetec.jalnoren.babyhospital.R;
import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.actions.MoveBy;
import com.wiyun.engine.types.WYRect;

public class GameLayer_GiraffeDctor extends SYSprite {
	
	
	public GameLayer_GiraffeDctor(float x,float y) {
		super(Textures.giraffeDoctor, SYZwoptexManager.getFrameRect("game/giraffe.plist", "giraffe6.png"),x,y);
		setFlipX(true);
		setScale(1.33f);
	}
	
	public void move1(){
		 // Four frames at 0.15 s last 0.6 s, the same duration as the MoveBy below, so the steps
		 // end together with the shift.
		 playAnimate(0.15f, new  WYRect[]{
				SYZwoptexManager.getFrameRect("game/giraffe.plist", "giraffe1.png"),
				SYZwoptexManager.getFrameRect("game/giraffe.plist", "giraffe2.png"),
				SYZwoptexManager.getFrameRect("game/giraffe.plist", "giraffe1.png"),
				SYZwoptexManager.getFrameRect("game/giraffe.plist", "giraffe2.png")
		},false,false);
		 
		// Relative shift of half a width to the left and a quarter of the height down, read from
		// the current size.
		MoveBy moveby =(MoveBy) MoveBy.make(0.6f,-getWidth()/2, -getHeight()/4).autoRelease();
		
		runAction(moveby);
	}
	
	
	
	public void move2(){
		// Fourteen frames at 0.13 s last about 1.82 s, close to the 1.8 s MoveBy that carries the
		// giraffe four thirds of its width to the right with no vertical change.
		playAnimate(0.13f, new  WYRect[]{
				SYZwoptexManager.getFrameRect("game/giraffe.plist", "giraffe6.png"),
				SYZwoptexManager.getFrameRect("game/giraffe.plist", "giraffe3.png"),
				SYZwoptexManager.getFrameRect("game/giraffe.plist", "giraffe4.png"),
				SYZwoptexManager.getFrameRect("game/giraffe.plist", "giraffe5.png"),
				SYZwoptexManager.getFrameRect("game/giraffe.plist", "giraffe6.png"),
				SYZwoptexManager.getFrameRect("game/giraffe.plist", "giraffe7.png"),
				SYZwoptexManager.getFrameRect("game/giraffe.plist", "giraffe8.png"),
				SYZwoptexManager.getFrameRect("game/giraffe.plist", "giraffe9.png"),
				SYZwoptexManager.getFrameRect("game/giraffe.plist", "giraffe10.png"),
				SYZwoptexManager.getFrameRect("game/giraffe.plist", "giraffe11.png"),
				SYZwoptexManager.getFrameRect("game/giraffe.plist", "giraffe12.png"),
				SYZwoptexManager.getFrameRect("game/giraffe.plist", "giraffe13.png"),
				SYZwoptexManager.getFrameRect("game/giraffe.plist", "giraffe15.png"),
				SYZwoptexManager.getFrameRect("game/giraffe.plist", "giraffe6.png")
		},false,true);
		
		MoveBy moveby =(MoveBy) MoveBy.make(1.8f, getWidth()*4/3, 0).autoRelease();
		runAction(moveby);
	}
	
	public void isWrong(){
		SYBo bo=new SYBo();
		bo.playEffect(R.raw.no, 0);
		bo.playEffect(R.raw.no, 0.6f);
		// Six frames at 0.17 s last about 1.02 s, and frames 15 and 16 alternate. The two sound
		// calls above are made on one SYBo instance, with second arguments 0 and 0.6.
		playAnimate(0.17f, new  WYRect[]{
				SYZwoptexManager.getFrameRect("game/giraffe.plist", "giraffe15.png"),
				SYZwoptexManager.getFrameRect("game/giraffe.plist", "giraffe16.png"),
				SYZwoptexManager.getFrameRect("game/giraffe.plist", "giraffe15.png"),
				SYZwoptexManager.getFrameRect("game/giraffe.plist", "giraffe15.png"),
				SYZwoptexManager.getFrameRect("game/giraffe.plist", "giraffe16.png"),
				SYZwoptexManager.getFrameRect("game/giraffe.plist", "giraffe15.png")
				
		},false,true);
	}
}
