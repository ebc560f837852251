/*
 * Logs a message at error level under a fixed tag and shows it as a toast, running both on the UI
 * thread of the Director's context, which must be an Activity or the cast throws.
 */
package com.ralbetec.jalnoren.base.util;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.wiyun.engine.nodes.Director;

public class LogUtil {
	public static void showLog(final String msg, final int duration) {

		((Activity) (Director.getInstance().getContext()))
				.runOnUiThread(new Runnable() {

					public void run() {
						Log.e("Toy-Box", msg);
						Toast.makeText(
								((Activity) (Director.getInstance().getContext())),
								msg, duration).show();
					}
				});
	}

	public static void showLog(final String msg) {
		// Defaults the toast to Toast.LENGTH_LONG.
		showLog(msg, Toast.LENGTH_LONG);
	}
}
