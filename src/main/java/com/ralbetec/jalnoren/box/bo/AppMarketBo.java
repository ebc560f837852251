/*
 * Every action starts an activity through the Director's context. openAd sends an ad target to a
 * web page, the market page or the installed app.
 */
package com.ralbetec.jalnoren.box.bo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.wiyun.engine.nodes.Director;

/**
 * 启动已安装的应用、打开应用市场
 */
public class AppMarketBo {

	/**
	 * 启动应用; launchFlag 让盒子里的应用跳过自己的盒子直接进入游戏
	 */
	public static void launchApp(String packageName) {
		Context context = Director.getInstance().getContext();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
		// With no launch intent, because the app is not installed or has no launcher activity,
		// nothing happens.
		if (intent != null) {
			intent.putExtra("launchFlag", true);
			context.startActivity(intent);
		}
	}

	public static boolean checkInstallApp(String packageName) {
		return BoxLayer3Bo.checkInstallApp(packageName);
	}

	/**
	 * 打开应用市场的应用页面
	 */
	public static void launchAndroidMarket(String packageName) {
		openUrl("market://details?id=" + packageName);
	}

	/**
	 * 打开网址
	 */
	public static void openUrl(String url) {
		// If no app can handle the URI, for example a market URI on a device without a store,
		// startActivity throws ActivityNotFoundException to the caller.
		Director.getInstance().getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	/**
	 * 广告地址: "http" 开头的打开网页; 其余是应用包名, 没装时打开应用市场, 装了直接启动
	 */
	public static void openAd(String url) {
		// An https address also starts with "http", so it opens as a page too.
		if (url.startsWith("http")) {
			openUrl(url);
		} else if (!checkInstallApp(url)) {
			launchAndroidMarket(url);
		} else {
			launchApp(url);
		}
	}
}
