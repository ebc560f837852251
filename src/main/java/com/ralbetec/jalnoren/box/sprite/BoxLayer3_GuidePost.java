/*
 * Drives one signpost sprite whose BoxConst type decides what a touch does. Touch-down clicks,
 * greys the sprite and logs a TalkingData event. Touch-up restores the colour and then does one of
 * two things: it opens the recommended-app wall (zh-Hans only), or it swaps the open scroll layer,
 * collapsing the full-height one and then growing the chosen one in changeScrollerLayer through a
 * CallFunc. go2Next freezes the screen, slides the scene left, animates the car and its smoke, may
 * add a car-tail ad, and switches to BoxLayer32 when bg1's slide ends.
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
import com.ralbetec.jalnoren.box.BoxLayer32;
import com.ralbetec.jalnoren.box.bo.BoxLayer3Bo;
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

/**路牌：切换认知、游戏、童谣滚动层，推荐应用及前往下一站
 * */
public class BoxLayer3_GuidePost extends SYSprite{

	BoxLayer3Bo bo;
	/**
	 * Chooses the branch in each handler; wyTouchesBegan may set it to -1, which no branch
	 * matches.
	 */
	int type;

	/**
	 * A NEXT post never enables touch here; every other type does.
	 */
	public BoxLayer3_GuidePost(BoxLayer3Bo bo,Texture2D tex, WYRect rect, int type) {
		super(tex, rect);
		setScale(.95f);
		setTouchPriority(10);
		this.bo = bo;
		this.type = type;
		if(BoxConst.NEXT != type){
			setTouchEnabled(true);
		}
	}
	
	public boolean wyTouchesBegan(MotionEvent event) {
		AudioManager.playEffect("box_music/raw/box_click.ogg");
		setColor(WYColor3B.make(150, 150, 150));
		String onEvent = "";
		switch (type) {
		case BoxConst.KNOW:
			onEvent="认知篇";
			break;
		case BoxConst.GAME:
			onEvent="游戏篇";
			break;
		case BoxConst.MUSIC:
			onEvent="童谣篇";
			break;
		case BoxConst.OTHER:
			onEvent="1~3岁推荐篇";
			break;
		case BoxConst.NEXT:
			onEvent="1~3去3~6";
			// Hands the event to a fresh NEXT post, whose wyTouchesEnded only resets its own
			// colour, then sets type to -1 so this post's later touches skip every branch.
			BoxLayer3_GuidePost pass = new BoxLayer3_GuidePost(bo, Textures.box_guidepost,SYZwoptexManager.getFrameRect("box/guidepost.plist", "next.png"),BoxConst.NEXT);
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
	 * Called by the CallFunc once the open layer has collapsed: the ScaleTo goes from scale (1, 0)
	 * to (1, 1) in 0.15 s, growing the layer for this type, while other types do nothing.
	 */
	public void changeScrollerLayer(){
		ScaleTo decrease = (ScaleTo) ScaleTo.make(0.15f, 1.0f, 0.0f, 1, 1).autoRelease();
		
		switch (type) {
		case BoxConst.KNOW:
			bo.slayer_know.runAction(decrease);
			break;
		case BoxConst.GAME:
			bo.slayer_game.runAction(decrease);
			break;
		case BoxConst.MUSIC:
			bo.slayer_music.runAction(decrease);
			break;
		default:
			break;
		}
	}

	public boolean wyTouchesEnded(MotionEvent event) {
		setColor(WYColor3B.make(255, 255, 255));
		
		if(type == BoxConst.OTHER){
			MobclickAgent.onEvent(Director.getInstance().getContext(), "box_hotapp_click_time");
			// Outside zh-Hans an empty runnable is posted and no app wall appears.
			if(!"zh-Hans".equals(DataBaseBo.getLanguage())){
				((Activity)Director.getInstance().getContext()).runOnUiThread(new Runnable() {
				    public void run() {
				    }
				});
				return true;
			}
			
			((Activity)Director.getInstance().getContext()).runOnUiThread(new Runnable() {
			    // Android views may only be added on the UI thread, hence runOnUiThread.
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

		if(type == BoxConst.KNOW || type == BoxConst.GAME || type == BoxConst.MUSIC){
			// The selection marker takes this post's Y and keeps its X, even if no layer switch
			// follows.
			bo.selected.setPosition(bo.selected.getPositionX(), getPositionY());
			// Despite its name this shrinks from (1, 1) to (1, 0) in 0.15 s.
			ScaleTo increase = (ScaleTo) ScaleTo.make(0.15f, 1.0f, 1.0f, 1, 0).autoRelease();
			CallFunc fn = (CallFunc) CallFunc.make(this, "changeScrollerLayer").autoRelease();
			
			// Full scaleY marks the open layer; only the first one found, in know, game, music
			// order, collapses before fn grows the new one. Example: know is open and GAME is
			// touched, so know collapses, game grows and the panda animates. If the touched layer
			// is already open, or none is exactly 1 mid-animation, nothing runs.
			if(bo.slayer_know.getScaleY() == 1){
				if(type != BoxConst.KNOW){
					bo.slayer_know.runAction((Sequence) Sequence.make(increase,fn).autoRelease());
					bo.panda.playAnimate();
				}
			}else if(bo.slayer_game.getScaleY() == 1){
				if(type != BoxConst.GAME){
					bo.slayer_game.runAction((Sequence) Sequence.make(increase,fn).autoRelease());
					bo.panda.playAnimate();
				}
			}else if(bo.slayer_music.getScaleY() == 1){
				if(type != BoxConst.MUSIC){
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
		
		// Input is locked before the slide so no post or layer reacts during it.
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
		
		// An 8 s slide of three base widths to the left: with a base width of 800 each node moves
		// 2400 units. Every other node runs its own copy.
		MoveBy moveby = (MoveBy) MoveBy.make(8.0f, -Const.BASE_WIDTH*3,0).autoRelease();
		
		// Only this original action receives the callback set below, so the layer change follows
		// the end of bg1's slide.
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
		bo.car.playAnimate(0.18f,new Texture2D[]{Textures.box_car1,Textures.box_car2},true);
		SYSprite boxSmoke = new SYSprite(Textures.box_boxSmoke);
		boxSmoke.setTag(200);
		boxSmoke.setVisible(false);
		boxSmoke.setPosition(px("BoxLayer3", "carsmoke"), py("BoxLayer3", "carsmoke"));
		bo.layer.addChild(boxSmoke);
		// The first two carsmoke values give the x and y offset; the hidden, tag-200 puff moves
		// out in 0.5 s and back, forever.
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
    	// A null or empty image name means no ad: nothing is shown or downloaded.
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
        			// The download runs on a new thread, so go2Next does not wait, and no ad
        			// sprite is added on this pass.
        			public void run() {
        				File icon = SDCardUtil.createFile2SDCard(BoxConst.SDCARD_IMG_PATH, car_ad_img);
        		    	// Skipped when file creation fails. The base size is inserted into the
        		    	// path: car_ad_1.png with an 800x480 base becomes HOST_PRE +
        		    	// car_ad/800_480_1.png.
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
		 * Ends the slide by stopping background music and replacing the scene with a new
		 * BoxLayer32.
		 */
		public void onStop(int action) {
			AudioManager.stopBackgroundMusic();
			bo.gotoLayer(new BoxLayer32());
		}

		public void onUpdate(int action, float t) {
		}
	}
}
