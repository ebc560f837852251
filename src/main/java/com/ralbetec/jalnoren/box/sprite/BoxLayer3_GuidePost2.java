/*
 * Handles one signpost sprite on this station, with its BoxConst type (KNOW2, GAME2, MUSIC2,
 * OTHER2 or NEXT2) selecting each touch response. Pressing clicks, tints the sprite grey and
 * reports a TalkingData event. Releasing restores white and then either shows the app wall when
 * the language is zh-Hans, or closes whichever scroll layer is at full height and opens the
 * selected one in changeScrollerLayer via a CallFunc. go2Next disables input, slides all scene
 * nodes left while the car and smoke animate, may attach a car-tail ad, and moves to BoxLayer3
 * once bg1's slide stops.
 */
package com.ralbetec.jalnoren.box.sprite;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.util.ImgUtil;
import com.ralbetec.jalnoren.base.util.NetUtil;
import com.ralbetec.jalnoren.base.util.SDCardUtil;
import com.ralbetec.jalnoren.base.util.SharedPreUtil;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.box.BoxConst;
import com.ralbetec.jalnoren.box.BoxLayer3;
import com.ralbetec.jalnoren.box.bo.BoxLayer32Bo;
import com.ralbetec.jalnoren.box.bo.DataBaseBo;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.newxp.controller.ExchangeDataService;
import com.umeng.newxp.view.ExchangeViewManager;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.MoveBy;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYRect;

import java.io.File;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**路牌：切换百科馆、智力园、艺术宫滚动层，推荐应用及前往下一站
 * */
public class BoxLayer3_GuidePost2 extends SYSprite{

	BoxLayer32Bo bo;
	/**
	 * Picks the branch taken by every handler; after a NEXT2 press it holds -1, matching none of
	 * them.
	 */
	int type;

	public BoxLayer3_GuidePost2(BoxLayer32Bo bo,Texture2D tex, WYRect rect, int type) {
		super(tex, rect);
		setScale(.95f);
		setTouchPriority(10);
		this.bo = bo;
		this.type = type;
		// Touch is switched on for all types except NEXT2.
		if(BoxConst.NEXT2 != type){
			setTouchEnabled(true);
		}
	}
	
	public boolean wyTouchesBegan(MotionEvent event) {
		AudioManager.playEffect("box_music/raw/box_click.ogg");
		setColor(WYColor3B.make(150, 150, 150));
		String onEvent = "";
		switch (type) {
		case BoxConst.KNOW2:
			onEvent="百科馆";
			break;
		case BoxConst.GAME2:
			onEvent="智力园";
			break;
		case BoxConst.MUSIC2:
			onEvent="艺术宫";
			break;
		case BoxConst.OTHER2:
			onEvent="3~6岁推荐";
			break;
		case BoxConst.NEXT2:
			onEvent="3~6去1~3";
			// The event goes to a new NEXT2 post, whose wyTouchesEnded just resets its own colour;
			// then type becomes -1, so this post's further touches fall through every case.
			BoxLayer3_GuidePost2 pass = new BoxLayer3_GuidePost2(bo,Textures.box_guidepost,SYZwoptexManager.getFrameRect("box/guidepost.plist", "next.png"),BoxConst.NEXT2);
			pass.wyTouchesEnded(event);
			type = -1;
			break;
		default:
			break;
		}
		TCAgent.onEvent(Director.getInstance().getContext(), "StopSign_Click",onEvent);
		return true;
	}
	
	/**
	 * Invoked by the CallFunc after the open layer finishes collapsing; the ScaleTo runs from (1,
	 * 0) to (1, 1) over 0.15 s so the layer for this type regains full height, while non-layer
	 * types leave everything unchanged.
	 */
	public void changeScrollerLayer(){
		ScaleTo decrease = (ScaleTo) ScaleTo.make(0.15f, 1.0f, 0.0f, 1, 1).autoRelease();
		
		switch (type) {
		case BoxConst.KNOW2:
			bo.slayer_know.runAction(decrease);
			break;
		case BoxConst.GAME2:
			bo.slayer_game.runAction(decrease);
			break;
		case BoxConst.MUSIC2:
			bo.slayer_music.runAction(decrease);
			break;
		default:
			break;
		}
	}

	public boolean wyTouchesEnded(MotionEvent event) {
		setColor(WYColor3B.make(255, 255, 255));
		
		if(type == BoxConst.OTHER2){
			MobclickAgent.onEvent(Director.getInstance().getContext(), "box_hotapp_click_time");
			// For any language but zh-Hans, only an empty runnable is posted and the wall is
			// skipped.
			if(!"zh-Hans".equals(DataBaseBo.getLanguage())){
				((Activity)Director.getInstance().getContext()).runOnUiThread(new Runnable() {
				    public void run() {
				    }
				});
				return true;
			}
			
			((Activity)Director.getInstance().getContext()).runOnUiThread(new Runnable() {
			    // Android allows view changes only on the UI thread, so the layout and exchange
			    // view are built inside runOnUiThread.
			    public void run() {
			        //新建一个布局容器。
			        Activity act=(Activity)Director.getInstance().getContext();
			        RelativeLayout rl = new RelativeLayout(Director.getInstance().getContext());
			        act.addContentView(rl,
			            //按照布局容器的原始大小设置这个根布局属性。
			            new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
			                    ViewGroup.LayoutParams.WRAP_CONTENT));

			        //初始化一个服务类。
			        ExchangeDataService eds = new ExchangeDataService();
			        final ExchangeViewManager evm = new ExchangeViewManager(Director.getInstance().getContext(), eds);
			        //添加一个积分墙视图。
			        evm.addView(null, 12, new String[0]);
			    }
			});
			return true;
		}

		if(type == BoxConst.KNOW2 || type == BoxConst.GAME2 || type == BoxConst.MUSIC2){
			// The marker moves to this post's height at its current X, whether or not a switch
			// happens.
			bo.selected.setPosition(bo.selected.getPositionX(), getPositionY());
			// Named increase, yet it collapses height from (1, 1) to (1, 0) in 0.15 s.
			ScaleTo increase = (ScaleTo) ScaleTo.make(0.15f, 1.0f,1.0f, 1, 0).autoRelease();
			CallFunc fn = (CallFunc) CallFunc.make(this, "changeScrollerLayer").autoRelease();
			
			// A scaleY of exactly 1 marks the open layer, tested in know, game, music order, and
			// only the first match collapses before fn opens the target. Example: game is open and
			// MUSIC2 is touched, so game shrinks, music grows and the panda plays. Touching the
			// already-open layer's post, or touching while every layer is mid-scale, starts
			// nothing.
			if(bo.slayer_know.getScaleY() == 1){
				if(type != BoxConst.KNOW2){
					bo.slayer_know.runAction((Sequence) Sequence.make(increase,fn).autoRelease());
					bo.panda.playAnimate();
				}
			}else if(bo.slayer_game.getScaleY() == 1){
				if(type != BoxConst.GAME2){
					bo.slayer_game.runAction((Sequence) Sequence.make(increase,fn).autoRelease());
					bo.panda.playAnimate();
				}
			}else if(bo.slayer_music.getScaleY() == 1){
				if(type != BoxConst.MUSIC2){
					bo.slayer_music.runAction((Sequence) Sequence.make(increase,fn).autoRelease());
					bo.panda.playAnimate();
				}
			}
		}
		
		return true;
	}
	
	public void go2Next() {
		bo.layer.addChild(new BoxLayer3_AD());
		MobclickAgent.onEvent(Director.getInstance().getContext(), "box_nextstation_click_time");
		
		// Touch is turned off before anything moves, so nothing reacts during the slide.
		bo.layer.setTouchEnabled(false);
		//滚动层和其它层都不可触摸
		bo.know.setEnabled(false);
		bo.game.setEnabled(false);
		bo.music.setEnabled(false);
		bo.other.setEnabled(false);
		bo.nextstation.setEnabled(false);
		bo.slayer_game.setEnabled(false);
		bo.slayer_know.setEnabled(false);
		bo.slayer_music.setEnabled(false);
		
		bo.layer.removeChild(bo.about,true);
		bo.layer.removeChild(bo.downloadAll,true);
		bo.layer.removeChild(bo.goself,true);
		bo.layer.removeChild(bo.share,true);
		bo.layer.removeChild(bo.babymall_tag,true);
		
		// Eight seconds to shift three base widths left; a base width of 800 gives 2400 units per
		// node. All nodes besides bg1 get separate copies.
		MoveBy moveby = (MoveBy) MoveBy.make(8.0f, -Const.BASE_WIDTH*3,0).autoRelease();
		
		// The callback set further down is attached to this original only, so the scene change
		// waits for bg1's slide to finish.
		bo.bg1.runAction(moveby);
		bo.bg2.runAction((MoveBy)moveby.copy().autoRelease());
		bo.bg3.runAction((MoveBy)moveby.copy().autoRelease());
		bo.bg4.runAction((MoveBy)moveby.copy().autoRelease());
		bo.title.runAction((MoveBy)moveby.copy().autoRelease());
		bo.know.runAction((MoveBy)moveby.copy().autoRelease());
		bo.game.runAction((MoveBy)moveby.copy().autoRelease());
		bo.music.runAction((MoveBy)moveby.copy().autoRelease());
		bo.other.runAction((MoveBy)moveby.copy().autoRelease());
		bo.nextstation.runAction((MoveBy)moveby.copy().autoRelease());
		bo.selected.runAction((MoveBy)moveby.copy().autoRelease());
		bo.knowsLabel.runAction((MoveBy)moveby.copy().autoRelease());
		bo.gamesLabel.runAction((MoveBy)moveby.copy().autoRelease());
		bo.musicsLabel.runAction((MoveBy)moveby.copy().autoRelease());
		bo.otherLabel.runAction((MoveBy)moveby.copy().autoRelease());
		bo.car.playAnimate(0.18f,new Texture2D[]{Textures.box_car3,Textures.box_car4},true);
		SYSprite boxSmoke = new SYSprite(Textures.box_boxSmoke);
		boxSmoke.setTag(200);
		boxSmoke.setVisible(false);
		boxSmoke.setPosition(px("BoxLayer3", "carsmoke"), py("BoxLayer3", "carsmoke"));
		bo.layer.addChild(boxSmoke);
		// The carsmoke entry's first two numbers are the x and y offset; the hidden puff tagged
		// 200 goes out in 0.5 s and returns, repeating forever.
		List<Float> params = paction("BoxLayer3", "carsmoke", "moveby");
		MoveBy smokeFly1 = (MoveBy) MoveBy.make(0.5f, params.get(0),params.get(1)).autoRelease();
		MoveBy smokeFly2 = (MoveBy) smokeFly1.reverse().autoRelease();
		Sequence seq1 = (Sequence) Sequence.make(smokeFly1,smokeFly2).autoRelease();
		RepeatForever smokeRepeat = (RepeatForever) RepeatForever.make(seq1).autoRelease();
		boxSmoke.runAction(smokeRepeat);
		
		bo.title2.runAction((MoveBy)moveby.copy().autoRelease());
		bo.know2.runAction((MoveBy)moveby.copy().autoRelease());
		bo.game2.runAction((MoveBy)moveby.copy().autoRelease());
		bo.music2.runAction((MoveBy)moveby.copy().autoRelease());
		bo.other2.runAction((MoveBy)moveby.copy().autoRelease());
		bo.nextstation2.runAction((MoveBy)moveby.copy().autoRelease());
		
		moveby.setCallback(new MovebyCallBack());
		addCarAdImg();
	}
	
	/**车尾广告
	 */
	private void addCarAdImg(){
    	String car_ad_img = SharedPreUtil.getValue("car_ad_img_"+DataBaseBo.getLanguage());
    	String car_ad_img_url = SharedPreUtil.getValue("car_ad_img_url_"+DataBaseBo.getLanguage());
    	// With a null or empty stored image name there is no ad, so the method stops here.
    	if(!StringUtils.isNotEmpty(car_ad_img)){
    		return;
    	}
    	String imgFile = BoxConst.SDCARD_IMG_PATH+car_ad_img;
    	boolean existImg = SDCardUtil.checkFileExist(BoxConst.SDCARD_IMG_PATH, car_ad_img);
    	// A missing file skips the ad; an incomplete one is deleted and downloaded again.
    	if(existImg){
    		if(ImgUtil.isCompletePng(imgFile)){
        		//car_ad
        		final BoxLayer3_CarAd carAdSp = new BoxLayer3_CarAd(Texture2D.makeFile(imgFile),car_ad_img_url);
        		bo.layer.addChild(carAdSp,1000);
        	}else{
        		SDCardUtil.deleteFile4SDCard(BoxConst.SDCARD_IMG_PATH, car_ad_img);
        		//如果出现问题下载重新下载
        		new Thread(){
        			// A new thread does the download, so go2Next returns at once and no ad sprite
        			// is added this time.
        			public void run() {
        				File icon = SDCardUtil.createFile2SDCard(BoxConst.SDCARD_IMG_PATH, car_ad_img);
        		    	// Nothing is fetched if the file could not be created. The base size goes
        		    	// into the path: car_ad_2.png with a 1280x720 base is requested as
        		    	// HOST_PRE + car_ad/1280_720_2.png.
        		    	if(null != icon){
        		    		//HTTP DOWNLOAD
        		    		NetUtil.downloadFile(BoxConst.HOST_PRE+car_ad_img.replace("car_ad", "car_ad/"+Const.BASE_WIDTH+"_"+Const.BASE_HEIGHT), icon);
        		    	}
        			}
        		}.start();
        	}
    	}
	}
	
	class MovebyCallBack implements Action.Callback{

		public void onStart(int action) {
		}

		/**
		 * When bg1's slide stops, background music ends and bo.gotoLayer swaps in a new BoxLayer3.
		 */
		public void onStop(int action) {
			AudioManager.stopBackgroundMusic();
			bo.gotoLayer(new BoxLayer3());
		}

		public void onUpdate(int action, float t) {
		}
	}
}
