/*
 * Loads the textures and sound effects for each screen layer of the box UI into public static
 * fields that the layers then read directly. Each loadX method fills one group of fields from
 * asset paths through Texture2DUtil and preloads its sound effects through AudioManager. Several
 * methods briefly switch the shared Const.PIX to "800_480" around specific loads and then set it
 * back to Const.BASE_WIDTH + "_" + Const.BASE_HEIGHT. Which files are chosen depends on a saved
 * season preference, the device language and the current hour. unloadBoxRestLayer releases through
 * TextureManager what loadBoxRestLayer loaded.
 */
package com.ralbetec.jalnoren.box;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.util.DateUtil;
import com.ralbetec.jalnoren.base.util.LanguageUtil;
import com.ralbetec.jalnoren.base.util.SharedPreUtil;
import com.ralbetec.jalnoren.base.util.Texture2DUtil;
import com.ralbetec.jalnoren.box.bo.DataBaseBo;
import com.ralbetec.jalnoren.box.bo.RestBo;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.opengl.TextureManager;
import com.wiyun.engine.sound.AudioManager;

import java.util.Random;

import org.apache.commons.lang.StringUtils;

/**
 * Has no instance state, so calling a loader again replaces the shared references that every
 * reader sees.
 */
public class BoxTextures {
	// -----------------层1----------------
	public static Texture2D box_layer1;

	/**
	 * Loads the single welcome image and changes neither Const.PIX nor any audio.
	 */
	public static void loadBoxLayer1() {
		box_layer1 = Texture2DUtil.makePNG("box/welcome.png");
	}

	// -----------------层2----------------
	public static Texture2D box_jalnoren_1;
	/**
	 * Together with box_jalnoren_1, these forty-one fields hold the frames box/start/1.jpg through
	 * 41.jpg; each field's number matches its file number.
	 */
	public static Texture2D box_jalnoren_2;
	public static Texture2D box_jalnoren_3;
	public static Texture2D box_jalnoren_4;
	public static Texture2D box_jalnoren_5;
	public static Texture2D box_jalnoren_6;
	public static Texture2D box_jalnoren_7;
	public static Texture2D box_jalnoren_8;
	public static Texture2D box_jalnoren_9;
	public static Texture2D box_jalnoren_10;
	public static Texture2D box_jalnoren_11;
	public static Texture2D box_jalnoren_12;
	public static Texture2D box_jalnoren_13;
	public static Texture2D box_jalnoren_14;
	public static Texture2D box_jalnoren_15;
	public static Texture2D box_jalnoren_16;
	public static Texture2D box_jalnoren_17;
	public static Texture2D box_jalnoren_18;
	public static Texture2D box_jalnoren_19;
	public static Texture2D box_jalnoren_20;
	public static Texture2D box_jalnoren_21;
	public static Texture2D box_jalnoren_22;
	public static Texture2D box_jalnoren_23;
	public static Texture2D box_jalnoren_24;
	public static Texture2D box_jalnoren_25;
	public static Texture2D box_jalnoren_26;
	public static Texture2D box_jalnoren_27;
	public static Texture2D box_jalnoren_28;
	public static Texture2D box_jalnoren_29;
	public static Texture2D box_jalnoren_30;
	public static Texture2D box_jalnoren_31;
	public static Texture2D box_jalnoren_32;
	public static Texture2D box_jalnoren_33;
	public static Texture2D box_jalnoren_34;
	public static Texture2D box_jalnoren_35;
	public static Texture2D box_jalnoren_36;
	public static Texture2D box_jalnoren_37;
	public static Texture2D box_jalnoren_38;
	public static Texture2D box_jalnoren_39;
	public static Texture2D box_jalnoren_40;
	public static Texture2D box_jalnoren_41;

	/**
	 * Loads all forty-one frames as JPG rather than PNG, then preloads one language-dependent
	 * voice effect and two shared jump effects.
	 */
	public static void loadBoxLayer2() {
		// The frames are made while Const.PIX reads "800_480"; the value is restored only after
		// the last frame, so all forty-one are loaded under the same setting.
		Const.PIX = "800_480";
		box_jalnoren_1 = Texture2DUtil.makeJPG("box/start/1.jpg");
		box_jalnoren_2 = Texture2DUtil.makeJPG("box/start/2.jpg");
		box_jalnoren_3 = Texture2DUtil.makeJPG("box/start/3.jpg");
		box_jalnoren_4 = Texture2DUtil.makeJPG("box/start/4.jpg");
		box_jalnoren_5 = Texture2DUtil.makeJPG("box/start/5.jpg");
		box_jalnoren_6 = Texture2DUtil.makeJPG("box/start/6.jpg");
		box_jalnoren_7 = Texture2DUtil.makeJPG("box/start/7.jpg");
		box_jalnoren_8 = Texture2DUtil.makeJPG("box/start/8.jpg");
		box_jalnoren_9 = Texture2DUtil.makeJPG("box/start/9.jpg");
		box_jalnoren_10 = Texture2DUtil.makeJPG("box/start/10.jpg");
		box_jalnoren_11 = Texture2DUtil.makeJPG("box/start/11.jpg");
		box_jalnoren_12 = Texture2DUtil.makeJPG("box/start/12.jpg");
		box_jalnoren_13 = Texture2DUtil.makeJPG("box/start/13.jpg");
		box_jalnoren_14 = Texture2DUtil.makeJPG("box/start/14.jpg");
		box_jalnoren_15 = Texture2DUtil.makeJPG("box/start/15.jpg");
		box_jalnoren_16 = Texture2DUtil.makeJPG("box/start/16.jpg");
		box_jalnoren_17 = Texture2DUtil.makeJPG("box/start/17.jpg");
		box_jalnoren_18 = Texture2DUtil.makeJPG("box/start/18.jpg");
		box_jalnoren_19 = Texture2DUtil.makeJPG("box/start/19.jpg");
		box_jalnoren_20 = Texture2DUtil.makeJPG("box/start/20.jpg");
		box_jalnoren_21 = Texture2DUtil.makeJPG("box/start/21.jpg");
		box_jalnoren_22 = Texture2DUtil.makeJPG("box/start/22.jpg");
		box_jalnoren_23 = Texture2DUtil.makeJPG("box/start/23.jpg");
		box_jalnoren_24 = Texture2DUtil.makeJPG("box/start/24.jpg");
		box_jalnoren_25 = Texture2DUtil.makeJPG("box/start/25.jpg");
		box_jalnoren_26 = Texture2DUtil.makeJPG("box/start/26.jpg");
		box_jalnoren_27 = Texture2DUtil.makeJPG("box/start/27.jpg");
		box_jalnoren_28 = Texture2DUtil.makeJPG("box/start/28.jpg");
		box_jalnoren_29 = Texture2DUtil.makeJPG("box/start/29.jpg");
		box_jalnoren_30 = Texture2DUtil.makeJPG("box/start/30.jpg");
		box_jalnoren_31 = Texture2DUtil.makeJPG("box/start/31.jpg");
		box_jalnoren_32 = Texture2DUtil.makeJPG("box/start/32.jpg");
		box_jalnoren_33 = Texture2DUtil.makeJPG("box/start/33.jpg");
		box_jalnoren_34 = Texture2DUtil.makeJPG("box/start/34.jpg");
		box_jalnoren_35 = Texture2DUtil.makeJPG("box/start/35.jpg");
		box_jalnoren_36 = Texture2DUtil.makeJPG("box/start/36.jpg");
		box_jalnoren_37 = Texture2DUtil.makeJPG("box/start/37.jpg");
		box_jalnoren_38 = Texture2DUtil.makeJPG("box/start/38.jpg");
		box_jalnoren_39 = Texture2DUtil.makeJPG("box/start/39.jpg");
		box_jalnoren_40 = Texture2DUtil.makeJPG("box/start/40.jpg");
		box_jalnoren_41 = Texture2DUtil.makeJPG("box/start/41.jpg");
		// Restores the base-resolution value so later loaders see it again, including ones in
		// other methods of this class that do not set Const.PIX themselves.
		Const.PIX = Const.BASE_WIDTH + "_" + Const.BASE_HEIGHT;

		// A Chinese locale gets the raw-zh voice; every other locale falls back to the default raw
		// folder.
		if (LanguageUtil.isChinese()) {
			AudioManager.preloadEffect("box_music/raw-zh/box_jalnoren.ogg");
		} else {
			AudioManager.preloadEffect("box_music/raw/box_jalnoren.ogg");
		}
		// The jump effects have a single version and are preloaded whatever the language.
		AudioManager.preloadEffect("box_music/raw/box_jump1.ogg");
		AudioManager.preloadEffect("box_music/raw/box_jump2.ogg");
	}

	// --------------层3----------------
	public static Texture2D box_bg1;
	/**
	 * box_bg1 through box_guide come from one season folder chosen in loadBoxLayer3; the fields
	 * from box_selected on are shared by all seasons, although a few of them are declared among
	 * the seasonal ones.
	 */
	public static Texture2D box_bg2;
	public static Texture2D box_bird1;
	public static Texture2D box_bird2;
	public static Texture2D box_panda1;
	public static Texture2D box_panda2;
	public static Texture2D box_panda3;
	public static Texture2D box_panda4;
	public static Texture2D box_panda5;
	public static Texture2D box_car1;
	public static Texture2D box_car2;
	public static Texture2D box_car3;
	public static Texture2D box_car4;
	public static Texture2D box_guide;
	public static Texture2D box_selected;
	public static Texture2D box_hand;
	public static Texture2D box_defaultlogo;
	public static Texture2D box_singleAppBg;
	public static Texture2D box_guidepost;
	public static Texture2D box_about;
	public static Texture2D box_share;
	public static Texture2D box_goself;
	public static Texture2D box_appinfobg;
	public static Texture2D box_close;
	public static Texture2D box_download;
	public static Texture2D box_download_all;
	public static Texture2D box_download_all2;
	public static Texture2D box_guidepost2;
	public static Texture2D box_countLable;
	public static Texture2D box_boxSmoke;
	public static Texture2D box_vThumb;
	public static Texture2D box_hot;

	/**
	 * Chooses a season folder from a saved preference and loads that season's sprites. It then
	 * loads the season-independent buttons and frames, and then preloads click, bird and a
	 * language-dependent voice effect.
	 */
	public static void loadBoxLayer3() {
		// The preference key joins "bg_" with the language from DataBaseBo, so each language keeps
		// its own stored season number.
		String bgNo = SharedPreUtil.getValue("bg_" + DataBaseBo.getLanguage());
		// StringUtils.isEmpty is also true for null, so a missing preference selects spring just
		// as "0" does. Values other than "0" to "3" match no branch, and the seasonal fields keep
		// whatever they held before.
		if (StringUtils.isEmpty(bgNo) || "0".equals(bgNo)) {
			// 春
			Const.PIX = "800_480";
			// Only the two backgrounds are made under "800_480"; the birds, pandas, cars and guide
			// that follow are made under the restored base value.
			box_bg1 = Texture2DUtil.makePNG("box/season/spring/bg1.png");
			box_bg2 = Texture2DUtil.makePNG("box/season/spring/bg2.png");
			Const.PIX = Const.BASE_WIDTH + "_" + Const.BASE_HEIGHT;
			box_bird1 = Texture2DUtil.makePNG("box/season/spring/bird1.png");
			box_bird2 = Texture2DUtil.makePNG("box/season/spring/bird2.png");
			box_panda1 = Texture2DUtil.makePNG("box/season/spring/panda1.png");
			box_panda2 = Texture2DUtil.makePNG("box/season/spring/panda2.png");
			box_panda3 = Texture2DUtil.makePNG("box/season/spring/panda3.png");
			box_panda4 = Texture2DUtil.makePNG("box/season/spring/panda4.png");
			// box_panda5 is assigned only in the spring branch, so after any other season it still
			// holds its previous reference, or null if spring never loaded.
			box_panda5 = Texture2DUtil.makePNG("box/season/spring/panda5.png");
			box_car1 = Texture2DUtil.makePNG("box/season/spring/car1.png");
			box_car2 = Texture2DUtil.makePNG("box/season/spring/car2.png");
			box_car3 = Texture2DUtil.makePNG("box/season/spring/car3.png");
			box_car4 = Texture2DUtil.makePNG("box/season/spring/car4.png");
			box_guide = Texture2DUtil.makePNG("box/season/spring/guide.png");
		} else if ("1".equals(bgNo)) {
			// 夏
			Const.PIX = "800_480";
			box_bg1 = Texture2DUtil.makePNG("box/season/summer/bg1.png");
			box_bg2 = Texture2DUtil.makePNG("box/season/summer/bg2.png");
			Const.PIX = Const.BASE_WIDTH + "_" + Const.BASE_HEIGHT;
			box_bird1 = Texture2DUtil.makePNG("box/season/summer/bird1.png");
			box_bird2 = Texture2DUtil.makePNG("box/season/summer/bird2.png");
			// The summer and autumn sets stop at panda4, so box_panda5 is left unchanged by these
			// two branches.
			box_panda1 = Texture2DUtil.makePNG("box/season/summer/panda1.png");
			box_panda2 = Texture2DUtil.makePNG("box/season/summer/panda2.png");
			box_panda3 = Texture2DUtil.makePNG("box/season/summer/panda3.png");
			box_panda4 = Texture2DUtil.makePNG("box/season/summer/panda4.png");
			box_car1 = Texture2DUtil.makePNG("box/season/summer/car1.png");
			box_car2 = Texture2DUtil.makePNG("box/season/summer/car2.png");
			box_car3 = Texture2DUtil.makePNG("box/season/summer/car3.png");
			box_car4 = Texture2DUtil.makePNG("box/season/summer/car4.png");
			box_guide = Texture2DUtil.makePNG("box/season/summer/guide.png");
		} else if ("2".equals(bgNo)) {
			// 秋
			Const.PIX = "800_480";
			box_bg1 = Texture2DUtil.makePNG("box/season/autumn/bg1.png");
			box_bg2 = Texture2DUtil.makePNG("box/season/autumn/bg2.png");
			Const.PIX = Const.BASE_WIDTH + "_" + Const.BASE_HEIGHT;
			box_bird1 = Texture2DUtil.makePNG("box/season/autumn/bird1.png");
			box_bird2 = Texture2DUtil.makePNG("box/season/autumn/bird2.png");
			box_panda1 = Texture2DUtil.makePNG("box/season/autumn/panda1.png");
			box_panda2 = Texture2DUtil.makePNG("box/season/autumn/panda2.png");
			box_panda3 = Texture2DUtil.makePNG("box/season/autumn/panda3.png");
			box_panda4 = Texture2DUtil.makePNG("box/season/autumn/panda4.png");
			box_car1 = Texture2DUtil.makePNG("box/season/autumn/car1.png");
			box_car2 = Texture2DUtil.makePNG("box/season/autumn/car2.png");
			box_car3 = Texture2DUtil.makePNG("box/season/autumn/car3.png");
			box_car4 = Texture2DUtil.makePNG("box/season/autumn/car4.png");
			box_guide = Texture2DUtil.makePNG("box/season/autumn/guide.png");
		} else if ("3".equals(bgNo)) {
			// 冬
			Const.PIX = "800_480";
			box_bg1 = Texture2DUtil.makePNG("box/season/winter/bg1.png");
			box_bg2 = Texture2DUtil.makePNG("box/season/winter/bg2.png");
			Const.PIX = Const.BASE_WIDTH + "_" + Const.BASE_HEIGHT;
			box_bird1 = Texture2DUtil.makePNG("box/season/winter/bird1.png");
			box_bird2 = Texture2DUtil.makePNG("box/season/winter/bird2.png");
			// Winter loads only panda1 and panda2; box_panda3, box_panda4 and box_panda5 keep
			// their earlier values.
			box_panda1 = Texture2DUtil.makePNG("box/season/winter/panda1.png");
			box_panda2 = Texture2DUtil.makePNG("box/season/winter/panda2.png");
			box_car1 = Texture2DUtil.makePNG("box/season/winter/car1.png");
			box_car2 = Texture2DUtil.makePNG("box/season/winter/car2.png");
			box_car3 = Texture2DUtil.makePNG("box/season/winter/car3.png");
			box_car4 = Texture2DUtil.makePNG("box/season/winter/car4.png");
			box_guide = Texture2DUtil.makePNG("box/season/winter/guide.png");
		}

		// The two-argument makePNG pairs an image with a .plist file of the same base name, as is
		// also done for countLabel and, in later loaders, ostrich and the rest-layer pandas.
		box_guidepost = Texture2DUtil.makePNG("box/guidepost.png", "box/guidepost.plist");
		box_guidepost2 = Texture2DUtil.makePNG("box/guidepost2.png", "box/guidepost2.plist");
		box_about = Texture2DUtil.makePNG("box/about.png");
		box_share = Texture2DUtil.makePNG("box/share.png");
		box_selected = Texture2DUtil.makePNG("box/current_type_tip.png");
		box_goself = Texture2DUtil.makePNG("box/logo_frame.png");
		box_hand = Texture2DUtil.makePNG("box/hand.png");
		box_singleAppBg = Texture2DUtil.makePNG("box/singleAppBg.png");
		box_defaultlogo = Texture2DUtil.makePNG("box/defaultlogo.png");
		box_appinfobg = Texture2DUtil.makePNG("box/appinfobg.png");
		box_close = Texture2DUtil.makePNG("box/close.png");
		box_download = Texture2DUtil.makePNG("box/download.png");
		box_download_all = Texture2DUtil.makePNG("box/download_all.png");
		box_download_all2 = Texture2DUtil.makePNG("box/download_all2.png");
		box_countLable = Texture2DUtil.makePNG("box/countLabel.png", "box/countLabel.plist");
		box_boxSmoke = Texture2DUtil.makePNG("box/boxSmoke.png");
		box_vThumb = Texture2DUtil.makePNG("box/vertical_thumb.png");

		box_hot = Texture2DUtil.makePNG("box/hot.png");

		// The click and bird effects are not seasonal and are preloaded on every call.
		AudioManager.preloadEffect("box_music/raw/box_click.ogg");
		AudioManager.preloadEffect("box_music/raw/box_bird.ogg");

		// The kiki voice has Chinese, Japanese and default versions, while the jalnoren voice in
		// loadBoxLayer2 has only Chinese and default.
		if (LanguageUtil.isChinese()) {
			AudioManager.preloadEffect("box_music/raw-zh/box_kiki.ogg");
		} else if (LanguageUtil.isJanpnese()) {
			AudioManager.preloadEffect("box_music/raw-ja/box_kiki.ogg");
		} else {
			AudioManager.preloadEffect("box_music/raw/box_kiki.ogg");
		}

	}

	// --------------------------层4------------------------
	public static Texture2D box_aboutme;
	/**
	 * Textures for layer 4; box_back is also reassigned by loadBoxLayer5.
	 */
	public static Texture2D box_back;
	public static Texture2D box_feedback;
	public static Texture2D box_wiEngine;

	/**
	 * Makes four PNGs with no Const.PIX switch and no audio.
	 */
	public static void loadBoxLayer4() {
		box_aboutme = Texture2DUtil.makePNG("box/aboutme.png");
		box_back = Texture2DUtil.makePNG("box/back.png");
		box_feedback = Texture2DUtil.makePNG("box/feedback.png");

		box_wiEngine = Texture2DUtil.makePNG("box/wiEngine.png");
	}

	// -----------层5------------------
	public static Texture2D box_bg5_1;
	/**
	 * Background slices, clouds, snails and the ostrich for layer 5. box_bg5_22 is a separate
	 * image from box_bg5_2.
	 */
	public static Texture2D box_bg5_2;
	public static Texture2D box_bg5_22;
	public static Texture2D box_bg5_3;
	public static Texture2D box_bg5_4;
	public static Texture2D box_bg5_5;
	public static Texture2D box_cloud1;
	public static Texture2D box_cloud2;
	public static Texture2D box_cloud3;
	public static Texture2D box_snail1;
	public static Texture2D box_snail2;
	public static Texture2D box_hotapp;
	public static Texture2D box_ostrich;

	/**
	 * Loads every layer-5 texture under the current Const.PIX value, which this method never
	 * changes.
	 */
	public static void loadBoxLayer5() {
		box_bg5_1 = Texture2DUtil.makePNG("box/bg5_1.png");
		box_bg5_2 = Texture2DUtil.makePNG("box/bg5_2.png");
		box_bg5_22 = Texture2DUtil.makePNG("box/bg5_22.png");
		box_bg5_3 = Texture2DUtil.makePNG("box/bg5_3.png");
		box_bg5_4 = Texture2DUtil.makePNG("box/bg5_4.png");
		box_bg5_5 = Texture2DUtil.makePNG("box/bg5_5.png");
		box_cloud1 = Texture2DUtil.makePNG("box/cloud1.png");
		box_cloud2 = Texture2DUtil.makePNG("box/cloud2.png");
		box_cloud3 = Texture2DUtil.makePNG("box/cloud3.png");
		box_snail1 = Texture2DUtil.makePNG("box/snail1.png");
		box_snail2 = Texture2DUtil.makePNG("box/snail2.png");
		box_ostrich = Texture2DUtil.makePNG("box/ostrich.png", "box/ostrich.plist");
		// Reassigns box_back from the same file that loadBoxLayer4 uses, so whichever of the two
		// methods ran last owns the field's reference.
		box_back = Texture2DUtil.makePNG("box/back.png");
		box_hotapp = Texture2DUtil.makePNG("box/hotapp.png");

	}

	// -----------------------计时层-----------------------
	public static Texture2D box_rest_back;
	/**
	 * Rest-layer textures. Which of them are set depends on RestBo.unlockEnabled, the language and
	 * whether the current hour counts as night or day.
	 */
	public static Texture2D box_rest_bg;
	public static Texture2D box_rest_panda;
	public static Texture2D box_rest_band;
	public static Texture2D box_rest_panda2;
	public static Texture2D box_rest_item;
	public static Texture2D box_rest_star1;
	public static Texture2D box_rest_star2;
	public static Texture2D box_rest_title;

	/**
	 * These six are assigned only while RestBo.unlockEnabled is true, and unloadBoxRestLayer frees
	 * them under the same check.
	 */
	public static Texture2D box_rest_unlock1;
	public static Texture2D box_rest_unlock2;
	public static Texture2D box_rest_unlock_bg;
	public static Texture2D box_rest_unlock_num;
	public static Texture2D box_rest_unlock_word;
	public static Texture2D box_rest_unlock_close;

	/**
	 * Picks a random click count when unlocking is on, reads the current hour, and loads the rest
	 * screen. It loads a language-specific title and a night or day scene.
	 */
	public static void loadBoxRestLayer() {
		if (RestBo.unlockEnabled) {
			Random rand = new Random();
			// nextInt(5) yields 0 to 4, so the stored count is 3 to 7; for example, a draw of 2
			// stores 5.
			RestBo.unlock_click = rand.nextInt(5) + 3;
			box_rest_unlock1 = Texture2DUtil.makePNG("box/unlock/lock1.png");
			box_rest_unlock2 = Texture2DUtil.makePNG("box/unlock/lock2.png");
			box_rest_unlock_bg = Texture2DUtil.makePNG("box/unlock/bg.png");
			// The digit image is chosen by the stored count, so a count of 5 loads
			// box/unlock/num5.png; only num3 through num7 can be requested.
			box_rest_unlock_num = Texture2DUtil.makePNG("box/unlock/num" + RestBo.unlock_click + ".png");
			box_rest_unlock_word = Texture2DUtil.makePNG("box/unlock/word.png");
			box_rest_unlock_close = Texture2DUtil.makePNG("box/unlock/close.png");
		}

		// The hour comes from a formatted date string parsed as a long, and Long.parseLong throws
		// NumberFormatException if that string is not a plain number.
		long hour = Long.parseLong(DateUtil.getFormatDate("HH"));
		box_rest_back = Texture2DUtil.makePNG("box/rest/back.png");

		// 语系
		if (LanguageUtil.isChinese()) {
			// Three title variants follow the same Chinese, Japanese and default split as the kiki
			// voice.
			box_rest_title = Texture2DUtil.makePNG("box/rest/rest_title_zh.png");
		} else if (LanguageUtil.isJanpnese()) {
			box_rest_title = Texture2DUtil.makePNG("box/rest/rest_title_ja.png");
		} else {
			box_rest_title = Texture2DUtil.makePNG("box/rest/rest_title_en.png");
		}

		// The band image is loaded in both the night and the day case.
		box_rest_band = Texture2DUtil.makePNG("box/rest/rest_band.png");
		// Night covers hours 0 to 7 and 18 to 23, and day covers 8 to 17. For example, 18 selects
		// the night set and 8 selects the day set.
		if ((hour >= 0 && hour <= 7) || (hour >= 18 && hour <= 23)) {
			// 夜晚
			box_rest_bg = Texture2DUtil.makePNG("box/rest/night_bg.png");
			// The night set fills panda, item and both stars but leaves box_rest_panda2 untouched.
			box_rest_panda = Texture2DUtil.makePNG("box/rest/panda.png", "box/rest/panda.plist");
			box_rest_item = Texture2DUtil.makePNG("box/rest/night_item.png", "box/rest/night_item.plist");
			box_rest_star1 = Texture2DUtil.makePNG("box/rest/star1.png");
			box_rest_star2 = Texture2DUtil.makePNG("box/rest/star2.png");
		} else {
			// 白天
			box_rest_bg = Texture2DUtil.makePNG("box/rest/day_bg.png");
			// Only the two day pandas are made under "800_480". The day background above uses the
			// base value, and the day branch assigns neither the item nor the stars.
			Const.PIX = "800_480";
			box_rest_panda = Texture2DUtil.makePNG("box/rest/day_panda1.png", "box/rest/day_panda1.plist");
			box_rest_panda2 = Texture2DUtil.makePNG("box/rest/day_panda2.png", "box/rest/day_panda2.plist");
			Const.PIX = Const.BASE_WIDTH + "_" + Const.BASE_HEIGHT;
		}
	}

	// -------------------loading----------
	public static Texture2D loadingbg;
	/**
	 * Loading-screen textures: a background, two car images and three loading images, all made
	 * under the current Const.PIX value.
	 */
	public static Texture2D car1;
	public static Texture2D car2;
	public static Texture2D loading1;
	public static Texture2D loading;
	public static Texture2D loading2;

	/**
	 * Makes the six loading images with no Const.PIX switch and no audio.
	 */
	public static void loadLoading() {
		loadingbg = Texture2DUtil.makePNG("box/loading/bg.png");
		car1 = Texture2DUtil.makePNG("box/loading/car1.png");
		car2 = Texture2DUtil.makePNG("box/loading/car2.png");
		loading1 = Texture2DUtil.makePNG("box/loading/loading1.png");
		loading = Texture2DUtil.makePNG("box/loading/loading.png");
		loading2 = Texture2DUtil.makePNG("box/loading/loading2.png");
	}

	// -----------------卸载计时层------------
	public static void unloadBoxRestLayer() {
		// Frees the rest-layer textures through the engine's shared TextureManager instance. The
		// fields themselves are not set to null, so they keep their references after removal.
		TextureManager tm = TextureManager.getInstance();
		// These four are assigned in every branch of loadBoxRestLayer and are removed without a
		// null check.
		tm.removeTexture(box_rest_back, true);
		tm.removeTexture(box_rest_bg, true);
		tm.removeTexture(box_rest_panda, true);
		tm.removeTexture(box_rest_band, true);
		// Relies on RestBo.unlockEnabled having the same value as when loadBoxRestLayer ran,
		// because that flag alone decided whether the six unlock textures were made.
		if (RestBo.unlockEnabled) {
			tm.removeTexture(box_rest_unlock1, true);
			tm.removeTexture(box_rest_unlock2, true);
			tm.removeTexture(box_rest_unlock_bg, true);
			tm.removeTexture(box_rest_unlock_num, true);
			tm.removeTexture(box_rest_unlock_word, true);
			tm.removeTexture(box_rest_unlock_close, true);
		}
		// The remaining fields are set only in the day or the night branch, so each is checked for
		// null before removal. Since fields are never cleared, a field loaded by any earlier call
		// is still non-null here.
		if (box_rest_panda2 != null)
			tm.removeTexture(box_rest_panda2,true);
		if (box_rest_item != null)
			tm.removeTexture(box_rest_item,true);
		if (box_rest_star1 != null)
			tm.removeTexture(box_rest_star1,true);
		if (box_rest_star2 != null)
			tm.removeTexture(box_rest_star2,true);
		// box_rest_title is assigned on every run of loadBoxRestLayer, so it is null only if that
		// method has never run.
		if (box_rest_title != null)
			tm.removeTexture(box_rest_title,true);
	}
}
