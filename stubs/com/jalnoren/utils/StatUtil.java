// Stand-in for the host app framework (com.jalnoren): opens an app's store page.
package com.jalnoren.utils;

import android.content.Intent;
import android.net.Uri;

import com.jalnoren.app.App;

public class StatUtil {
	public static void openAppDownload(String pkg, String source) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg));
		App.get().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
}
