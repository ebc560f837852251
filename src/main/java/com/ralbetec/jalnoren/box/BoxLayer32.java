/*
 * Second variant of the main box screen, built with BoxLayer32Bo. It sets up music, the update and
 * ad checks, scenery, a database-driven guidepost and app scroller, and the about button with
 * KNOW2. touchx and isMoving are shared across the three touch handlers to separate a horizontal
 * swipe from a tap. Either one calls slide2Next, which uses BoxLayer3_GuidePost2 with NEXT2.
 */
package com.ralbetec.jalnoren.box;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.SYLayer;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.box.bo.AdBo;
import com.ralbetec.jalnoren.box.bo.BoxLayer32Bo;
import com.ralbetec.jalnoren.box.bo.DataBaseBo;
import com.ralbetec.jalnoren.box.bo.IoBo;
import com.ralbetec.jalnoren.box.bo.NetBo;
import com.ralbetec.jalnoren.box.sprite.BoxLayer3_GuidePost2;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;

public class BoxLayer32 extends SYLayer implements BoxConst {

	BoxLayer32Bo bo = new BoxLayer32Bo(this);
	/**
	 * Touch-down x in GL coordinates, the reference point for measuring a swipe.
	 */
	float touchx = 0;
	boolean isMoving = false;

	public BoxLayer32() {
		AudioManager.playBackgroundMusic("box_music/raw/box_bg.ogg", false, -1);
		
		//检查是否要更新
		NetBo netBo = new NetBo();
		netBo.checkAppUpdate();
		//检查是否需要更新AD
		AdBo adBo = new AdBo();
		adBo.checkADUpdate();
		
		bo.addBoxLayer32Bg();
		bo.addShareBtn();
		bo.addGoImage();
		
		bo.addCar();
		bo.addPandaAndBird();
		
		// The database is opened for the lookup and the three builder calls that follow, then
		// closed once they finish.
		DataBaseBo.openOrCreateDatabase2();
		int appType = DataBaseBo.getAppType2(IoBo.PACKAGE_NAME);
		// appType is read once and passed to both the guidepost and the scroller.
		bo.addGuidepost(appType);
		bo.addAppScrollerLayer(appType);

		bo.showNotInstallIcon();
		DataBaseBo.closeDatabase2();

		bo.addAboutBtn(KNOW2);
		bo.addDownloadAllBtn();

		
		bo.addbabyMall();
		

		this.setTouchEnabled(true);
	}
	
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		// Cleared at each touch down, so an earlier swipe does not carry over.
		isMoving = false;
		WYPoint p = (Director.getInstance()).convertToGL(event.getX(),
				event.getY());
		touchx = p.x;
		return false;
	}

	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		WYPoint p = (Director.getInstance()).convertToGL(event.getX(),
				event.getY());
		// A swipe means horizontal travel beyond BASE_WIDTH/20 in GL units, e.g. 64 for a width of
		// 1280. Vertical movement is ignored.
		if(Math.abs(p.x-touchx)>Const.BASE_WIDTH/20){
			isMoving = true;
		}
		return false;
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		WYPoint p = (Director.getInstance()).convertToGL(event.getX(),
				event.getY());

		// A swipe calls slide2Next directly, without disabling bo.nextstation. Both paths are
		// blocked while a child tagged bo.appinfo_tag exists.
		if (isMoving== true && this.getChild(bo.appinfo_tag)==null) {
			slide2Next();
		} else {
			// A plain tap counts only when released over bo.nextstation, and a click sound plays
			// before the move.
			if (bo.nextstation.hitTest(p.x, p.y) && this.getChild(bo.appinfo_tag)==null) {
				AudioManager.playEffect("box_music/raw/box_click.ogg");
				slide2Next();
			}
		}
		return false;
	}
	
	/**
	 * Sends two analytics events, then creates a GuidePost2 from the guidepost plist's next.png
	 * frame with code NEXT2 and calls go2Next.
	 */
	public void slide2Next(){
		// analytics: next station flip
				com.umeng.analytics.MobclickAgent.onEvent((Director
						.getInstance()).getContext(),
						"box_nextstation_flip_time");
				TCAgent.onEvent((Director.getInstance()).getContext(),
						"Flip_NextStation");
				BoxLayer3_GuidePost2 n  = new BoxLayer3_GuidePost2(bo,Textures.box_guidepost,SYZwoptexManager.getFrameRect("box/guidepost.plist", "next.png"),NEXT2);
				n.go2Next();
	}
}
