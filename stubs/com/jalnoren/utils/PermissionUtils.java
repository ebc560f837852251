// Stand-in for the host app framework (com.jalnoren): runtime permissions, asked through the host's main activity.
package com.jalnoren.utils;

import android.content.pm.PackageManager;

import com.jalnoren.app.App;

public class PermissionUtils {
	public static boolean hasPermission(String permission) {
		return App.get().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
	}

	public static void requestPermission(String permission, int requestCode) {
		App.get().mainActivity.requestPermissions(new String[]{permission}, requestCode);
	}
}
