// Stand-in for the host app framework (com.jalnoren): main-thread posting, activity start, language and strings.
package com.jalnoren.utils;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.jalnoren.app.App;

import java.util.Locale;

public class AppUtils {
	private static final Handler handler = new Handler(Looper.getMainLooper());

	public static void postDelayed(Runnable r, long delayMillis) {
		handler.postDelayed(r, delayMillis);
	}

	public static void startActivity(Intent intent) {
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		App.get().startActivity(intent);
	}

	// "zh" simplified, "zht" traditional Chinese, else the ISO language code
	public static String getLanguage() {
		Locale l = Locale.getDefault();
		if ("zh".equals(l.getLanguage()) && ("Hant".equals(l.getScript()) || "TW".equals(l.getCountry()) || "HK".equals(l.getCountry()))) {
			return "zht";
		}
		return l.getLanguage();
	}

	public static String getLanguageName() {
		return Locale.getDefault().getDisplayLanguage(Locale.SIMPLIFIED_CHINESE);
	}

	public static String getString(int resId) {
		return App.get().getString(resId);
	}
}
