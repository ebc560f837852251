// Stand-in for the host app framework (com.jalnoren): host settings, dialogs and other apps.
package com.jalnoren.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.jalnoren.app.App;

public class AppConfig {
	/** Where the plug-in's playlist (a JSON list) is served; the host sets it. */
	public static String playlistUrl;

	public static String getPlaylistUrl() {
		return playlistUrl;
	}

	public static boolean isKeepScreenOnEnabled() {
		return false;
	}

	public static boolean isShowRecommend() {
		return true;
	}

	public static boolean isAppInstalled(String pkg) {
		try {
			App.get().getPackageManager().getPackageInfo(pkg, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static void launchApp(String pkg, boolean finish) {
		Intent intent = App.get().getPackageManager().getLaunchIntentForPackage(pkg);
		if (intent != null) {
			AppUtils.startActivity(intent);
		}
	}

	public static void showDialog(Context context, int icon, String title, String msg, DialogInterface.OnClickListener ok, DialogInterface.OnClickListener cancel) {
		new AlertDialog.Builder(context).setIcon(icon).setTitle(title).setMessage(msg)
				.setPositiveButton(android.R.string.ok, ok).setNegativeButton(android.R.string.cancel, cancel).show();
	}
}
