/*
 * Mall button positioned from the BoxLayer3 layout table; a touch opens the mall url it was given.
 */
package com.ralbetec.jalnoren.box.sprite;

import com.ralbetec.jalnoren.base.sprite.TouchedBtn;
import com.ralbetec.jalnoren.box.bo.AppMarketBo;
import com.wiyun.engine.opengl.Texture2D;

import org.apache.commons.lang.StringUtils;

/**
 * 宝宝商城按钮: 打开服务器配置的商城网址
 */
public class BoxLayer3_BabyMall extends TouchedBtn {
	String mallUrl;

	public BoxLayer3_BabyMall(Texture2D tex, String mallUrl) {
		super(tex);
		setPosition(px("BoxLayer3", "babymall"), py("BoxLayer3", "babymall"));
		this.mallUrl = mallUrl;
	}

	@Override
	public void btnTouched() {
		// A null or empty url makes the touch do nothing.
		if (StringUtils.isNotEmpty(mallUrl)) {
			AppMarketBo.openUrl(mallUrl);
		}
	}
}
