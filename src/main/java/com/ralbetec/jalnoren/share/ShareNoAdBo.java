/*
 * Decides whether ads show, and lets a single share turn them off for good by keeping a flag in
 * shared preferences under KEY_SHARED.
 */
package com.ralbetec.jalnoren.share;

import android.app.Activity;
import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.SYLayerAd;
import com.ralbetec.jalnoren.base.util.SharedPreUtil;
import com.ralbetec.jalnoren.base.util.Texture2DUtil;
import com.ralbetec.jalnoren.box.bo.AdBo;
import com.ralbetec.jalnoren.box.bo.DataBaseBo;
import com.ralbetec.jalnoren.box.sprite.BoxLayer3_Share;
import com.wiyun.engine.nodes.Director;

/**
 * 分享去广告: 用户分享过一次后不再显示广告; 服务器开关game_ad_<lang>为0时也不显示
 */
public class ShareNoAdBo {
	public static final String KEY_SHARED = "share_no_ad";

	/**
	 * Having shared once means no ads. Otherwise the per-language server switch decides, and a
	 * switch that was never stored defaults to 1, which shows ads.
	 */
	public static boolean isAdShowed() {
		if (SharedPreUtil.getValueBoolean(KEY_SHARED, false)) {
			return false;
		}
		return SharedPreUtil.getValueInt("game_ad_" + DataBaseBo.getLanguage(), 1) != 0;
	}

	/**
	 * 更新服务器的广告开关(AdBo自己控制更新间隔)
	 */
	public void checkUpdate() {
		new AdBo().checkADUpdate();
	}

	/**
	 * 分享入口(盒子的分享按钮): 打开分享后本层的广告移除, 以后不再显示
	 */
	public void addView(final SYLayerAd layer) {
		// The button is placed at 93% of the base width and 91% of the base height.
		BoxLayer3_Share share = new BoxLayer3_Share(Texture2DUtil.makePNG_Temp("box/share.png"),
				Const.BASE_WIDTH * 93 / 100, Const.BASE_HEIGHT * 91 / 100) {
			@Override
			public boolean wyTouchesBegan(MotionEvent event) {
				// The flag is stored before the ad is removed, so later isAdShowed calls return
				// false even if removal has not yet run; removeAd itself is posted to the
				// activity's UI thread.
				SharedPreUtil.setValue(KEY_SHARED, true);
				((Activity) Director.getInstance().getContext()).runOnUiThread(new Runnable() {
					public void run() {
						layer.removeAd();
					}
				});
				return super.wyTouchesBegan(event);
			}
		};
		layer.addChild(share, 10);
	}
}
