// Stand-in for the host app framework (com.jalnoren): small key-value store kept in the App's SharedPreferences.
package com.jalnoren.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalnoren.app.App;

public class TimeoutStore {
	private static SharedPreferences prefs() {
		return App.get().getSharedPreferences("timeout_store", Context.MODE_PRIVATE);
	}

	public static String getString(String key, String def) {
		return prefs().getString(key, def);
	}

	public static int getInt(String key, int def) {
		return prefs().getInt(key, def);
	}

	public static void putInt(String key, int value) {
		prefs().edit().putInt(key, value).apply();
	}
}
