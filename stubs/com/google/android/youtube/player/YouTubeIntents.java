// Stand-in for the YouTube Android Player API: intents for the YouTube app, answered from the PackageManager.
package com.google.android.youtube.player;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class YouTubeIntents {
	private static final String APP = "com.google.android.youtube";

	public static boolean isYouTubeInstalled(Context context) {
		try {
			context.getPackageManager().getPackageInfo(APP, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static boolean canResolveChannelIntent(Context context) {
		return !context.getPackageManager().queryIntentActivities(createChannelIntent(context, ""), 0).isEmpty();
	}

	public static Intent createChannelIntent(Context context, String channelId) {
		return new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/channel/" + channelId)).setPackage(APP);
	}
}
