/*
 * Builds the title screen: it starts an app-update check via a NetBo, plays welcome_bg music, has
 * a WelcomeLayerBo add background, title, door, play button, panda, buttons and a return button,
 * then lets a ShareNoAdBo check for updates and add its view.
 */
package com.ralbetec.jalnoren.babyhospital.layer;

import com.ralbetec.jalnoren.babyhospital.R;
import com.ralbetec.jalnoren.babyhospital.business.WelcomeLayerBo;
import com.ralbetec.jalnoren.base.SYLayerAd;
import com.ralbetec.jalnoren.box.bo.NetBo;
import com.ralbetec.jalnoren.share.ShareNoAdBo;
import com.wiyun.engine.sound.AudioManager;

/**
 * 
 * 作用：欢迎图层
 */
public class WelcomeLayer extends SYLayerAd{
	WelcomeLayerBo bo;
	public WelcomeLayer (){
		bo = new WelcomeLayerBo(this);
		NetBo netBo = new NetBo();
		netBo.checkSingleAppUpdate(this);
		
		AudioManager.playBackgroundMusic(R.raw.welcome_bg);
		
		bo.addBackground();
		bo.addTitle();
		bo.addDoor();
		bo.addPlayBtn();
		bo.addPanda();
		bo.addBtn();
		bo.addReturnButton(this);
		ShareNoAdBo sb = new ShareNoAdBo();
		sb.checkUpdate();
		sb.addView(this);
	}
	@Override
	public int setADLayoutParams() {
		return TOP_CENTER;
	}
	@Override
	public int set1280ADSize() {
		return AD_SIZE_NORMAL;
	}
}
