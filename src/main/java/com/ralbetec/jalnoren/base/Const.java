/*
 * Holds app-wide constants: the device language and screen size, plus the design base size that
 * other code assigns. The screen size is read once at class initialization from the Director's
 * context, which must be an Activity at that point.
 */
package com.ralbetec.jalnoren.base;

import android.app.Activity;

import com.wiyun.engine.nodes.Director;

import java.util.Locale;

public class Const {
	public static final String LANGUAGE = Locale.getDefault().getLanguage();//语言
	public final static float WIDTH=((Activity)Director.getInstance().getContext()).getWindow().getWindowManager().getDefaultDisplay().getWidth(); // 设备的宽、高
	public final static float HEIGHT=((Activity)Director.getInstance().getContext()).getWindow().getWindowManager().getDefaultDisplay().getHeight();
	public static int BASE_WIDTH=0,BASE_HEIGHT=0; //设计图素材的基准宽、高	
	/**
	 * PIX is built once when the class loads, while both base sizes are still 0. It does not
	 * follow later assignments to them.
	 */
	public static String PIX =BASE_WIDTH+"_"+BASE_HEIGHT;
	
	//通用
	public static String ADVIEW_ID  = "YOUR_ADVIEW_ID";
	public static String DOLPHIN_PUBLISHER_ID = "YOUR_DOLPHIN_PUBLISHER_ID";
	public static String DOLPHIN_APP_ID = "YOUR_DOLPHIN_APP_ID";
	
}
