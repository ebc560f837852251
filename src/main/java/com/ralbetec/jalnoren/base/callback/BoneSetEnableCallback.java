/*
 * When the action it watches stops, turns touch back on for each bone in the shared fracture
 * layer's bone list, skipping a null or empty list. Start and update are ignored.
 */
package com.ralbetec.jalnoren.base.callback;

import com.ralbetec.jalnoren.babyhospital.business.FracturesLayerBo;
import com.wiyun.engine.actions.Action;

public class BoneSetEnableCallback implements Action.Callback{

	FracturesLayerBo fracturesLayerBo;
	
	public BoneSetEnableCallback(FracturesLayerBo fracturesLayerBo){
		this.fracturesLayerBo = fracturesLayerBo;
	}
	
	public void onStart(int actionPointer) {

	}

	public void onStop(int actionPointer) {
		if(fracturesLayerBo.arrayBoneList != null && fracturesLayerBo.arrayBoneList.size() > 0){
			for(int i = 0; i <fracturesLayerBo.arrayBoneList.size(); i++){
				fracturesLayerBo.arrayBoneList.get(i).setTouchEnabled(true);
			}
		}
	}

	public void onUpdate(int actionPointer, float t) {

	}

}
