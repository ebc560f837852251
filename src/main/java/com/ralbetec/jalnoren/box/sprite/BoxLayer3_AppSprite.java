/*
 * Builds one tile in the app row: a name label, a logo greyed out when the app is not installed,
 * and an optional hot badge, placed by the tile's index. The logo comes from a downloaded file on
 * the SD card, else a bundled asset, else a default texture. Touch tracks horizontal drift so that
 * a swipe across the row is not taken as a tap. A tap opens this app's loading screen, launches an
 * installed app, or pops up an info panel for an uninstalled one.
 */
package com.ralbetec.jalnoren.box.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.babyhospital.R;
import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.SYLabel;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.util.AssetsUtil;
import com.ralbetec.jalnoren.base.util.ImgUtil;
import com.ralbetec.jalnoren.base.util.NetUtil;
import com.ralbetec.jalnoren.base.util.ResUtil;
import com.ralbetec.jalnoren.base.util.SDCardUtil;
import com.ralbetec.jalnoren.base.util.SharedPreUtil;
import com.ralbetec.jalnoren.box.BoxConst;
import com.ralbetec.jalnoren.box.BoxTextures;
import com.ralbetec.jalnoren.box.LoadingLayer;
import com.ralbetec.jalnoren.box.bo.AppMarketBo;
import com.ralbetec.jalnoren.box.bo.BoxLayer3Bo;
import com.ralbetec.jalnoren.box.bo.IoBo;
import com.tendcloud.tenddata.TCAgent;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.nodes.ColorLayer;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYColor4B;
import com.wiyun.engine.types.WYPoint;

import java.io.File;

import org.apache.commons.lang.StringUtils;

public class BoxLayer3_AppSprite extends SYSprite implements BoxConst{

	public Texture2D appLogo;
	public boolean isInstalled;
	public BoxLayer3_AppSprite(Texture2D tex,int index,AppVo vo) {
		super(tex);
		// Each tile steps right by its width plus the value px gives for appsprite, so a width of
		// 100 and a value of 20 put index 2 at x 240.
		setPosition(getWidth()*index+px("Boxlayer3","appsprite")*index, py("Boxlayer3","appsprite"));
		setAnchor(0f, 0.8f);
		
		addLabel(vo==null?null:vo.getAppShortName());
		
		addImg(vo);
		// The hot badge shows only when the preference hot_app_ plus the app key is true; it
		// defaults to false.
		if(vo!=null
				&&SharedPreUtil.getValueBoolean("hot_app_"+vo.getAppKey(), false)){
			
			SYSprite hot = new SYSprite(Textures.box_hot);
			hot.setPosition(getWidth()*90/100, getHeight()*86/100);
			addChild(hot);
		}
		this.vo=vo;
		if(vo!=null){
			// Touch stays off for a null vo, which is what lets the touch handlers read vo without
			// checking it.
			setTouchEnabled(true);	
		}
	}

	public void addImg(AppVo vo) {
		Texture2D tlogo;
		if(vo==null){
			tlogo = Textures.box_defaultlogo;
		}else{
			tlogo = getLogo(vo.getAppLogo());
			appLogo=tlogo;
			// isInstalled stays false for a null vo, so the default logo is greyed as well.
			if(BoxLayer3Bo.checkInstallApp(vo.getAppKey())){
				isInstalled=true;
			}else{
				isInstalled=false;
			}
		}
		SYSprite logo= new SYSprite(tlogo);
		//判断没有安装的app，将图片颜色变灰
		 if(!isInstalled){
 			ColorLayer clayer = (ColorLayer)ColorLayer.make(WYColor4B.make(83, 83, 78, 153)).autoRelease();
 			clayer.setContentSize(logo.getWidth(),logo.getHeight());
 			logo.addChild(clayer);
         }
		logo.setScale(0.95f);
		logo.setPosition(getWidth()/2, getHeight()-py("Boxlayer3","applogo"));
		addChild(logo);
	}
	private Texture2D getLogo(String logoPath) {
		String path = null;
		Texture2D tlogo=null;
		if(Const.BASE_WIDTH == 1280){
			path =  SDCARD_IMG_1280_PATH;
		}else{
			path = SDCARD_IMG_PATH;
		}

    	if(SDCardUtil.checkFileExistAndNotEmpty(path, logoPath)){
    			// An existing file that is not a complete PNG is deleted and fetched again on a
    			// new thread, while this tile keeps the default logo; only tiles built after the
    			// download finishes can load it.
    			if (ImgUtil.isCompletePng(path + logoPath)) {
    				tlogo = Texture2D.makeFile(path + logoPath);
				} else {
					SDCardUtil.deleteFile4SDCard(path, logoPath);
					tlogo = null;
					
					final String dirPath = path;
					new Thread() {
						public void run() {
							File icon = SDCardUtil.createFile2SDCard(dirPath, logoPath);
							if (icon != null) {
								NetUtil.downloadFile((Const.BASE_WIDTH == 1280?HOST_IMG_1280:HOST_IMG ) + logoPath, icon);
							}
						}
					}.start();
				}
				
			} else if (AssetsUtil.isAssetExistent(Const.PIX + "/box/logo/" + logoPath)) {
				tlogo = Texture2D.make(Const.PIX + "/box/logo/" + logoPath);
			}
    	if (tlogo == null) {
			tlogo=Textures.box_defaultlogo;
		}
		return tlogo;
	}

	private void addLabel(String name) {
	
		// An empty or null name becomes a coming soon label: simplified Chinese for zh with
		// country CN, traditional Chinese for other zh, English otherwise.
		if(StringUtils.isEmpty(name)){
	    	if ("zh".equals(language)) {
				if ("CN".equalsIgnoreCase(country)) {
					name="即将上线";
				}else{
					name="即將上線";
				}
			}else if("ja".equals(language)){
				name="coming soon";
			}else{
				name="coming soon";
			}
		}
		Label shortName = SYLabel.make(name,22);
		shortName.setPosition(getWidth()/2, py("Boxlayer3","applabel"));
		shortName.setColor(WYColor3B.make(0, 0, 0));
		addChild(shortName);
	}

	float touchx=0;
	boolean isMoving=false;
    public AppVo vo;
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		isMoving=false;
		WYPoint point = Director.getInstance().convertToGL(event.getX(), event.getY());
		touchx = point.x;
		return false;
	}
	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		WYPoint point = Director.getInstance().convertToGL(event.getX(), event.getY());
		// A drift of more than 10 units along x marks the gesture as a swipe, so wyTouchesEnded
		// ignores it.
		if(Math.abs(point.x-touchx)>10){
			isMoving=true;
		}
		return false;
	}
	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		WYPoint point = Director.getInstance().convertToGL(event.getX(), event.getY());
		SYBo bo = new SYBo();
		// A tap counts only if the touch never drifted and ends strictly between the values px and
		// py give for appsprite_click along x.
		if(point.x>bo.px("Boxlayer3","appsprite_click") && point.x<bo.py("Boxlayer3","appsprite_click") && !isMoving){
			AudioManager.playEffect("box_music/raw/box_click.ogg");
			if(IoBo.PACKAGE_NAME.equals(vo.getAppKey())){
				//点击当前应用，进入首页
				AudioManager.stopBackgroundMusic();
				BoxTextures.loadLoading();
				bo.gotoLayer(new LoadingLayer(ResUtil.getValue(R.string.gotolayer),ResUtil.getValue(R.string.gotolayer_res)));
			}else{
				if(isInstalled){
					//点击安装的应用，启动应用
					TCAgent.onEvent(Director.getInstance().getContext(), "App_List_click", vo.getAppKey());
					AppMarketBo.launchApp(vo.getAppKey());
				}else{
					//点击未安装的应用，展开介绍
					BoxLayer3_AppInfo appInfo = new BoxLayer3_AppInfo(vo,appLogo,point);
					appInfo.setScale(0f, 0f);
					appInfo.setTag(160);
					getParent().getParent().getParent().addChild(appInfo,10);
					ScaleTo scaleTo = (ScaleTo)ScaleTo.make(0.3f,0,1.0f).autoRelease();
					appInfo.runAction(scaleTo);
					// Children tagged 100 to 112 on that ancestor are disabled while the panel is
					// open; the baby mall (112) is added only 1 s after the box appears.
					for (int i = 100; i <= 112; i++) {
						if (getParent().getParent().getParent().getChild(i) != null)
							getParent().getParent().getParent().getChild(i).setEnabled(false);
					}
				}
			}
		}
		return false;
	}
	public void showAppInfo(BoxLayer3_AppInfo appInfo) {
		
	}

}
