// Stand-in for the host app framework (com.jalnoren): opens an app's store page.
package com.jalnoren.utils;

import android.content.Intent;
import android.net.Uri;

public class StatUtil {
	public static void openAppDownload(String pkg, String source) {
		AppUtils.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
	}
}
