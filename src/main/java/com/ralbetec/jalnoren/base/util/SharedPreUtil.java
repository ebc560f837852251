/*
 * Each read or write gets the default SharedPreferences and touches one key. Writes use commit, so
 * the value is on disk before the method returns.
 */
package com.ralbetec.jalnoren.base.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.wiyun.engine.nodes.Director;

/**
 * 默认SharedPreferences的读写; 不带Context的方法用Director的context, 两者是同一个文件
 */
public class SharedPreUtil {

	static SharedPreferences prefs(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	static SharedPreferences prefs() {
		return prefs(Director.getInstance().getContext());
	}

	/**
	 * 不存在时返回""
	 */
	public static String getValue(String key) {
		return prefs().getString(key, "");
	}

	/**
	 * A key that was stored with another type makes the typed getters throw ClassCastException.
	 */
	public static boolean getValueBoolean(String key, boolean defValue) {
		return prefs().getBoolean(key, defValue);
	}

	public static int getValueInt(String key, int defValue) {
		return prefs().getInt(key, defValue);
	}

	public static long getValueLong(Context context, String key) {
		// A missing key reads as 0, and CollectDataBo and NetBo take 0 to mean the key was never
		// set.
		return prefs(context).getLong(key, 0);
	}

	public static void setValue(Context context, String key, long value) {
		// commit writes to disk on the calling thread, and its success flag is dropped.
		prefs(context).edit().putLong(key, value).commit();
	}

	public static void setValue(Context context, String key, String value) {
		prefs(context).edit().putString(key, value).commit();
	}

	public static void setValue(Context context, String key, int value) {
		prefs(context).edit().putInt(key, value).commit();
	}

	public static void setValue(String key, boolean value) {
		prefs().edit().putBoolean(key, value).commit();
	}

	public static void setValue(String key, String value) {
		prefs().edit().putString(key, value).commit();
	}
}
