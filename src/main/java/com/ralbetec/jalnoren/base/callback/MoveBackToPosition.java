/*
 * Sends the bone back through moveBackToPosition each time the action this callback is attached to
 * stops.
 */
package com.ralbetec.jalnoren.base.callback;

import com.ralbetec.jalnoren.babyhospital.sprite.FracturesLayer_Bone;
import com.wiyun.engine.actions.Action;

public class MoveBackToPosition implements Action.Callback{

	FracturesLayer_Bone bone;
	public MoveBackToPosition(FracturesLayer_Bone bone){
		this.bone = bone;
	}
	
	public void onStart(int actionPointer) {

	}

	public void onStop(int actionPointer) {
        bone.moveBackToPosition();
	}

	public void onUpdate(int actionPointer, float t) {

	}

}
