package com.ralbetec.jalnoren.base;

import com.wiyun.engine.nodes.Layer;

/**
 * @Title: SYLayer
 * @Description: 基础层类; layer touch is off until a layer turns it on.
 */
public class SYLayer extends Layer {
	/**
	 * Flag values passed to SYBo.gotoLayer, as BoxLayer2 does.
	 */
	public static boolean REALSE_ALL = true;
	public static boolean REALSE_ALL_NOT = false;
	public static boolean LOADING = true;
	public static boolean LOADING_NOT = false;

	public SYLayer() {
		autoRelease();
		// Subclasses must call setTouchEnabled(true) to receive touches.
		setTouchEnabled(false);
	}
}
