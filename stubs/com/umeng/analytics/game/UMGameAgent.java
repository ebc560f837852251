// Stand-in for the Umeng game analytics SDK (com.umeng.analytics.game): page timing, recorded nowhere.
package com.umeng.analytics.game;

public class UMGameAgent {
	public static void onPageStart(String page) {
	}

	public static void onPageEnd(String page) {
	}
}
