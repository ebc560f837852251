// Stand-in for the GDT ad SDK (com.qq.e): one native ad item; counts its exposures and clicks.
package com.qq.e.ads.nativ;

import android.view.View;

/**
 * Exposures and clicks only bump counters here, whereas the GDT SDK reports them to its ad
 * service.
 */
public class NativeADDataRef {
	private final String title, desc, iconUrl, imgUrl;
	private final boolean app;
	public int appStatus;
	public int exposures, clicks;

	public NativeADDataRef(String title, String desc, String iconUrl, String imgUrl, boolean app) {
		this.title = title;
		this.desc = desc;
		this.iconUrl = iconUrl;
		this.imgUrl = imgUrl;
		this.app = app;
	}

	public String getTitle() {
		return title;
	}

	public String getDesc() {
		return desc;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public boolean isAPP() {
		return app;
	}

	public int getAPPStatus() {
		return appStatus;
	}

	public void onExposured(View view) {
		exposures++;
	}

	public void onClicked(View view) {
		clicks++;
	}
}
