/*
 * Holds constants shared by the box screens: check intervals in milliseconds, server and SD-card
 * paths built from DataBaseBo.getLanguage(), and integer codes. KNOW and NEXT go to BoxLayer3's
 * about button and guidepost, and KNOW2 and NEXT2 go to BoxLayer32's. Interface fields are
 * initialized once, when BoxConst is first used, so the language and the SD path are fixed from
 * then on.
 */
package com.ralbetec.jalnoren.box;

import com.ralbetec.jalnoren.base.util.SDCardUtil;
import com.ralbetec.jalnoren.box.bo.DataBaseBo;

import java.util.Locale;

public interface BoxConst {
	/**
	 * 1000*60*60*24 = 86,400,000 ms.
	 */
	public final static long CHECK_UPDATE_INTEVAL = 1000 * 60 * 60 * 24;//检查更新间隔，24小时,1000 * 60 * 60 * 24
	/**
	 * 1000*60*60*24*3 = 259,200,000 ms.
	 */
	public final static long CHECK_SINGLE_UPDATE_INTEVAL = 1000 * 60 * 60 * 24 * 3;//检查单个app更新间隔
	/**
	 * 1000*60*60*8 = 28,800,000 ms.
	 */
	public final static long CHECK_AD_UPDATE_INTEVAL = 1000 * 60 * 60 * 8;//检查AD更新间隔，8小时
	public final static long CHECK_SDCARD_RECORD_DATA_INTEVAL = -813934592;//检查SDCARD数据包记录间隔
	public final static long CHECK_START_ANIMATE_INTEVAL = 1000 * 60 * 60 * 24;//检查盒子开机动画间隔，24小时,1000 * 60 * 60 * 24
	/**
	 * Three days, 259,200,000 ms.
	 */
	public final static long CHECK_UPLOAD_APP_DATA_INTEVAL = 1000 * 60 * 60 * 24 * 3;//数据上传间隔


	/**
	 * Read from the default Locale only once, so later locale changes are not reflected here.
	 */
	public final static String language = Locale.getDefault().getLanguage(); // 取系统语言环境使用的是哪种语言
	public final static String country = Locale.getDefault().getCountry();
	/**
	 * Every server prefix below embeds the language from DataBaseBo.getLanguage(), evaluated once
	 * at interface initialization.
	 */
	public final static String HOST_PRE = "http://app-" + (DataBaseBo.getLanguage()) + ".toybox.example/";

	public final static String HOST = HOST_PRE +"api/";
	public final static String HOST_IMG = HOST_PRE +"img/" +DataBaseBo.getLanguage() +"/";
	public final static String HOST_AD = HOST_PRE +"img/ad/";
	public final static String HOST_IMG_1280 = HOST_PRE +"img/1280_768/" + DataBaseBo.getLanguage() + "/";
	public final static String HOST_APK = HOST_PRE +"app/";
	/**
	 * The upload address is built on its own rather than from HOST_PRE.
	 */
	public static final String HOST_DATA_UPLOAD = "http://app-"+ DataBaseBo.getLanguage() +".data.toybox.example/api.php?s=Data";
	
	/**
	 * The SD-card image folders are split per language under a root folder named after the
	 * package. The apk and root folders are shared by all languages.
	 */
	public final static String SDCARD_IMG_PATH  = SDCardUtil.getSDPATH() + "/com.ralbetec.jalnoren/"+DataBaseBo.getLanguage()+"/";
	public final static String SDCARD_IMG_1280_PATH  = SDCardUtil.getSDPATH() + "/com.ralbetec.jalnoren/1280_768/"+DataBaseBo.getLanguage()+"/";
	public final static String SDCARD_APK_PATH = SDCardUtil.getSDPATH() + "/com.ralbetec.jalnoren/apk/";
	public final static String SDCARD_ROOT_PATH = SDCardUtil.getSDPATH() + "/com.ralbetec.jalnoren/";
	
	public final static int KNOW = 2;
	public final static int OTHER = 5;
	public final static int NEXT = 6;
	
	/**
	 * A second set of codes, of which BoxLayer32 uses KNOW2 and NEXT2.
	 */
	public final static int KNOW2 = 7;
	public final static int GAME2 = 8;
	public final static int MUSIC2 = 9;
	public final static int OTHER2 = 10;
	public final static int NEXT2 = 11;
	public final static int GAME = 3;
	public final static int MUSIC = 4;
	
	
	
}
