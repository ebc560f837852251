package com.ralbetec.jalnoren.share;

import android.app.Activity;
import android.content.Intent;

import com.ralbetec.jalnoren.babyhospital.R;
import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.SYButton;
import com.ralbetec.jalnoren.base.SYLayerAd;
import com.ralbetec.jalnoren.base.util.SharedPreUtil;
import com.ralbetec.jalnoren.base.util.Texture2DUtil;
import com.ralbetec.jalnoren.box.bo.AdBo;
import com.ralbetec.jalnoren.box.bo.DataBaseBo;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.utils.TargetSelector;

/**
 * 分享去广告: 用户分享过一次后不再显示广告; 服务器开关game_ad_<lang>为0时也不显示
 */
public class ShareNoAdBo {
	public static final String KEY_SHARED = "share_no_ad";

	Layer layer;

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

	public void addView(Layer layer) {
		this.layer = layer;
		SYButton btn = SYButton.make(Texture2DUtil.makePNG_Temp("box/share.png"),
				new TargetSelector(this, "share(float)", new Object[] { 0f }),
				Const.BASE_WIDTH * 93 / 100, Const.BASE_HEIGHT * 91 / 100);
		layer.addChild(btn, 10);
	}

	public void share(float t) {
		AudioManager.playEffect("box_music/raw/box_click.ogg");
		SharedPreUtil.setValue(KEY_SHARED, true);
		final Activity act = (Activity) Director.getInstance().getContext();
		act.runOnUiThread(new Runnable() {
			public void run() {
				if (layer instanceof SYLayerAd) {
					((SYLayerAd) layer).removeAd();
				}
				Intent it = new Intent(Intent.ACTION_SEND);
				it.setType("text/plain");
				it.putExtra(Intent.EXTRA_SUBJECT, act.getString(R.string.txt_title));
				it.putExtra(Intent.EXTRA_TEXT, act.getString(R.string.txt_sms));
				act.startActivity(Intent.createChooser(it, act.getString(R.string.txt_popName)));
			}
		});
	}
}
