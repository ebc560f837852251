// Stand-in for the host app framework (com.jalnoren): network state from the ConnectivityManager.
package com.jalnoren.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jalnoren.app.App;

public class NetworkUtil {
	private static NetworkInfo active() {
		return ((ConnectivityManager) App.get().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
	}

	public static boolean isConnected() {
		return active() != null && active().isConnected();
	}

	public static boolean isNetworkAvailable() {
		return isConnected();
	}

	public static boolean isWifiConnected() {
		return isConnected() && active().getType() == ConnectivityManager.TYPE_WIFI;
	}
}
