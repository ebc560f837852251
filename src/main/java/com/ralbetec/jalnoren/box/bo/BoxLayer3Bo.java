/*
 * Builds the content of the BoxLayer3 scene on the layer passed to the constructor: seasonal
 * scrolling backgrounds, a car carrying an image or text ad, the panda and bird, two rows of
 * signposts with a rotating selection marker, three app scroller layers, several buttons, and
 * badges counting apps that are not installed. Each add method creates nodes, keeps them in the
 * public fields and attaches them to `layer`. The textures come from the static `Textures` cache,
 * which `getBoxLayer3Bg` fills for the season stored under a language-suffixed preference key.
 * Because `addCar` reads `Textures.box_car1`, the background method must run before it, and
 * `addCarAd2Img` may only run once `car` exists.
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
import com.ralbetec.jalnoren.box.BoxLayer3;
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
import com.ralbetec.jalnoren.box.sprite.BoxLayer3_GuidePost;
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

/**
 * BoxLayer3 的业务逻辑类
 */
public class BoxLayer3Bo extends SYBo implements BoxConst {

	/**
	 * Target of every addChild call in this class, so it must be non-null before any add method
	 * runs.
	 */
	public BoxLayer3 layer;
	// 背景
	public SYSprite bg1, bg2, bg3, bg4;
	// 熊猫
	public BoxLayer3_Panda panda;
	// 小鸟
	public BoxLayer3_Bird bird;
	// 小车
	public SYSprite car;
	// 指路牌标题
	public SYSprite title;
	// 指路牌标题2
	public SYSprite title2;

	/**
	 * Tags from 100 to 112 are set on the nodes created below, one number per node; `appinfo_tag`
	 * stands apart at 160.
	 */
	int know_tag = 100;
	public BoxLayer3_GuidePost know;
	public SYSprite know2;

	int game_tag = 101;
	public BoxLayer3_GuidePost game;
	public SYSprite game2;

	int music_tag = 102;
	public BoxLayer3_GuidePost music;
	public SYSprite music2;

	int other_tag = 103;
	/**
	 * Unlike the other first-row signs, this is a plain sprite built from building.png, not a
	 * BoxLayer3_GuidePost.
	 */
	public SYSprite other;
	public SYSprite other2;

	int nextstation_tag = 104;
	public BoxLayer3_GuidePost nextstation;
	public SYSprite nextstation2;

	int about_tag = 105;
	// 关于
	public BoxLayer3_About about;

	int goself_tag = 106;
	public BoxLayer3_GoSelf goself;

	/**
	 * Tags for the three scroller layers created in addAppScrollerLayer.
	 */
	int know_layer_tag = 107;
	public BoxLayer3_AppScrollerLayer slayer_know;
	int game_layer_tag = 108;
	public BoxLayer3_AppScrollerLayer slayer_game;
	int music_layer_tag = 109;
	public BoxLayer3_AppScrollerLayer slayer_music;

	int share_tag = 110;
	public BoxLayer3_Share share;

	int downloadall_tag = 111;
	public BoxLayer3_AppInfo_DownloadAll downloadAll;

	public int babymall_tag = 112;
	// 选中显示
	public SYSprite selected;

	// 显示当前没有安装app的数量
	public BoxLayer3_CountLabel knowsLabel;
	/**
	 * Created in showNotInstallIcon, one badge per app category.
	 */
	public BoxLayer3_CountLabel gamesLabel;
	public BoxLayer3_CountLabel musicsLabel;
	public BoxLayer3_CountLabel otherLabel;

	// 信息详情
	public int appinfo_tag = 160;

	/**
	 * Only stores the layer; nothing is added to it until the add methods are called.
	 */
	public BoxLayer3Bo(BoxLayer3 layer) {
		this.layerName = "BoxLayer3";

		this.layer = layer;
	}

	/**
	 * 获取当前使用的背景图片<br>
	 * 
	 * 按照保存的背景序号加载对应季节的图片<br>
	 * 
	 * @return
	 */
	public Texture2D[] getBoxLayer3Bg() {
		// 获取当前背景序号
		String bgNo = SharedPreUtil.getValue("bg_" + DataBaseBo.getLanguage());

		// If the saved value is not empty, "0", "1", "2" or "3", no branch matches and both
		// entries stay null.
		Texture2D[] bg = new Texture2D[2];

		// An empty or missing preference falls back to spring, just as "0" does.
		if (StringUtils.isEmpty(bgNo) || "0".equals(bgNo)) {// 春
			// Loading happens only while box_bg1 is null. Once any season has filled the cache,
			// later calls return the cached textures whatever bgNo now says.
			if (Textures.box_bg1 == null) {
				// 背景，固定按 800_480 加载
				Const.PIX = "800_480";
				// These two loads run while Const.PIX is "800_480". Const.PIX is then set back to
				// "width_height" from the base size, so the remaining textures load with that
				// setting.
				Textures.box_bg1 = Texture2DUtil.makePNG("box/spring/bg1.png");
				Textures.box_bg2 = Texture2DUtil.makePNG("box/spring/bg2.png");
				Const.PIX = Const.BASE_WIDTH + "_" + Const.BASE_HEIGHT;
				// 小鸟
				Textures.box_bird1 = Texture2DUtil.makePNG("box/spring/bird1.png");
				Textures.box_bird2 = Texture2DUtil.makePNG("box/spring/bird2.png");
				// 熊猫
				Textures.box_panda1 = Texture2DUtil.makePNG("box/spring/panda1.png");
				// Spring loads five panda textures, summer and autumn four, and winter two, so any
				// panda frame past a season's count keeps whatever value it had.
				Textures.box_panda2 = Texture2DUtil.makePNG("box/spring/panda2.png");
				Textures.box_panda3 = Texture2DUtil.makePNG("box/spring/panda3.png");
				Textures.box_panda4 = Texture2DUtil.makePNG("box/spring/panda4.png");
				Textures.box_panda5 = Texture2DUtil.makePNG("box/spring/panda5.png");
				// 车
				Textures.box_car1 = Texture2DUtil.makePNG("box/spring/car1.png");
				Textures.box_car2 = Texture2DUtil.makePNG("box/spring/car2.png");
				Textures.box_car3 = Texture2DUtil.makePNG("box/spring/car3.png");
				Textures.box_car4 = Texture2DUtil.makePNG("box/spring/car4.png");
				// 导游叶子
				Textures.box_guide = Texture2DUtil.makePNG("box/spring/guide.png");
			}

			// The returned array shares the cached texture objects, not copies of them.
			bg[0] = Textures.box_bg1;
			bg[1] = Textures.box_bg2;

		} else if ("1".equals(bgNo)) { // 夏
			if (Textures.box_bg1 == null) {
				// 背景，固定按 800_480 加载
				Const.PIX = "800_480";
				Textures.box_bg1 = Texture2DUtil.makePNG("box/summer/bg1.png");
				Textures.box_bg2 = Texture2DUtil.makePNG("box/summer/bg2.png");
				Const.PIX = Const.BASE_WIDTH + "_" + Const.BASE_HEIGHT;
				// 小鸟
				Textures.box_bird1 = Texture2DUtil.makePNG("box/summer/bird1.png");
				Textures.box_bird2 = Texture2DUtil.makePNG("box/summer/bird2.png");
				// 熊猫
				Textures.box_panda1 = Texture2DUtil.makePNG("box/summer/panda1.png");
				Textures.box_panda2 = Texture2DUtil.makePNG("box/summer/panda2.png");
				Textures.box_panda3 = Texture2DUtil.makePNG("box/summer/panda3.png");
				Textures.box_panda4 = Texture2DUtil.makePNG("box/summer/panda4.png");
				// 车
				Textures.box_car1 = Texture2DUtil.makePNG("box/summer/car1.png");
				Textures.box_car2 = Texture2DUtil.makePNG("box/summer/car2.png");
				Textures.box_car3 = Texture2DUtil.makePNG("box/summer/car3.png");
				Textures.box_car4 = Texture2DUtil.makePNG("box/summer/car4.png");
				// 导游叶子
				Textures.box_guide = Texture2DUtil.makePNG("box/summer/guide.png");
			}

			bg[0] = Textures.box_bg1;
			bg[1] = Textures.box_bg2;

		} else if ("2".equals(bgNo)) { // 秋
			if (Textures.box_bg1 == null) {
				// 背景，固定按 800_480 加载
				Const.PIX = "800_480";
				Textures.box_bg1 = Texture2DUtil.makePNG("box/autumn/bg1.png");
				Textures.box_bg2 = Texture2DUtil.makePNG("box/autumn/bg2.png");
				Const.PIX = Const.BASE_WIDTH + "_" + Const.BASE_HEIGHT;
				// 小鸟
				Textures.box_bird1 = Texture2DUtil.makePNG("box/autumn/bird1.png");
				Textures.box_bird2 = Texture2DUtil.makePNG("box/autumn/bird2.png");
				// 熊猫
				Textures.box_panda1 = Texture2DUtil.makePNG("box/autumn/panda1.png");
				Textures.box_panda2 = Texture2DUtil.makePNG("box/autumn/panda2.png");
				Textures.box_panda3 = Texture2DUtil.makePNG("box/autumn/panda3.png");
				Textures.box_panda4 = Texture2DUtil.makePNG("box/autumn/panda4.png");
				// 车
				Textures.box_car1 = Texture2DUtil.makePNG("box/autumn/car1.png");
				Textures.box_car2 = Texture2DUtil.makePNG("box/autumn/car2.png");
				Textures.box_car3 = Texture2DUtil.makePNG("box/autumn/car3.png");
				Textures.box_car4 = Texture2DUtil.makePNG("box/autumn/car4.png");
				// 导游叶子
				Textures.box_guide = Texture2DUtil.makePNG("box/autumn/guide.png");
			}

			bg[0] = Textures.box_bg1;
			bg[1] = Textures.box_bg2;

		} else if ("3".equals(bgNo)) { // 冬
			if (Textures.box_bg1 == null) {
				// 背景，固定按 800_480 加载
				Const.PIX = "800_480";
				Textures.box_bg1 = Texture2DUtil.makePNG("box/winter/bg1.png");
				Textures.box_bg2 = Texture2DUtil.makePNG("box/winter/bg2.png");
				Const.PIX = Const.BASE_WIDTH + "_" + Const.BASE_HEIGHT;
				// 小鸟
				Textures.box_bird1 = Texture2DUtil.makePNG("box/winter/bird1.png");
				Textures.box_bird2 = Texture2DUtil.makePNG("box/winter/bird2.png");
				// 熊猫
				Textures.box_panda1 = Texture2DUtil.makePNG("box/winter/panda1.png");
				Textures.box_panda2 = Texture2DUtil.makePNG("box/winter/panda2.png");
				// 车
				Textures.box_car1 = Texture2DUtil.makePNG("box/winter/car1.png");
				Textures.box_car2 = Texture2DUtil.makePNG("box/winter/car2.png");
				Textures.box_car3 = Texture2DUtil.makePNG("box/winter/car3.png");
				Textures.box_car4 = Texture2DUtil.makePNG("box/winter/car4.png");
				// 导游叶子
				Textures.box_guide = Texture2DUtil.makePNG("box/winter/guide.png");
			}

			bg[0] = Textures.box_bg1;
			bg[1] = Textures.box_bg2;
		}

		return bg;
	}

	/**
	 * 添加运动的车 <br>
	 * 
	 */
	public void addCar() {

		// 需要提供参考的图片位置信息
		car = new SYSprite(Textures.box_car1, px("car"), py("car"));
		layer.addChild(car, 10);

		// 云图广告
		boolean hasImgAd = addCarAd2Img();

		// The text ad is only a fallback. It appears when no complete ad image could be placed on
		// the car.
		if (!hasImgAd) {

			// 车上广告语
			String ad_word = SharedPreUtil.getValue("ad_word_" + DataBaseBo.getLanguage());

			// 开启车图上广告文字
			if (StringUtils.isNotEmpty(ad_word)) {
				String ad_word_url = SharedPreUtil.getValue("ad_word_url_" + DataBaseBo.getLanguage());
				// The label is limited to 58% of the car's width and centred horizontally at 27%
				// of its height. For a 300×200 car that is 174 wide, at (150, 54).
				Label label = BoxLayer3_AdWord.make(ad_word, ad_word_url, car.getWidth() * 58 / 100);
				label.setPosition(car.getWidth() / 2, car.getHeight() * 27 / 100);
				label.setColor(WYColor3B.make(0, 0, 0));
				car.addChild(label);
			}
		}

	}

	/**
	 * 车图上广告<br>
	 * 
	 * @return 是否已添加广告图片
	 */
	private boolean addCarAd2Img() {
		// 车广告图片
		String car_ad_img = SharedPreUtil.getValue("car_ad2_img_" + DataBaseBo.getLanguage());
		// 车广告图片地址
		String car_ad_img_url = SharedPreUtil.getValue("car_ad2_img_url_" + DataBaseBo.getLanguage());

		if (StringUtils.isNotEmpty(car_ad_img)) {
			// 广告图片路径
			String imgFile = SDCARD_IMG_PATH + car_ad_img;
			// 判断图片是否存在于SD卡中
			boolean existImg = SDCardUtil.checkFileExist(SDCARD_IMG_PATH, car_ad_img);
			if (existImg) {
				// A file that exists but fails the PNG check is treated as a broken download. It
				// is deleted and fetched again on a background thread, and the text ad is used
				// this time.
				if (ImgUtil.isCompletePng(imgFile)) {
					// 将png图标加载到车上
					BoxLayer3_CarAd2 carAdImg = new BoxLayer3_CarAd2(Texture2D.makeFile(imgFile), car_ad_img_url);
					car.addChild(carAdImg);

					return true;
				} else {
					// 删除SD卡上已经下载的图片文件
					SDCardUtil.deleteFile4SDCard(SDCARD_IMG_PATH, car_ad_img);
					// The download runs off the calling thread, so the new image is only picked up
					// the next time addCar runs.
					new Thread() {
						@Override
						public void run() {
							// 图标的File文件
							File icon = SDCardUtil.createFile2SDCard(SDCARD_IMG_PATH, car_ad_img);
							if (icon != null) {
								// 下载图片保存到sd卡
								NetUtil.downloadFile(HOST_PRE + car_ad_img.replace("car_ad", "car_ad/" + Const.BASE_WIDTH + "_" + Const.BASE_HEIGHT), icon);
							}
						}
					}.start();
				}
			}
		}
		// Reached for a missing preference, a file absent from the SD card, or a broken file. Only
		// the broken case starts a re-download.
		return false;
	}

	/**
	 * 添加动物-熊猫和鸟
	 * 
	 */
	public void addPandaAndBird() {

		// 熊猫，需要提供相关位置信息
		panda = new BoxLayer3_Panda(px("panda"), py("panda"));

		// Both animals use z-order 10, the same level as the car.
		layer.addChild(panda, 10);

		// 小鸟，需要提供相关位置信息
		bird = new BoxLayer3_Bird(px("bird"), py("bird"));
		layer.addChild(bird, 10);

	}

	/**
	 * 添加滚动的背景
	 * 
	 */
	public void addBoxLayer3Bg() {
		// 获取BoxLayer3背景图片
		Texture2D[] bg = getBoxLayer3Bg();

		// Four sprites alternate between the two textures (A, B, A, B), side by side across four
		// screen widths.
		bg1 = new SYSprite(bg[0], true);
		bg1.setPosition(Const.BASE_WIDTH / 2, Const.BASE_HEIGHT / 2);
		layer.addChild(bg1);

		bg2 = new SYSprite(bg[1], true);
		// Each following sprite moves 2 more pixels left, so neighbours overlap by 2 pixels. At a
		// base width of 800 the centres are 400, 1198, 1996 and 2794.
		bg2.setPosition(Const.BASE_WIDTH * 3 / 2 - 2, Const.BASE_HEIGHT / 2);
		layer.addChild(bg2);

		bg3 = new SYSprite(bg[0], true);
		bg3.setPosition(Const.BASE_WIDTH * 5 / 2 - 4, Const.BASE_HEIGHT / 2);
		layer.addChild(bg3);

		bg4 = new SYSprite(bg[1], true);
		bg4.setPosition(Const.BASE_WIDTH * 7 / 2 - 6, Const.BASE_HEIGHT / 2);
		layer.addChild(bg4);
		// Only when width times height equals 983040 are the backgrounds enlarged by 1.6.
		if (Const.BASE_HEIGHT * Const.BASE_WIDTH == 983040) {
			bg1.setScale(1.6f);
			bg2.setScale(1.6f);
			bg3.setScale(1.6f);
			bg4.setScale(1.6f);
		}

		// 导游
		// 需要提供相关参考坐标
		SYSprite guide1 = new SYSprite(Textures.box_guide);
		// The guide sits at 90% of the width and 52% of the height of its background, in that
		// background's own coordinates.
		guide1.setPosition(bg1.getWidth() * 90 / 100, bg1.getHeight() * 52 / 100);
		bg1.addChild(guide1);

		// 最后一张背景上也添加一份，做到无缝滚动
		SYSprite guide2 = new SYSprite(Textures.box_guide);
		// Same relative spot on bg4, which holds the other texture and lies about three widths to
		// the right of bg1.
		guide2.setPosition(bg4.getWidth() * 90 / 100, bg4.getHeight() * 52 / 100);
		bg4.addChild(guide2);
		// 1.6 × 0.625 = 1, so at this size the guide, as a child of a scaled background, keeps its
		// unscaled size.
		if (Const.BASE_HEIGHT * Const.BASE_WIDTH == 983040) {
			guide1.setScale(0.625f);
			guide2.setScale(0.625f);
		}
	}

	/**
	 * 添加指路牌<br>
	 * 
	 */
	public void addGuidepost(int appType) {
		// 标题
		// 需要提供相关参考坐标
		title = new SYSprite(Textures.box_guidepost, SYZwoptexManager.getFrameRect("box/guidepost.plist", "title.png"));
		title.setPosition(px("title"), py("title"));
		layer.addChild(title);

		// 认知
		// 需要提供相关参考坐标
		know = new BoxLayer3_GuidePost(this, Textures.box_guidepost, SYZwoptexManager.getFrameRect("box/guidepost.plist", "know.png"), KNOW);
		know.setTag(know_tag);
		know.setPosition(px("know"), py("know"));
		layer.addChild(know);

		// 游戏
		game = new BoxLayer3_GuidePost(this, Textures.box_guidepost, SYZwoptexManager.getFrameRect("box/guidepost.plist", "game.png"), GAME);
		game.setTag(game_tag);
		game.setPosition(px("game"), py("game"));
		layer.addChild(game);

		// 音乐
		music = new BoxLayer3_GuidePost(this, Textures.box_guidepost, SYZwoptexManager.getFrameRect("box/guidepost.plist", "music.png"), MUSIC);
		music.setTag(music_tag);
		music.setPosition(px("music"), py("music"));
		layer.addChild(music);

		// 其它
		other = new SYSprite(Texture2DUtil.makePNG("box/building.png"));
		other.setTag(other_tag);
		other.setPosition(px("other"), py("other"));
		layer.addChild(other);

		// 下一站
		nextstation = new BoxLayer3_GuidePost(this, Textures.box_guidepost, SYZwoptexManager.getFrameRect("box/guidepost.plist", "next.png"), NEXT);
		nextstation.setTag(nextstation_tag);
		nextstation.setPosition(px("nextstation"), py("nextstation"));
		layer.addChild(nextstation);

		// 选中图片旋转
		// 需要提供相关参考坐标
		float selectY = 0;
		// The marker shares the x of the "selected" entry but takes its y from the sign of the
		// current category. An unknown appType falls back to the KNOW sign, as addAppScrollerLayer
		// does for its layers.
		if (appType == KNOW) {
			selectY = know.getPositionY();
		} else if (appType == GAME) {
			selectY = game.getPositionY();
		} else if (appType == MUSIC) {
			selectY = music.getPositionY();
		} else {
			selectY = know.getPositionY();
		}
		selected = new SYSprite(Textures.box_selected);
		selected.setPosition(px("selected"), selectY);
		// One full turn every 3 seconds, repeated without end.
		RotateBy rby = (RotateBy) RotateBy.make(3, 360).autoRelease();
		RepeatForever rf = (RepeatForever) RepeatForever.make(rby).autoRelease();
		selected.runAction(rf);
		layer.addChild(selected);

		// 添加第二组

		title2 = new SYSprite(Textures.box_guidepost2, SYZwoptexManager.getFrameRect("box/guidepost2.plist", "title.png"));
		// The second row copies the first row's layout shifted by three base widths, using the
		// guidepost2 atlas. These are plain sprites without tags, unlike the first row.
		title2.setPosition(px("title") + BASE_WIDTH * 3, py("title"));
		layer.addChild(title2);

		// 认知
		know2 = new SYSprite(Textures.box_guidepost2, SYZwoptexManager.getFrameRect("box/guidepost2.plist", "know.png"));
		know2.setPosition(px("know") + BASE_WIDTH * 3, py("know"));
		layer.addChild(know2);

		// 游戏
		game2 = new SYSprite(Textures.box_guidepost2, SYZwoptexManager.getFrameRect("box/guidepost2.plist", "game.png"));
		game2.setPosition(px("game") + BASE_WIDTH * 3, py("game"));
		layer.addChild(game2);

		// 音乐
		music2 = new SYSprite(Textures.box_guidepost2, SYZwoptexManager.getFrameRect("box/guidepost2.plist", "music.png"));
		music2.setPosition(px("music") + BASE_WIDTH * 3, py("music"));
		layer.addChild(music2);

		// 其它
		other2 = new SYSprite(Texture2DUtil.makePNG("box/building.png"));
		other2.setPosition(px("other") + BASE_WIDTH * 3, py("other"));
		layer.addChild(other2);

		// 下一站
		nextstation2 = new SYSprite(Textures.box_guidepost2, SYZwoptexManager.getFrameRect("box/guidepost2.plist", "next.png"));
		nextstation2.setPosition(px("nextstation") + BASE_WIDTH * 3, py("nextstation"));
		layer.addChild(nextstation2);

	}

	/**
	 * 关于<br>
	 * 
	 */
	public void addAboutBtn(int appType) {
		// Placed at the "about" coordinates and tagged so it can be found among the layer's
		// children.
		about = new BoxLayer3_About(Textures.box_about, px("about"), py("about"));
		about.setTag(about_tag);

		layer.addChild(about);
	}

	public void addDownloadAllBtn() {
		// 一键安装所有的应用
		downloadAll = new BoxLayer3_AppInfo_DownloadAll(Textures.box_download_all2, px("download_all"), py("download_all"));
		downloadAll.setTag(downloadall_tag);

		layer.addChild(downloadAll, 10);
	}

	public void addbabyMall() {
		// 1秒后显示商城
		layer.scheduleOnce(new TargetSelector(this, "showBabyMall(float)", new Object[] { 0.0f }), 1.0f);
	}

	public void showBabyMall(float t) {
		// 商城地址
		String mallUrl = SharedPreUtil.getValue("show_baby_mall_url_" + DataBaseBo.getLanguage());

		// The mall node is always added to the layer, but starts hidden.
		Texture2D texture2D = Texture2DUtil.makePNG_Temp("box/babymall.png");
		BoxLayer3_BabyMall mall = new BoxLayer3_BabyMall(texture2D, mallUrl);
		mall.setTag(babymall_tag);
		mall.setVisible(false);

		layer.addChild(mall);
		String showBabyMall = SharedPreUtil.getValue("show_baby_mall_" + DataBaseBo.getLanguage());

		// 判断是否显示商城按钮
		if ("0".equals(showBabyMall)) {
			mall.setVisible(true);
		}
	}

	/**
	 * 分享<br>
	 * 
	 */
	public void addShareBtn() {
		share = new BoxLayer3_Share(Textures.box_share, px("share"), py("share"));
		share.setTag(share_tag);
		// Added hidden. Nothing in this class makes it visible again.
		share.setVisible(false);
		layer.addChild(share);
	}

	/**
	 * 导游
	 * 
	 */
	public void addGoImage() {
		// 需要提供参考坐标位置
		goself = new BoxLayer3_GoSelf(px("goself"), py("goself"));
		goself.setTag(goself_tag);
		layer.addChild(goself);
	}

	/**
	 * 增加滚动载体层
	 * 
	 */
	public void addAppScrollerLayer(int type) {
		// 需要提供相关参考坐标
		float x = px("AppScollerLayer");
		float y = py("AppScollerLayer");
		// "contentsize" supplies width then height, and the first value of "rightmargin" is passed
		// as the margin. The lookups must return at least two and one values, or get throws.
		List<Float> list1 = paction("AppScollerLayer", "contentsize");
		List<Float> list2 = paction("AppScollerLayer", "rightmargin");
		// All three layers share the same transparent colour and geometry and differ only in
		// category, so they sit on top of each other.
		slayer_know = new BoxLayer3_AppScrollerLayer(WYColor4B.make(0, 0, 0, 0), KNOW, x, y, list1.get(0), list1.get(1), list2.get(0));
		slayer_know.setTag(know_layer_tag);
		layer.addChild(slayer_know, 10);

		slayer_game = new BoxLayer3_AppScrollerLayer(WYColor4B.make(0, 0, 0, 0), GAME, x, y, list1.get(0), list1.get(1), list2.get(0));
		slayer_game.setTag(game_layer_tag);
		layer.addChild(slayer_game, 10);

		slayer_music = new BoxLayer3_AppScrollerLayer(WYColor4B.make(0, 0, 0, 0), MUSIC, x, y, list1.get(0), list1.get(1), list2.get(0));
		slayer_music.setTag(music_layer_tag);
		layer.addChild(slayer_music, 10);

		// 根据推广位首先显示谁的数据
		switch (type) {
		// 认知
		case KNOW:
			slayer_know.setScaleY(1.0f);
			slayer_game.setScaleY(0.0f);
			slayer_music.setScaleY(0.0f);
			break;
		// 游戏
		case GAME:
			slayer_know.setScaleY(0.0f);
			slayer_game.setScaleY(1.0f);
			slayer_music.setScaleY(0.0f);
			break;
		// 音乐
		case MUSIC:
			slayer_know.setScaleY(0.0f);
			slayer_game.setScaleY(0.0f);
			slayer_music.setScaleY(1.0f);
			break;
		default:
			slayer_know.setScaleY(1.0f);
			slayer_game.setScaleY(0.0f);
			slayer_music.setScaleY(0.0f);
			break;
		}
	}

	/**
	 * App是否安装<br>
	 * 
	 * @param packageName
	 */
	public static boolean checkInstallApp(String packageName) {
		// Static because it uses only the Director's Android context, not this object's state.
		boolean b = false;

		// 获取上下文对象
		Context context = Director.getInstance().getContext();

		PackageInfo pi = null;
		try {
			// A package unknown to PackageManager throws NameNotFoundException. The exception is
			// printed and pi stays null, so the result is false.
			pi = context.getPackageManager().getPackageInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		if (pi != null) {
			b = true;
		}

		return b;
	}

	/**
	 * Counts the not-installed apps per category and shows a badge for each non-zero count. For
	 * example, two uninstalled KNOW apps plus one installed GAME app show "2" on the know badge
	 * and hide the game badge.
	 */
	public void showNotInstallIcon() {
		// 当前App没有安装的数量
		int know = 0;
		int game = 0;
		int music = 0;
		int other = 0;

		// 获取应用列表
		List<AppVo> list = DataBaseBo.getAppList2(0);

		if (list != null && list.size() > 0) {
			for (AppVo appInfo : list) {
				// Each entry costs one package-manager query, and each app that is not installed
				// logs a stack trace.
				if (!checkInstallApp(appInfo.getAppKey())) {
					// The category is compared as a string against the integer constants. An app
					// whose type matches none of the four is not counted anywhere.
					if (String.valueOf(KNOW).equals(appInfo.getAppType2())) {
						know++;
					} else if (String.valueOf(GAME).equals(appInfo.getAppType2())) {
						game++;
					} else if (String.valueOf(MUSIC).equals(appInfo.getAppType2())) {
						music++;
					} else if (String.valueOf(OTHER).equals(appInfo.getAppType2())) {
						other++;
					}
				}
			}
		}
		// know
		knowsLabel = BoxLayer3_CountLabel.make(px("knowLabel"), py("knowLabel"), know);
		layer.addChild(knowsLabel);

		// game
		gamesLabel = BoxLayer3_CountLabel.make(px("gameLabel"), py("gameLabel"), game);
		layer.addChild(gamesLabel);

		// music
		musicsLabel = BoxLayer3_CountLabel.make(px("musicLabel"), py("musicLabel"), music);
		layer.addChild(musicsLabel);

		// other
		otherLabel = BoxLayer3_CountLabel.make(px("otherLabel"), py("otherLabel"), other);
		// The other badge is hidden straight away, whatever its count, and nothing here shows it
		// again.
		otherLabel.setVisible(false);
		layer.addChild(otherLabel);

		// A count of zero hides its badge, but the label is still created and added, so its field
		// is never null after this method.
		if (know <= 0) {
			knowsLabel.setVisible(false);
		}
		if (game <= 0) {
			gamesLabel.setVisible(false);
		}
		if (music <= 0) {
			musicsLabel.setVisible(false);
		}
		if (other <= 0) {
			otherLabel.setVisible(false);
		}
	}

}
