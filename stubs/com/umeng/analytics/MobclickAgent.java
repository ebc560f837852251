// Stand-in for the Umeng analytics SDK: records nothing but a log line.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Calls only write log lines here, whereas Umeng's SDK records sessions and events and uploads
 * them.
 */
public class MobclickAgent {

	public static void onError(Context context) {
		Log.i("MobclickAgent", "onError");
	}

	public static void onPause(Context context) {
		Log.i("MobclickAgent", "onPause");
	}

	public static void onResume(Context context) {
		Log.i("MobclickAgent", "onResume");
	}

	public static void onEvent(Context context, String eventId) {
		Log.i("MobclickAgent", "onEvent " + eventId);
	}

	public static void onEvent(Context context, String eventId, Map<String, String> data) {
		Log.i("MobclickAgent", "onEvent " + eventId + " " + data);
	}
}
