// Stand-in for the TalkingData analytics SDK: records nothing but a log line.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

public class TCAgent {

	public static void onPause(Context context) {
		Log.i("TCAgent", "onPause");
	}

	public static void onResume(Context context) {
		Log.i("TCAgent", "onResume");
	}

	public static void onEvent(Context context, String eventId) {
		Log.i("TCAgent", "onEvent " + eventId);
	}

	public static void onEvent(Context context, String eventId, String label) {
		Log.i("TCAgent", "onEvent " + eventId + " " + label);
	}
}
