/*
 * Lifecycle hooks for sharing that only write a log line; init and destroy set nothing up.
 */
package com.ralbetec.jalnoren.share;

import android.content.Context;
import android.util.Log;

/**
 * 分享: 通过系统的ACTION_SEND选择器分享, 无需初始化第三方SDK
 */
public class ShareSDKUtil {

	public static void init(Context context) {
		Log.i("Share", "init");
	}

	public static void destroy(Context context) {
		Log.i("Share", "destroy");
	}
}
