/*
 * Download button on the app info page, holding the app's direct url and its key.
 */
package com.ralbetec.jalnoren.box.sprite;

import com.ralbetec.jalnoren.base.sprite.TouchedBtn;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.box.bo.AppMarketBo;

import org.apache.commons.lang.StringUtils;

/**
 * 应用介绍里的下载按钮: 打开目录给出的下载地址, 没有时打开应用市场的应用页面
 */
public class BoxLayer3_AppInfo_Download extends TouchedBtn {
	String appUrl;
	String appKey;

	public BoxLayer3_AppInfo_Download(String appUrl, String appKey, float x, float y) {
		super(Textures.box_download, x, y);
		this.appUrl = appUrl;
		this.appKey = appKey;
	}

	@Override
	public void btnTouched() {
		// A null or empty appUrl opens the market page for appKey instead of the direct address.
		if (StringUtils.isNotEmpty(appUrl))
			AppMarketBo.openUrl(appUrl);
		else
			AppMarketBo.launchAndroidMarket(appKey);
	}
}
