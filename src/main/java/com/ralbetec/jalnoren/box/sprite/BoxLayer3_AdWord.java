/*
 * Tappable ad text label: a touch down plays the click sound, and a touch that ends inside the
 * label hands its url to AppMarketBo.openAd.
 */
package com.ralbetec.jalnoren.box.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.box.bo.AppMarketBo;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;

import org.apache.commons.lang.StringUtils;

/**
 * 车上的广告语: 点击打开网址(http...)或应用(包名)
 */
public class BoxLayer3_AdWord extends Label {
	String url;

	protected BoxLayer3_AdWord(String word, String url, float maxWidth) {
		// 字号与 SYLabel 相同: 800宽时按0.625缩小
		super(word, Const.BASE_WIDTH == 1280 ? 24 : 24 * 0.625f, maxWidth);
		this.url = url;
		setTouchEnabled(true);
	}

	public static Label make(String word, String url, float maxWidth) {
		return new BoxLayer3_AdWord(word, url, maxWidth);
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		AudioManager.playEffect("box_music/raw/box_click.ogg");
		return true;
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		WYPoint point = Director.getInstance().convertToGL(event.getX(), event.getY());
		// The screen point is first converted to GL space; lifting outside the label, or having a
		// null or empty url, opens nothing.
		if (hitTest(point.x, point.y) && StringUtils.isNotEmpty(url)) {
			AppMarketBo.openAd(url);
		}
		return true;
	}
}
