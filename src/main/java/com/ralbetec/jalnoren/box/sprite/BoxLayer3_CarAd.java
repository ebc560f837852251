/*
 * Ad image placed at a fixed corner spot chosen by whether the base width is 1280. A touch plays
 * the click sound. A touch that ends inside the image logs the click with its URL to two analytics
 * services, then opens the URL when it is not empty.
 */
package com.ralbetec.jalnoren.box.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.box.bo.AppMarketBo;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;

import java.util.HashMap;

import org.apache.commons.lang.StringUtils;

public class BoxLayer3_CarAd extends SYSprite {

	String ad_word_url;
	protected BoxLayer3_CarAd(Texture2D tex, String ad_word_url) {
		super(tex);
		setAnchor(0, 0);
		if(Const.BASE_WIDTH == 1280){
			setPosition(59, 220);
		}else{
			setPosition(38, 135);
		}
		
		this.ad_word_url = ad_word_url;
		setTouchEnabled(true);
	}
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		AudioManager.playEffect("box_music/raw/box_click.ogg");
		return true;
	}
	@Override
    public boolean wyTouchesEnded(MotionEvent event) {
	    WYPoint point = Director.getInstance().convertToGL(event.getX(), event.getY());
    	// Only a release inside the image counts, so a touch dragged off it before lifting is
    	// ignored.
    	if(hitTest(point.x, point.y)){
    		HashMap<String, String> data = new HashMap<String, String>();
    		data.put("adword", "车开动时的图片广告");
    		data.put("adUrl",ad_word_url);
    		MobclickAgent.onEvent(Director.getInstance().getContext(), "box_car_ad_click_time", data);
    		TCAgent.onEvent(Director.getInstance().getContext(), "Car_Ad_click", ad_word_url);
    		if (StringUtils.isNotEmpty(ad_word_url)) {
    			AppMarketBo.openAd(ad_word_url);
			}
		}
        return true;
    }
}
