/*
 * Builds the contents of a box screen onto a BoxLayer32: four seasonal background panels, a car
 * billboard carrying an image or text ad, a panda and a bird, clickable guideposts with a spinning
 * selection marker, three app scroller layers, several buttons and per-category counts of
 * uninstalled apps. Each add method creates nodes, places them with px/py lookups by key name,
 * tags them where the layer needs to find them later and attaches them to the layer, while the
 * public fields keep references to them. Per-language settings come from SharedPreUtil keys that
 * end with DataBaseBo.getLanguage(). addCar uses Textures.box_car3, which this class loads only in
 * getBoxLayer3Bg, so addBoxLayer32Bg should run before addCar.
 */
package com.ralbetec.jalnoren.box.bo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.util.ImgUtil;
import com.ralbetec.jalnoren.base.util.NetUtil;
import com.ralbetec.jalnoren.base.util.SDCardUtil;
import com.ralbetec.jalnoren.base.util.SharedPreUtil;
import com.ralbetec.jalnoren.base.util.Texture2DUtil;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.box.BoxConst;
import com.ralbetec.jalnoren.box.BoxLayer32;
import com.ralbetec.jalnoren.box.sprite.AppVo;
import com.ralbetec.jalnoren.box.sprite.BoxLayer3_About;
import com.ralbetec.jalnoren.box.sprite.BoxLayer3_AdWord;
import com.ralbetec.jalnoren.box.sprite.BoxLayer3_AppInfo_DownloadAll;
import com.ralbetec.jalnoren.box.sprite.BoxLayer3_AppScrollerLayer;
import com.ralbetec.jalnoren.box.sprite.BoxLayer3_BabyMall;
import com.ralbetec.jalnoren.box.sprite.BoxLayer3_Bird;
import com.ralbetec.jalnoren.box.sprite.BoxLayer3_CarAd2;
import com.ralbetec.jalnoren.box.sprite.BoxLayer3_CountLabel;
import com.ralbetec.jalnoren.box.sprite.BoxLayer3_GoSelf;
import com.ralbetec.jalnoren.box.sprite.BoxLayer3_GuidePost2;
import com.ralbetec.jalnoren.box.sprite.BoxLayer3_Panda;
import com.ralbetec.jalnoren.box.sprite.BoxLayer3_Share;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.RotateBy;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYColor4B;
import com.wiyun.engine.utils.TargetSelector;

import java.io.File;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class BoxLayer32Bo extends SYBo implements BoxConst {

	/**
	 * Parent node that every add method attaches its sprites and layers to.
	 */
	public BoxLayer32 layer;
	/**背景*/
	public SYSprite bg1,bg2,bg3,bg4;
	/**广告牌的帽子*/
	public SYSprite car;
	/**熊猫*/
	public BoxLayer3_Panda panda;
	/**小鸟*/
	public BoxLayer3_Bird bird;
	/**指向标题*/
	public SYSprite title;
	/**指向知识*/
	public BoxLayer3_GuidePost2 know;
	/**指向世界*/
	public BoxLayer3_GuidePost2 game;
	/**指向音乐*/
	public BoxLayer3_GuidePost2 music;
	/**指向其他*/
	public SYSprite other;
	/**指向转向*/
	public BoxLayer3_GuidePost2 nextstation;
	
	/**
	 * Non-interactive copies of the guideposts above, drawn from the guidepost atlas and shifted 3
	 * * BASE_WIDTH to the right by addGuidepost, which puts them over the fourth background panel.
	 */
	public SYSprite title2;
	public SYSprite know2;
	public SYSprite game2;
	public SYSprite music2;
	public SYSprite other2;
	public SYSprite nextstation2;
	
	/**选中项目*/
	public SYSprite selected;
	/**关于妈妈*/
	public BoxLayer3_About about;
	/**自己下载*/
	public BoxLayer3_GoSelf goself;
	/**熊猫知识落叶滚动层*/
	public BoxLayer3_AppScrollerLayer slayer_know;
	/**熊猫游戏落叶滚动层*/
	public BoxLayer3_AppScrollerLayer slayer_game;
	/**熊猫音乐落叶滚动层*/
	public BoxLayer3_AppScrollerLayer slayer_music;
	/**自己下载结果*/
	public BoxLayer3_Share share;
	/**下载全部*/
	public BoxLayer3_AppInfo_DownloadAll downloadAll;
	/**knowLabel*/
	public BoxLayer3_CountLabel knowsLabel;
	/**gameLabel*/
	public BoxLayer3_CountLabel gamesLabel;
	/**musicLabel*/
	public BoxLayer3_CountLabel musicsLabel;
	/**otherLabel*/
	public BoxLayer3_CountLabel otherLabel;
	
	public BoxLayer32Bo(BoxLayer32 layer){
		// layerName is the inherited SYBo field; it is set here, before any add method runs.
		layerName = "BoxLayer3";
		this.layer = layer;
	}
	
	/**加载BoxLayer3的图片*/
	public Texture2D[] getBoxLayer3Bg(){
		// The season index is stored per language. An empty value or "0" selects spring, and "1",
		// "2" and "3" select summer, autumn and winter.
		String bg = SharedPreUtil.getValue("bg_"+DataBaseBo.getLanguage());
		// If the value matches none of the branches below, both slots stay null and the caller
		// receives {null, null}.
		Texture2D[] texs = new Texture2D[2];
		if(StringUtils.isEmpty(bg)||"0".equals(bg)){
			// Textures are shared statics cached on box_bg1. Once any season is loaded, later
			// calls skip loading, even if the stored season has changed, until Textures.box_bg1 is
			// cleared again.
			if(Textures.box_bg1==null){
				Textures.box_bg1 = Texture2DUtil.makePNG("box/spring/bg1.png");
				Textures.box_bg2 = Texture2DUtil.makePNG("box/spring/bg2.png");
				Textures.box_bird1 = Texture2DUtil.makePNG("box/spring/bird1.png");
				Textures.box_bird2 = Texture2DUtil.makePNG("box/spring/bird2.png");
				Textures.box_panda1 = Texture2DUtil.makePNG("box/spring/panda1.png");
				Textures.box_panda2 = Texture2DUtil.makePNG("box/spring/panda2.png");
				Textures.box_panda3 = Texture2DUtil.makePNG("box/spring/panda3.png");
				Textures.box_panda4 = Texture2DUtil.makePNG("box/spring/panda4.png");
				Textures.box_panda5 = Texture2DUtil.makePNG("box/spring/panda5.png");
				Textures.box_car1 = Texture2DUtil.makePNG("box/spring/car1.png");
				Textures.box_car2 = Texture2DUtil.makePNG("box/spring/car2.png");
				Textures.box_car3 = Texture2DUtil.makePNG("box/spring/car3.png");
				Textures.box_car4 = Texture2DUtil.makePNG("box/spring/car4.png");
				Textures.box_guide = Texture2DUtil.makePNG("box/spring/guide.png");
			}
			// The slots are crossed: slot 0 holds bg2 and slot 1 holds bg1. Panels bg1 and bg3
			// therefore show the bg2 image.
			texs[0] = Textures.box_bg2;
			texs[1] = Textures.box_bg1;
		}else if("1".equals(bg)){
			if(Textures.box_bg1==null){
				Textures.box_bg1 = Texture2DUtil.makePNG("box/summer/bg1.png");
				Textures.box_bg2 = Texture2DUtil.makePNG("box/summer/bg2.png");
				Textures.box_bird1 = Texture2DUtil.makePNG("box/summer/bird1.png");
				Textures.box_bird2 = Texture2DUtil.makePNG("box/summer/bird2.png");
				Textures.box_panda1 = Texture2DUtil.makePNG("box/summer/panda1.png");
				Textures.box_panda2 = Texture2DUtil.makePNG("box/summer/panda2.png");
				Textures.box_panda3 = Texture2DUtil.makePNG("box/summer/panda3.png");
				Textures.box_panda4 = Texture2DUtil.makePNG("box/summer/panda4.png");
				Textures.box_car1 = Texture2DUtil.makePNG("box/summer/car1.png");
				Textures.box_car2 = Texture2DUtil.makePNG("box/summer/car2.png");
				Textures.box_car3 = Texture2DUtil.makePNG("box/summer/car3.png");
				Textures.box_car4 = Texture2DUtil.makePNG("box/summer/car4.png");
				Textures.box_guide = Texture2DUtil.makePNG("box/summer/guide.png");
			}
			texs[0] = Textures.box_bg2;
			texs[1] = Textures.box_bg1;
		}else if("2".equals(bg)){
			if(Textures.box_bg1==null){
				Textures.box_bg1 = Texture2DUtil.makePNG("box/autumn/bg1.png");
				Textures.box_bg2 = Texture2DUtil.makePNG("box/autumn/bg2.png");
				Textures.box_bird1 = Texture2DUtil.makePNG("box/autumn/bird1.png");
				Textures.box_bird2 = Texture2DUtil.makePNG("box/autumn/bird2.png");
				Textures.box_panda1 = Texture2DUtil.makePNG("box/autumn/panda1.png");
				Textures.box_panda2 = Texture2DUtil.makePNG("box/autumn/panda2.png");
				Textures.box_panda3 = Texture2DUtil.makePNG("box/autumn/panda3.png");
				Textures.box_panda4 = Texture2DUtil.makePNG("box/autumn/panda4.png");
				Textures.box_car1 = Texture2DUtil.makePNG("box/autumn/car1.png");
				Textures.box_car2 = Texture2DUtil.makePNG("box/autumn/car2.png");
				Textures.box_car3 = Texture2DUtil.makePNG("box/autumn/car3.png");
				Textures.box_car4 = Texture2DUtil.makePNG("box/autumn/car4.png");
				Textures.box_guide = Texture2DUtil.makePNG("box/autumn/guide.png");
			}
			texs[0] = Textures.box_bg2;
			texs[1] = Textures.box_bg1;
		}else if("3".equals(bg)){
			// The winter set loads only panda1 and panda2. Summer and autumn load four panda
			// frames, and spring loads five.
			if(Textures.box_bg1==null){
				Textures.box_bg1 = Texture2DUtil.makePNG("box/winter/bg1.png");
				Textures.box_bg2 = Texture2DUtil.makePNG("box/winter/bg2.png");
				Textures.box_bird1 = Texture2DUtil.makePNG("box/winter/bird1.png");
				Textures.box_bird2 = Texture2DUtil.makePNG("box/winter/bird2.png");
				Textures.box_panda1 = Texture2DUtil.makePNG("box/winter/panda1.png");
				Textures.box_panda2 = Texture2DUtil.makePNG("box/winter/panda2.png");
				Textures.box_car1 = Texture2DUtil.makePNG("box/winter/car1.png");
				Textures.box_car2 = Texture2DUtil.makePNG("box/winter/car2.png");
				Textures.box_car3 = Texture2DUtil.makePNG("box/winter/car3.png");
				Textures.box_car4 = Texture2DUtil.makePNG("box/winter/car4.png");
				Textures.box_guide = Texture2DUtil.makePNG("box/winter/guide.png");
			}
			texs[0] = Textures.box_bg2;
			texs[1] = Textures.box_bg1;
		}
		return texs;
	}
	
	/**增加广告牌帽子*/
	public void addCar(){
		// Textures.box_car3 is loaded only inside getBoxLayer3Bg.
		car = new SYSprite(Textures.box_car3,px("car"),py("car"));
		layer.addChild(car,10);
		
		//car广告
		boolean hasImgAd = addCarAd2Img();//car广告是否是图片广告
		if(!hasImgAd){
			String ad_word = SharedPreUtil.getValue("ad_word_"+DataBaseBo.getLanguage());
			if(StringUtils.isNotEmpty(ad_word)){
				String ad_word_url = SharedPreUtil.getValue("ad_word_url_"+DataBaseBo.getLanguage());
				// The label width is capped at 58% of the car width. It is centred horizontally at
				// 27% of the car height in car-local coordinates, because it is a child of car.
				Label label = BoxLayer3_AdWord.make(ad_word, ad_word_url, car.getWidth() * 58 / 100);
				label.setPosition(car.getWidth()/2, car.getHeight() * 27 / 100);
				label.setColor(WYColor3B.make(0, 0, 0));
				car.addChild(label);
			}
		}
	}
	
	/**添加car广告（图片）*/
	private boolean addCarAd2Img(){
		// Both the image file name and its click URL are read per language. The URL may be empty
		// and is passed on unchanged.
		String car_ad_img = SharedPreUtil.getValue("car_ad2_img_"+DataBaseBo.getLanguage());
		String car_ad_img_url = SharedPreUtil.getValue("car_ad2_img_url_"+DataBaseBo.getLanguage());
		// Returns true only when a file with that name exists under SDCARD_IMG_PATH and passes the
		// PNG completeness check.
		if(StringUtils.isNotEmpty(car_ad_img)){
			String imgFile = SDCARD_IMG_PATH+car_ad_img;
			boolean existImg = SDCardUtil.checkFileExist(SDCARD_IMG_PATH, car_ad_img);
			//如果图片存在
			if(existImg){
				//判断图片是否损坏
				if(ImgUtil.isCompletePng(imgFile)){
					BoxLayer3_CarAd2 carAdImg = new BoxLayer3_CarAd2(Texture2D.makeFile(imgFile),car_ad_img_url);
					car.addChild(carAdImg);
					return true;
				}else{//如果图片损坏
					//删除损坏的图片
					SDCardUtil.deleteFile4SDCard(SDCARD_IMG_PATH, car_ad_img);
					new Thread() {
				     	public void run() {
							// The download target is recreated as a file first. If it cannot be
							// created, no request is made.
							File icon = SDCardUtil.createFile2SDCard(SDCARD_IMG_PATH, car_ad_img);
							if (icon != null) {
								// Every "car_ad" in the name is replaced with "car_ad/W_H" (W =
								// BASE_WIDTH, H = BASE_HEIGHT), so "car_ad1.png" becomes HOST_PRE
								// + "car_ad/W_H1.png".
								String imgUrl = HOST_PRE + car_ad_img.replace("car_ad", "car_ad/"+Const.BASE_WIDTH+"_"+Const.BASE_HEIGHT);
								
								NetUtil.downloadFile(imgUrl, icon);
							}
				        };
				    }.start();
				}
			}
		}
		return false;
	}
	
	/**增加Panda和Bird*/
	public void addPandaAndBird(){
		panda = new BoxLayer3_Panda(px("panda"),py("panda"));
		layer.addChild(panda,10);
		bird = new BoxLayer3_Bird(px("bird"),py("bird"));
		layer.addChild(bird,10);
	}
	
	/**增加BoxLayer3背景*/
	public void addBoxLayer32Bg(){
		// Four panels alternate between the two seasonal images so the layer can scroll across 4
		// screen widths.
		Texture2D[] bg = getBoxLayer3Bg();
		bg1 = new SYSprite(bg[0],true);
		bg1.setPosition(Const.BASE_WIDTH/2, Const.BASE_HEIGHT/2);
		layer.addChild(bg1);
		bg2 = new SYSprite(bg[1],true);
		// Panel centres are at W/2, 3W/2-2, 5W/2-4 and 7W/2-6. Each centre sits W-2 to the right
		// of the previous one, so a panel exactly W wide overlaps its neighbour by 2 units.
		bg2.setPosition(Const.BASE_WIDTH*3/2-2, Const.BASE_HEIGHT/2);
		layer.addChild(bg2);
		bg3 = new SYSprite(bg[0],true);
		bg3.setPosition(Const.BASE_WIDTH*5/2-4, Const.BASE_HEIGHT/2);
		layer.addChild(bg3);
		bg4 = new SYSprite(bg[1],true);
		bg4.setPosition(Const.BASE_WIDTH*7/2-6, Const.BASE_HEIGHT/2);
		layer.addChild(bg4);
		
		if(Const.BASE_HEIGHT*Const.BASE_WIDTH==983040){
			bg1.setScale(1.6f);
			bg2.setScale(1.6f);
			bg3.setScale(1.6f);
			bg4.setScale(1.6f);
		}
		
		//Guide
		SYSprite guide1 = new SYSprite(Textures.box_guide);
		guide1.setPosition(bg1.getWidth() * 90 /100, bg1.getHeight()*52/100);
		bg1.addChild(guide1);
		SYSprite guide2 = new SYSprite(Textures.box_guide);
		guide2.setPosition(bg4.getWidth() * 90 /100, bg4.getHeight()*52/100);
		bg4.addChild(guide2);
		
		// Child scale multiplies with the parent's scale, so 0.625 undoes the panels' 1.6 (1.6 *
		// 0.625 = 1.0) and the guides keep their native size.
		if(Const.BASE_HEIGHT*Const.BASE_WIDTH==983040){
			guide1.setScale(0.625f);
			guide2.setScale(0.625f);
		}
		
	}
	
	/**增加指向动画*/
	public void addGuidepost(int appType){
		//boxlayer32.png上的指示牌
		title = new SYSprite(Textures.box_guidepost2,SYZwoptexManager.getFrameRect("box/guidepost2.plist", "title.png"));
		title.setPosition(px("title"),py("title"));
		layer.addChild(title);
		// Each clickable guidepost receives this Bo and its category constant, and its tag lets
		// the layer look it up by id.
		know = new BoxLayer3_GuidePost2(this,Textures.box_guidepost2,SYZwoptexManager.getFrameRect("box/guidepost2.plist", "know.png"),KNOW2);
		know.setTag(know_tag);
		know.setPosition(px("know"),py("know"));
		layer.addChild(know);
		game = new BoxLayer3_GuidePost2(this,Textures.box_guidepost2,SYZwoptexManager.getFrameRect("box/guidepost2.plist", "game.png"),GAME2);
		game.setTag(game_tag);
		game.setPosition(px("game"),py("game"));
		layer.addChild(game);
		music = new BoxLayer3_GuidePost2(this,Textures.box_guidepost2,SYZwoptexManager.getFrameRect("box/guidepost2.plist", "music.png"), MUSIC2);
		music.setTag(music_tag);
		music.setPosition(px("music"),py("music"));
		layer.addChild(music);
		// Unlike the other posts, "other" is a plain sprite with a freshly made texture. It has a
		// tag but no category constant.
		other = new SYSprite(Texture2DUtil.makePNG("box/building.png"));
		other.setTag(other_tag);
		other.setPosition(px("other"),py("other"));
		layer.addChild(other);
		nextstation = new BoxLayer3_GuidePost2(this,Textures.box_guidepost2,SYZwoptexManager.getFrameRect("box/guidepost2.plist", "next.png"),NEXT2);
		nextstation.setTag(nextstation_tag);
		nextstation.setPosition(px("nextstation"),py("nextstation"));
		layer.addChild(nextstation);
		
		// The marker's y follows the category that is initially shown. Any type other than GAME2
		// or MUSIC2 falls back to the know post, the same default addAppScrollerLayer uses.
		float selectY;
		if(appType==KNOW2){
			selectY = know.getPositionY();
		}else if(appType==GAME2){
			selectY = game.getPositionY();
		}else if(appType==MUSIC2){
			selectY = music.getPositionY();
		}else{
			selectY = know.getPositionY();
		}
		
		//选中 指示.
		selected = new SYSprite(Textures.box_selected);
		selected.setPosition(px("selected"),selectY);
		// RotateBy(3, 360) turns the marker one full circle every 3 seconds, and RepeatForever
		// keeps it spinning for as long as the node lives.
		RotateBy rby = (RotateBy)RotateBy.make(3, 360).autoRelease();
		RepeatForever reForever = (RepeatForever) RepeatForever.make(rby).autoRelease();
		selected.runAction(reForever);
		layer.addChild(selected);
		
		//boxlayer3.png上的指示牌
		title2 = new SYSprite(Textures.box_guidepost,SYZwoptexManager.getFrameRect("box/guidepost.plist", "title.png"));
		// The copies reuse the keyed coordinates plus 3 * BASE_WIDTH, so any change to a px/py key
		// moves both sets.
		title2.setPosition(px("title")+BASE_WIDTH*3,py("title"));
		layer.addChild(title2);
		know2 = new SYSprite(Textures.box_guidepost,SYZwoptexManager.getFrameRect("box/guidepost.plist", "know.png"));
		know2.setPosition(px("know")+BASE_WIDTH*3,py("know"));
		layer.addChild(know2);
		game2 = new SYSprite(Textures.box_guidepost,SYZwoptexManager.getFrameRect("box/guidepost.plist", "game.png"));
		game2.setPosition(px("game")+BASE_WIDTH*3,py("game"));
		layer.addChild(game2);
		music2 = new SYSprite(Textures.box_guidepost,SYZwoptexManager.getFrameRect("box/guidepost.plist", "music.png"));
		music2.setPosition(px("music")+BASE_WIDTH*3, py("music"));
		layer.addChild(music2);
		other2 = new SYSprite(Texture2DUtil.makePNG("box/building.png"));
		other2.setPosition(px("other")+BASE_WIDTH*3,py("other"));
		layer.addChild(other2);
		nextstation2 = new SYSprite(Textures.box_guidepost,SYZwoptexManager.getFrameRect("box/guidepost.plist", "next.png"));
		nextstation2.setPosition(px("nextstation")+BASE_WIDTH*3,py("nextstation"));
		layer.addChild(nextstation2);
		
	}
	
	/**关于妈妈 按钮*/
	public void addAboutBtn(int appType){
		// The appType argument is not read here.
		about = new BoxLayer3_About(Textures.box_about,px("about"),py("about"));
		about.setTag(about_tag);
		layer.addChild(about);
	}
	
	/**下载所有按钮*/
	public void addDownloadAllBtn(){
		downloadAll = new BoxLayer3_AppInfo_DownloadAll(Textures.box_download_all2,px("download_all"),py("download_all"));
		downloadAll.setTag(downloadall_tag);
		layer.addChild(downloadAll,10);
	}
	
	/**添加宝宝商城*/
	public void addbabyMall(){
		// The engine resolves the callback from the signature string "showBabyMall(float)", so
		// renaming showBabyMall or changing its parameter breaks this call without any compile
		// error. It fires once, after 1 second.
		layer.scheduleOnce(new TargetSelector(this, "showBabyMall(float)", new Object[] {0.0f}), 1.0f);
	}
	
	public void showBabyMall(float t){
		//显示宝宝商城
		String show_baby_mall_url = SharedPreUtil.getValue("show_baby_mall_url_"+DataBaseBo.getLanguage());
		// The node is always added hidden, so babymall_tag can find it even when it is not shown.
		Texture2D texture2D = Texture2DUtil.makePNG_Temp("box/babymall.png");
		BoxLayer3_BabyMall babyMall = new BoxLayer3_BabyMall(texture2D,show_baby_mall_url);
		babyMall.setTag(babymall_tag);
		babyMall.setVisible(false);
		layer.addChild(babyMall);
		String show_baby_mall = SharedPreUtil.getValue("show_baby_mall_"+DataBaseBo.getLanguage());
		// It becomes visible only when the per-language flag is exactly "0". An empty or missing
		// flag leaves it hidden.
		if("0".equals(show_baby_mall)){
			babyMall.setVisible(true);
		}
	}
	
	/**分享结果按钮*/
	public void addShareBtn(){
		share = new BoxLayer3_Share(Textures.box_share,px("share"),py("share"));
		share.setTag(share_tag);
		// The share button starts hidden and gets a tag, so the layer can find it by share_tag and
		// show it later.
		share.setVisible(false);
		layer.addChild(share);
	}
	
	/**增加GoSelf*/
	public void addGoImage(){
		goself = new BoxLayer3_GoSelf(px("goself"),py("goself"));
		goself.setTag(goself_tag);
		layer.addChild(goself);
	}
	
	/**增加熊猫落叶滚动层*/
	public void addAppScrollerLayer(int type){
		
		// Config keys are looked up exactly as spelled ("AppScollerLayer"), so they must match the
		// configuration.
		float x = px("AppScollerLayer");
		float y = py("AppScollerLayer");
		// contentsize must hold at least two values (width, height) and rightmargin at least one.
		// Shorter lists throw IndexOutOfBoundsException.
		List<Float> list1 = paction("AppScollerLayer", "contentsize");
		List<Float> list2 = paction("AppScollerLayer", "rightmargin");
		
		// All three layers share one rectangle and a fully transparent colour, and are stacked in
		// the same spot.
		slayer_know = new BoxLayer3_AppScrollerLayer(WYColor4B.make(0, 0, 0,0), KNOW2,x, y, list1.get(0), list1.get(1), list2.get(0));
		slayer_know.setTag(know_layer_tag);
		layer.addChild(slayer_know,10);
		
		slayer_game = new BoxLayer3_AppScrollerLayer(WYColor4B.make(0, 0, 0,0), GAME2,x, y, list1.get(0), list1.get(1), list2.get(0));
		slayer_game.setTag(game_layer_tag);
		layer.addChild(slayer_game,10);
		
		slayer_music = new BoxLayer3_AppScrollerLayer(WYColor4B.make(0, 0, 0,0), MUSIC2,x, y, list1.get(0), list1.get(1), list2.get(0));
		slayer_music.setTag(music_layer_tag);
		layer.addChild(slayer_music,10);
		
		// Only one layer is shown, by scaling the others to zero height rather than removing them.
		// An unknown type falls back to the know layer.
		switch (type) {
		case KNOW2:
			slayer_know.setScaleY(1);
			slayer_game.setScaleY(0);
			slayer_music.setScaleY(0);
			break;
		case GAME2:
			slayer_know.setScaleY(0);
			slayer_game.setScaleY(1);
			slayer_music.setScaleY(0);
			break;
		case MUSIC2:
			slayer_know.setScaleY(0);
			slayer_game.setScaleY(0);
			slayer_music.setScaleY(1);
			break;
		default:
			slayer_know.setScaleY(1);
			slayer_game.setScaleY(0);
			slayer_music.setScaleY(0);
			break;
		}
		
	}
	
	/**检测是否安装App*/
	public static boolean checkInstallApp(String packageName){
		// Uses the engine's Android Context, so it needs Director to be initialised.
		Context context = Director.getInstance().getContext();
		PackageInfo pi = null;
        try {
                // getPackageInfo throws NameNotFoundException for a package that is not installed.
                // The catch leaves pi null, which yields false, and also prints the stack trace.
                pi = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
        }
        
        return (pi!=null);
	}
	
	/**
	 * 获得在box2列表中未安装的游戏数量
	 */
	public void showNotInstallIcon(){
		int know = 0;
		int game = 0;
		int music = 0;
		int other = 0;
		
		// A null or empty list leaves all four counts at zero, which hides every label below.
		List<AppVo> list = DataBaseBo.getAppList2(0);
		if(list!=null&&list.size()>0){
			for(AppVo appInfo : list){
				if(!BoxLayer32Bo.checkInstallApp(appInfo.getAppKey())){
					 // The category constants are compared in their string form against
					 // getAppType2(). Apps whose type matches none of the four are not counted.
					 if(String.valueOf(KNOW2).equals(appInfo.getAppType2())){
						 know++;
					 }else if(String.valueOf(GAME2).equals(appInfo.getAppType2())){
						 game++;
					 }else if(String.valueOf(MUSIC2).equals(appInfo.getAppType2())){
						 music++;
					 }else if(String.valueOf(OTHER2).equals(appInfo.getAppType2())){
						 other++;
					 }
				}
			}
		}
		
		knowsLabel = BoxLayer3_CountLabel.make(px("knowLabel"), py("knowLabel"), know);
		layer.addChild(knowsLabel);
		gamesLabel = BoxLayer3_CountLabel.make(px("gameLabel"), py("gameLabel"), game);
		layer.addChild(gamesLabel);
		musicsLabel = BoxLayer3_CountLabel.make(px("musicLabel"), py("musicLabel"), music);
		layer.addChild(musicsLabel);
		otherLabel = BoxLayer3_CountLabel.make(px("otherLabel"), py("otherLabel"), other);
		layer.addChild(otherLabel);
		// The other label is hidden regardless of its count, so this method never shows it.
		otherLabel.setVisible(false);
		// A label is shown only for a positive count. For example, 3 uninstalled KNOW2 apps and 0
		// GAME2 apps show the know label and hide the game label.
		if(know<=0){
			knowsLabel.setVisible(false);
		}
		if(game<=0){
			gamesLabel.setVisible(false);
		}
		if(music<=0){
			musicsLabel.setVisible(false);
		}
		if(other<=0){
			otherLabel.setVisible(false);
		}
		
	}
	
	/**
	 * Tag ids let the layer find children by tag. The values 100 to 112 and 160 must stay distinct
	 * from each other and from other tags on the same layer.
	 */
	int know_tag = 100;
	int game_tag = 101;
	int music_tag = 102;
	int other_tag = 103;
	int nextstation_tag = 104;
	int about_tag = 105;
	int goself_tag = 106;
	int know_layer_tag = 107;
	int game_layer_tag = 108;
	int music_layer_tag = 109;
	int share_tag = 110;
	int downloadall_tag = 111;
	/**
	 * babymall_tag and appinfo_tag are public, so code outside this class can use them to look up
	 * those nodes.
	 */
	public int babymall_tag = 112;
	public int appinfo_tag = 160;
}
