/*
 * A welcome-screen door sprite: side 1 shows the 1.png frame and any other side shows 2.png, and
 * moveAction plays the opening sound while growing the door and moving it aside over 2 seconds.
 */
package com.ralbetec.jalnoren.babyhospital.sprite;

import com.ralbetec.jalnoren.babyhospital.R;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.actions.MoveBy;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Spawn;
import com.wiyun.engine.sound.AudioManager;

public class WelcomeLayer_Door extends SYSprite {
	int side;
	MoveBy moveBy;

	public WelcomeLayer_Door(int side,float x,float y) {
		super(Textures.welcome_Door,SYZwoptexManager.getFrameRect("welcome/door.plist", "1.png"),x,y);	
		if (side==1) {
			leftDoor();
		} else {
			rightDoor();
		}		
	}
	
	public void moveAction(int side) {
		AudioManager.playEffect(R.raw.openthedoor);
		// The scale changes from 1 to 1.76 along both axes over 2 seconds, in step with the move.
		ScaleTo  scaleTo=(ScaleTo)ScaleTo.make(2f,1f,1.76f).autoRelease();
		if (side==1) {
             // The left door moves by -1.4 × its width and up half its height, so a 100-wide,
             // 200-high door shifts by (-140, 100); the right door moves +1.3 × its width instead.
             // This side argument is separate from the constructor's, and any value but 1 moves
             // right.
             moveBy=MoveBy.make(2f, -getWidth()*14/10,getHeight()/2);
		} else {
			 moveBy=MoveBy.make(2f, getWidth()*13/10,getHeight()/2);
		}	
		 Spawn spawn=(Spawn)Spawn.make(scaleTo,moveBy).autoRelease();
		    this.runAction(spawn);
	}

	public void leftDoor() {
		setTextureRect(SYZwoptexManager.getFrameRect("welcome/door.plist", "1.png"));
	}

	public void rightDoor() {
		setTextureRect(SYZwoptexManager.getFrameRect("welcome/door.plist", "2.png"));
	}

}
