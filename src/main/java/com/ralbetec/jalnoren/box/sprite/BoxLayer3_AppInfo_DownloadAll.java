/*
 * Install-all button: it reads the type-0 app list from the second database and opens the market
 * for each app not yet installed.
 */
package com.ralbetec.jalnoren.box.sprite;


import com.ralbetec.jalnoren.base.sprite.TouchedBtn;
import com.ralbetec.jalnoren.box.bo.AppMarketBo;
import com.ralbetec.jalnoren.box.bo.DataBaseBo;
import com.wiyun.engine.opengl.Texture2D;

import java.util.List;

/**
 * 一键安装: 为目录里每个没有安装的应用打开应用市场
 */
public class BoxLayer3_AppInfo_DownloadAll extends TouchedBtn {
	public BoxLayer3_AppInfo_DownloadAll(Texture2D tex, float x, float y) {
		super(tex, x, y);
	}

	@Override
	public void btnTouched() {
		DataBaseBo.openOrCreateDatabase2();
		List<AppVo> list = DataBaseBo.getAppList2(0);
		// The database is closed before any market launch, so it stays open only while the list is
		// read.
		DataBaseBo.closeDatabase2();
		for (AppVo vo : list) {
			if (!AppMarketBo.checkInstallApp(vo.getAppKey())) {
				AppMarketBo.launchAndroidMarket(vo.getAppKey());
			}
		}
	}
}
