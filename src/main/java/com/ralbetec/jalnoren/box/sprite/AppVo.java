/*
 * Plain holder for one app catalogue row: the constructor stores ten strings and each getter
 * returns one of them unchanged, with no setters.
 */
package com.ralbetec.jalnoren.box.sprite;

/**
 * 应用目录中的一个应用(数据库表 app_info 的一行)
 */
public class AppVo {
	/**
	 * The app's key, which the install buttons pass to the installed-app check and to the market
	 * launch.
	 */
	private String appKey;
	private String appName;
	private String appShortName;
	private String appLogo;
	private String appVersion;
	private String appSize;
	private String appPrice;
	/**
	 * Direct download address; when it is empty, the download button falls back to the market page
	 * for appKey.
	 */
	private String appUrl;
	private String appInfo;
	private String appType2;

	/**
	 * Every argument is a String, so a swapped position still compiles and silently mixes up
	 * fields.
	 */
	public AppVo(String appKey, String appName, String appShortName, String appLogo, String appVersion,
			String appSize, String appPrice, String appUrl, String appInfo, String appType2) {
		this.appKey = appKey;
		this.appName = appName;
		this.appShortName = appShortName;
		this.appLogo = appLogo;
		this.appVersion = appVersion;
		this.appSize = appSize;
		this.appPrice = appPrice;
		this.appUrl = appUrl;
		this.appInfo = appInfo;
		this.appType2 = appType2;
	}

	public String getAppKey() {
		return appKey;
	}

	public String getAppName() {
		return appName;
	}

	public String getAppShortName() {
		return appShortName;
	}

	public String getAppLogo() {
		return appLogo;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public String getAppSize() {
		return appSize;
	}

	public String getAppPrice() {
		return appPrice;
	}

	public String getAppUrl() {
		return appUrl;
	}

	public String getAppInfo() {
		return appInfo;
	}

	public String getAppType2() {
		return appType2;
	}
}
