/*
 * Picture ad on a parked car that keeps all of BoxLayer3_CarAd's behaviour unchanged.
 */
package com.ralbetec.jalnoren.box.sprite;

import com.wiyun.engine.opengl.Texture2D;

/**
 * 停着的车上的图片广告(加在车上), 点击与车尾广告相同
 */
public class BoxLayer3_CarAd2 extends BoxLayer3_CarAd {
	public BoxLayer3_CarAd2(Texture2D tex, String ad_word_url) {
		super(tex, ad_word_url);
	}
}
