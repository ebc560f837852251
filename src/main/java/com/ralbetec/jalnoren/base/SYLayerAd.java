/*
 * Base game layer that overlays an Android banner ad view on the engine's scene while the layer is
 * on screen. When the engine calls jOnEnter and ShareNoAdBo.isAdShowed() is true, an AdViewLayout
 * is built on the UI thread and added to the activity's content. It is placed at the corner or
 * edge that the subclass picks in setADLayoutParams(). jOnExit or removeAd take the view out
 * again, and the ad field holds the live view between those calls.
 */
package com.ralbetec.jalnoren.base;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kyview.AdViewLayout;
import com.ralbetec.jalnoren.share.ShareNoAdBo;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.INodeVirtualMethods;

/**
 * @Title: SYLayerAd
 * @Description: 基础层类(带广告)
 */
public abstract class SYLayerAd extends SYLayer implements INodeVirtualMethods {
	/**
	 * Position codes a subclass returns from setADLayoutParams(); getLayourParams switches on
	 * these same literal values, 1 to 6.
	 */
	public static int TOP_LEFT = 1;
	public static int TOP_CENTER = 2;
	public static int TOP_RIGHT = 3;
	public static int BOTTOM_LEFT = 4;
	public static int BOTTOM_CENTER = 5;
	public static int BOTTOM_RIGHT = 6;
	//广告尺寸
	public static int AD_SIZE_NORMAL = 0;
	public static int AD_SIZE_LARGE = 1;
	
	/**
	 * Set to "box" only when the boolean constructor is passed true; otherwise it stays "game".
	 */
	String layerType = "game";			//game or box
	AdViewLayout ad = null;
	
	public SYLayerAd() {
		setNoDraw(true);
		// Registers this object so the engine routes its node callbacks to the j* methods below.
		setJavaVirtualMethods(this);
	}
	
	public SYLayerAd(boolean isBoxLayer) {
		this.layerType = isBoxLayer ? "box" : this.layerType;
		setNoDraw(true);
		setJavaVirtualMethods(this);
	}

	@Override
	public void jDraw() {}

	@Override
	public void jOnEnter() {
		if (ShareNoAdBo.isAdShowed()) {
			final Activity act = (Activity) Director.getInstance().getContext();
			// Android views may only be added from the UI thread, so the ad is built there rather
			// than on the thread that calls jOnEnter.
			act.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ad = new AdViewLayout(act, Const.ADVIEW_ID);
					ViewGroup.LayoutParams params = getLayourParams();
					params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
					params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
					act.addContentView(ad, params);
				}
			});
		}
	}

	@Override
	public void jOnExit() {
		Activity act = (Activity) Director.getInstance().getContext();
		// Removal is posted to the UI thread too, so it is queued behind any add still pending
		// from jOnEnter.
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(ad!=null){
					((ViewGroup) ad.getParent()).removeView(ad);
					ad = null;
				}
			}
		});
	}

	@Override
	public void jOnEnterTransitionDidFinish() {}
	
	//移除广告
	public void removeAd(){
		// Unlike jOnExit, this removes the view on the calling thread, and it does nothing once ad
		// is already null.
		if(ad!=null){
			((ViewGroup) ad.getParent()).removeView(ad);
			ad = null;
		}
	}
	
	private ViewGroup.LayoutParams getLayourParams() {
    	FrameLayout.LayoutParams lp = null;
    	// Maps the subclass's code to a wrap-content FrameLayout gravity; for example, 5 gives
    	// CENTER_HORIZONTAL|BOTTOM, and any value outside 1 to 6 leaves lp null.
    	switch (setADLayoutParams()) {
			case 1: //TOP_LEFT
				lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				lp.gravity = android.view.Gravity.LEFT|android.view.Gravity.TOP;
				break;
			case 2: //TOP_CENTER
				lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				lp.gravity = android.view.Gravity.CENTER_HORIZONTAL|android.view.Gravity.TOP;
				break;
			case 3: //TOP_RIGHT
				lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				lp.gravity = android.view.Gravity.RIGHT|android.view.Gravity.TOP;
				break;
			case 4: //BOTTOM_LEFT
				lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				lp.gravity = android.view.Gravity.LEFT|android.view.Gravity.BOTTOM;
				break;
			case 5: //BOTTOM_CENTER
				lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				lp.gravity = android.view.Gravity.CENTER_HORIZONTAL|android.view.Gravity.BOTTOM;
				break;
			case 6: //BOTTOM_RIGHT
				lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				lp.gravity = android.view.Gravity.RIGHT|android.view.Gravity.BOTTOM;
				break;
			
		}
    	return lp;
    }
	
	/*设置广告样式*/
	public abstract int setADLayoutParams();
	
	/*设置1280的广告条尺寸(大尺寸:AD_SIZE_LARGE 普通尺寸:AD_SIZE_NORMAL)*/
	public abstract int set1280ADSize();
}
