/*
 * Fetches advertising and promotion settings from the server, caches them in shared preferences
 * and downloads car ad images to the SD card. checkADUpdate throttles this with a stored timestamp
 * and runs five steps in order on one background thread. Each step calls a getServer* method that
 * returns an empty string when the request fails, and skips its update on empty data. Most stored
 * keys end with a language code, so each language keeps its own values.
 */
package com.ralbetec.jalnoren.box.bo;

import android.app.Activity;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.util.DateUtil;
import com.ralbetec.jalnoren.base.util.NetUtil;
import com.ralbetec.jalnoren.base.util.SDCardUtil;
import com.ralbetec.jalnoren.base.util.SharedPreUtil;
import com.wiyun.engine.nodes.Director;

import java.io.File;
import java.io.IOException;

import org.apache.commons.lang.StringUtils;
import org.apache.http.client.ClientProtocolException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdBo extends BoxBo{

	public void checkADUpdate(){

		final Activity act = (Activity)Director.getInstance().getContext();
		//判断更新时间
		long ad_lastUpdateTime = SharedPreUtil.getValueLong(act, "ad_lastUpdateTime");
		// A zero value means no check was ever recorded. Otherwise the check runs once the stored
		// time plus CHECK_AD_UPDATE_INTEVAL, compared in milliseconds, is in the past.
		if(ad_lastUpdateTime == 0 
				|| ad_lastUpdateTime+CHECK_AD_UPDATE_INTEVAL < System.currentTimeMillis()){
	    	
	    	// The timestamp is saved before the thread starts, so a failed or slow fetch still
	    	// waits a full interval before the next try.
	    	SharedPreUtil.setValue(act, "ad_lastUpdateTime", System.currentTimeMillis());
	    	
	    	// The steps run one after another on this thread, each blocking on its own request, so
	    	// a slow server delays the later steps but not the caller.
	    	new Thread(){
	    		public void run(){
	    	    	//判断ad
	    	    	addAdData(act);
	    	    	//热门推荐
	    	    	addAppHotLogo();
	    	    	//添加汽车动画广告
	    	    	addCarMovingAd();
	    	    	//添加汽车广告
	    	    	addCarAd();
	    	    	//添加宝宝商城配置
	    	    	addBabyMall();
	    		}
	    	}.start();    	
	 	}
	}
	
	/**
	 * 添加广告数据
	 * @param act
	 */
	private void addAdData(Activity act){

		String serverdata = getServerAdNo();
		if(StringUtils.isNotEmpty(serverdata)){
			
			try {
				
				// Each array entry describes one language, and its values go under keys ending in
				// that language code. A missing field or wrong type throws JSONException, which
				// ends the loop; earlier entries stay stored and the current one is partly
				// written.
				JSONArray ads =  new JSONArray(serverdata);
				for(int i=0;i<ads.length();i++){
					
					JSONObject ad = ads.getJSONObject(i);
					//更新当前语言背景图片编号
					String lang = ad.getString("lang");
					String bgNo = ad.getString("bg_no");
					SharedPreUtil.setValue(act,"bg_"+lang, bgNo);
					//更新下当前语言的广告词
					String adWord = ad.getString("ad_word");
					SharedPreUtil.setValue(act,"ad_word_"+lang, adWord);
					//更新下当前语言的广告词url
					String adWordUrl = ad.getString("ad_word_url");
					SharedPreUtil.setValue(act,"ad_word_url_"+lang, adWordUrl);
					//更新下当前语言的盒子广告
					int box_ad = ad.getInt("box_ad");
					SharedPreUtil.setValue(act,"box_ad_"+lang, box_ad);
					//更新下当前语言的游戏广告
					int game_ad = ad.getInt("game_ad");
					SharedPreUtil.setValue(act,"game_ad_"+lang, game_ad);
					//更新下当前语言的支持离线
					int support_offline = ad.getInt("support_offline");
					SharedPreUtil.setValue(act,"support_offline_"+lang, support_offline);
					
					
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	
	/**
	 * 添加首页热门数据
	 */
	private void addAppHotLogo(){
		
		String hotappData = getServerHotApp();
		if(StringUtils.isNotEmpty(hotappData)){
			
			try {
				
				JSONArray hotapps =  new JSONArray(hotappData);
				for(int i=0;i<hotapps.length();i++){
					
					JSONObject hotapp = hotapps.getJSONObject(i);
					//更新应用的热门标记
					String appKey = hotapp.getString("app");
					int isHot = hotapp.getInt("hot_app");
					// Only a hot_app value of exactly 1 stores true; any other number stores
					// false.
					SharedPreUtil.setValue("hot_app_"+appKey,isHot == 1);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}		
	}
	
	
	/**
	 * 添加汽车移动广告
	 */
	private void addCarMovingAd(){

		String carAdData = getServerCarAd();

		String carAdImgServer = "";
		String carAdImgUrl = "";
		String carAdImgLocal = SharedPreUtil.getValue("car_ad_img_" + DataBaseBo.getLanguage());
		if(StringUtils.isNotEmpty(carAdData)){

			try {
				
				JSONObject carAdDataTmp =  new JSONObject(carAdData);
				// The 1280-wide layout takes the ad_img_b image, and any other base width takes
				// ad_img_s.
				if(Const.BASE_WIDTH == 1280){

					carAdImgServer = carAdDataTmp.getString("ad_img_b");
				}else{

					carAdImgServer = carAdDataTmp.getString("ad_img_s");
				}
				carAdImgUrl = carAdDataTmp.getString("ad_url");
				
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		//下载广告图片
		if(StringUtils.isNotEmpty(carAdImgServer)){

			// Dropping the resolution folder forms the local file name. For example,
			// ads/1280_768/car.png is stored as ads/car.png, while the download still uses the
			// full server path.
			String carAdImgServerRemovePix = 
					carAdImgServer
						.replace("/1280_768", "")
						.replace("/800_480", "");
			//存储广告跳转URL
			SharedPreUtil.setValue("car_ad_img_url_" + DataBaseBo.getLanguage(),carAdImgUrl);
			// The click URL above is saved even when no download follows. The image name is
			// recorded and fetched only when its canonical path lies within SDCARD_IMG_PATH and
			// differs from the name already stored for this language.
			if(isInsideImgPath(carAdImgServerRemovePix)
					&& (StringUtils.isEmpty(carAdImgLocal)
					||!carAdImgLocal.equals(carAdImgServerRemovePix))
			){

				// The new name is stored before the file is checked or downloaded. An existing
				// file with that name is reused without downloading again.
				SharedPreUtil.setValue("car_ad_img_" + DataBaseBo.getLanguage(),carAdImgServerRemovePix);
				if(!(new File(SDCARD_IMG_PATH + carAdImgServerRemovePix)).exists()){

					//先创建空文件，再下载图片
					File carAdFile = SDCardUtil.createFile2SDCard(
							SDCARD_IMG_PATH, 
							carAdImgServerRemovePix);
					// If createFile2SDCard returns null, the download is skipped.
					if(carAdFile != null){

						NetUtil.downloadFile(HOST_PRE + carAdImgServer, carAdFile);
					}
				}
			}
		}
	}
	
	/**
	 * 添加汽车广告
	 */
	private void addCarAd(){
		
		// Follows the same flow as addCarMovingAd, but uses the second car ad endpoint and the
		// car_ad2 preference keys, so the two ads are cached separately.
		String carAdData = getServerCarAd2();

		String carAdImgServer = "";
		String carAdImgUrl = "";
		String carAdImgLocal = SharedPreUtil.getValue("car_ad2_img_" + DataBaseBo.getLanguage());
		if(StringUtils.isNotEmpty(carAdData)){

			try {
				
				JSONObject carAdDataTmp =  new JSONObject(carAdData);
				if(Const.BASE_WIDTH == 1280){

					carAdImgServer = carAdDataTmp.getString("ad_img_b");
				}else{

					carAdImgServer = carAdDataTmp.getString("ad_img_s");
				}
				carAdImgUrl = carAdDataTmp.getString("ad_url");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		//下载广告图片
		if(StringUtils.isNotEmpty(carAdImgServer)){

			String carAdImgServerRemovePix = 
					carAdImgServer
						.replace("/1280_768", "")
						.replace("/800_480", "");
			//存储广告跳转URL
			SharedPreUtil.setValue("car_ad2_img_url_" + DataBaseBo.getLanguage(),carAdImgUrl);
			if(isInsideImgPath(carAdImgServerRemovePix)
					&& (StringUtils.isEmpty(carAdImgLocal)
					||!carAdImgLocal.equals(carAdImgServerRemovePix))
			){

				SharedPreUtil.setValue("car_ad2_img_" + DataBaseBo.getLanguage(),carAdImgServerRemovePix);
				if(!(new File(SDCARD_IMG_PATH + carAdImgServerRemovePix)).exists()){

					//先创建空文件，再下载图片
					File carAdFile = SDCardUtil.createFile2SDCard(
							SDCARD_IMG_PATH, 
							carAdImgServerRemovePix);
					if(carAdFile != null){

						NetUtil.downloadFile(HOST_PRE + carAdImgServer, carAdFile);
					}
				}
			}
		}
	}

	/**
	 * 添加宝宝商城配置(广告)
	 */
	private void addBabyMall(){
		
		String babyMallData = getServerBabyMallData();
		
		if(StringUtils.isNotEmpty(babyMallData)){

			try {
				
				// Both fields are read before either is written, so a response missing one of them
				// leaves both stored values unchanged.
				JSONObject babyMallDataTmp =  new JSONObject(babyMallData);
				
				String showMallServer = babyMallDataTmp.getString("show_baby_mall");
				String mallUrl = babyMallDataTmp.getString("mall_url");
				
				SharedPreUtil.setValue("show_baby_mall_" + DataBaseBo.getLanguage(),showMallServer);
				SharedPreUtil.setValue("show_baby_mall_url_" + DataBaseBo.getLanguage(),mallUrl);
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 判断图片文件是否位于图片目录内
	 * @param name
	 * @return
	 */
	private boolean isInsideImgPath(String name){
		try {
			// Both paths are resolved canonically, so .. segments are collapsed before the paths
			// are compared. The base gets a trailing separator, so a sibling directory whose name
			// only starts with the same text does not match.
			String base = new File(SDCARD_IMG_PATH).getCanonicalPath();
			String target = new File(SDCARD_IMG_PATH + name).getCanonicalPath();
			return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
		} catch (IOException e) {
			e.printStackTrace();
			// A path that cannot be resolved counts as outside, and the image is skipped.
			return false;
		}
	}
	
	/**
	 * 获取服务器广告编号
	 * @return
	 */
	public String getServerAdNo(){
		
		// On a protocol or I/O error this returns the empty string, which callers treat as no
		// data.
		String data = "";
		try {
			// Requests the settings for this app package on today's date, formatted as yyyyMMdd.
			data =  
				NetUtil.sendGetRequest(
					HOST + "checkad.php?" +
					"app_key=" + IoBo.PACKAGE_NAME + 
					"&ad_date=" + DateUtil.getFormatDate("yyyyMMdd"));
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return data;
		
	}
	
	/**
	 * 获取首页热门信息
	 * @return
	 */
	public String getServerHotApp(){
		
		String data = "";
		try {
			// Calls the same checkad.php script as getServerAdNo, but sends the current language
			// instead of the app key.
			data =  
				NetUtil.sendGetRequest(
					HOST + "checkad.php?" +
					"ad_lang=" + DataBaseBo.getLanguage() + 
					"&ad_date=" + DateUtil.getFormatDate("yyyyMMdd"));
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return data;
	}

	/**
	 * 获取汽车广告数据
	 * @return
	 */
	public String getServerCarAd(){

		String data = "";
		try {
			data =  
					NetUtil.sendGetRequest(
							HOST + "checkcarad.php?" +
							"ad_lang=" + DataBaseBo.getLanguage()
							);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}		
		return data;
	}

	/**
	 * 获取汽车广告数据2
	 * @return
	 */
	public String getServerCarAd2(){

		String data = "";
		try {
			data =  
					NetUtil.sendGetRequest(
							HOST + "checkcarad2.php?" +
							"ad_lang=" + DataBaseBo.getLanguage()
							);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}		
		return data;
	}

	/**
	 * 获取宝宝商城配置数据
	 * @return
	 */
	public String getServerBabyMallData(){
		
		String data = "";
		try {
			data =  
					NetUtil.sendGetRequest(
							HOST + "checkbabymall.php?" +
							"ad_lang=" + DataBaseBo.getLanguage()
							);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}		
		return data;
	}	
}
