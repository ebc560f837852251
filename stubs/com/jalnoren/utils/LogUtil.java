// Stand-in for the host app framework (com.jalnoren): logging to android.util.Log.
package com.jalnoren.utils;

import android.util.Log;

public class LogUtil {
	private static final String TAG = "LogUtil";

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void i(String msg) {
		Log.i(TAG, msg);
	}

	public static void log(String msg) {
		Log.d(TAG, msg);
	}

	public static void printException(Exception e) {
		Log.e(TAG, "exception", e);
	}
}
