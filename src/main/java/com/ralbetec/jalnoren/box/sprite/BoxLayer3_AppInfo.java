/*
 * Builds a centered panel for one app entry. It shows a close button, the logo, name, version,
 * size and price labels, a download button and a download-all button. A vertical scrolling area
 * shows the description. Positions come from px/py lookups by section and key, and every y is
 * measured down from the panel's top edge as getHeight() minus the looked-up value. Label prefixes
 * are picked by the language and country constants from BoxConst.
 */
package com.ralbetec.jalnoren.box.sprite;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.SYLabel;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.box.BoxConst;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.NinePatchSprite;
import com.wiyun.engine.nodes.ScrollableLayer;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

public class BoxLayer3_AppInfo extends SYSprite implements BoxConst {

	/**
	 * The point is only handed on to the close button.
	 */
	public BoxLayer3_AppInfo(AppVo appVo, Texture2D logo, WYPoint point) {
		super(Textures.box_appinfobg);
		setPosition(Const.BASE_WIDTH / 2, Const.BASE_HEIGHT / 2);

		// 关闭按钮
		addChild(new BoxLayer3_AppInfo_Close(point, getWidth()
				- px("BoxLayer3", "appinfo_close"), getHeight()
				- py("BoxLayer3", "appinfo_close")));

		// 应用logo
		SYSprite logo_sprite = new SYSprite(logo);
		// The logo texture is used as given.
		logo_sprite.setPosition(px("Boxlayer3", "appinfo_logo"),
				getHeight() - py("Boxlayer3", "appinfo_logo"));
		addChild(logo_sprite);

		// 应用名称
		Label appName = SYLabel.make(appVo.getAppName(), 30);
		appName.setAnchor(0F, 0.5F);
		appName.setPosition(px("Boxlayer3", "appinfo_name"), getHeight()
				- py("Boxlayer3", "appinfo_name"));
		appName.setColor(WYColor3B.make(0, 0, 0));
		addChild(appName);

		// 应用版本
		Label appVersion = SYLabel.make(getInfoByLanguage(1)
				+ appVo.getAppVersion(), 26);
		appVersion.setAnchor(0F, 0.5F);
		appVersion.setPosition(px("Boxlayer3", "appinfo_version"), getHeight()
				- py("Boxlayer3", "appinfo_version"));
		appVersion.setColor(WYColor3B.make(0, 0, 0));
		addChild(appVersion);

		// 应用大小
		Label appSize = SYLabel.make(getInfoByLanguage(3)
				+ appVo.getAppSize(), 26);
		appSize.setAnchor(0F, 0.5F);
		appSize.setPosition(px("Boxlayer3", "appinfo_size"), getHeight()
				- py("Boxlayer3", "appinfo_size"));
		appSize.setColor(WYColor3B.make(0, 0, 0));
		addChild(appSize);

		// 应用价格
		Label appPrice = SYLabel.make(getInfoByLanguage(2)
				+ appVo.getAppPrice(), 26);
		appPrice.setAnchor(0F, 0.5F);
		appPrice.setPosition(px("Boxlayer3", "appinfo_price"), getHeight()
				- py("Boxlayer3", "appinfo_price"));
		appPrice.setColor(WYColor3B.make(0, 0, 0));
		addChild(appPrice);

		// 下载按钮
		addChild(new BoxLayer3_AppInfo_Download(appVo.getAppUrl(), appVo
				.getAppKey(), px("Boxlayer3", "appinfo_download"), getHeight()
				- py("Boxlayer3", "appinfo_download")));
		
		// "全部下载"按钮
		addChild(new BoxLayer3_AppInfo_DownloadAll(Textures.box_download_all, 
				px("Boxlayer3", "appinfo_download_all"),
				getHeight() - py("Boxlayer3", "appinfo_download_all")));

		// 应用介绍 - 可滚动的区域
		ScrollableLayer scroll_intro = ScrollableLayer.make();
		// Sized as 6/7 of the panel width and 44% of its height; a panel 600 high gives a 264-high
		// area.
		scroll_intro.setContentSize(getWidth() * 6 / 7, getHeight() * 44 / 100);
		scroll_intro.setPosition(px("Boxlayer3", "appinfo_intro"),
				py("Boxlayer3", "appinfo_intro"));
		scroll_intro.setVertical(true);
		scroll_intro.setHorizontal(false);
		// Margins scale with panel height: 4% top and 5% bottom.
		scroll_intro.setTopMargin(getHeight() * 4 / 100);
		scroll_intro.setBottomMargin(getHeight() * 5 / 100);

		// 应用介绍内容
		// 将文本中转义的\r\n和\n还原为实际换行
		String info = "";
		// A null value and the literal text "null" both leave the description empty.
		if (appVo.getAppInfo() != null) {
			if (!"null".equals(appVo.getAppInfo()))
				info = appVo.getAppInfo();
		}
		if (info != null && !"".equals(info) && info.contains("\\n")) {
			// The escaped pair is replaced first. Replacing the escaped \n alone would leave a
			// literal backslash-r before each break.
			info = info.replace("\\r\\n", "\r\n");
			if (info.contains("\\n")) {
				info = info.replace("\\n", "\n");
			}
		}
		// Text wraps at 85% of the panel width.
		Label appInfo = SYLabel.make(info, 26,
				getWidth() * 85 / 100);
		appInfo.setPosition(getWidth() / 2, getHeight() / 2);
		appInfo.setColor(WYColor3B.make(0, 0, 0));
		scroll_intro.addScrollableChild(appInfo);

		// 滚动条
		NinePatchSprite vThumb = NinePatchSprite.make(Textures.box_vThumb, WYRect.make(
				5, 7, 1, 1));
		scroll_intro.setVerticalThumb(vThumb);
		scroll_intro.setThumbFadeOutTime(1); // 1秒后消失

		addChild(scroll_intro);

	}

	/**
	 * Index 1 gives the version prefix, 2 the price and 3 the size; any other index returns an
	 * empty string.
	 */
	private String getInfoByLanguage(int index) {
		String result = "";
		switch (index) {
		case 1:
			if (language.equals("zh")) {
				// Both branches give the same version text.
				if ("CN".equalsIgnoreCase(country))
					result = "版本:   ";
				else
					result = "版本:   ";
			} else if (language.equals("ja")) {
				result = "バージョン:   ";
			} else {
				result = "Version:   ";
			}
			break;
		case 2:
			if (language.equals("zh")) {
				// A "CN" country gets the simplified form; other Chinese regions get the
				// traditional form.
				if ("CN".equalsIgnoreCase(country))
					result = "价格:   ";
				else
					result = "價格:   ";
			} else if (language.equals("ja")) {
				result = "価格:   ";
			} else {
				result = "Price:   ";
			}
			break;
		case 3:
			if (language.equals("zh")) {
				result = "大小:   ";
			} else if (language.equals("ja")) {
				result = "サイズ:   ";
			} else {
				result = "Size:   ";
			}
			break;
		}
		return result;
	}

}
