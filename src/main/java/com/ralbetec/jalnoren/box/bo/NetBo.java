/*
 * Both checks stamp their time key in the default preferences before doing any work, so a failed
 * attempt is not retried until the interval has passed again. The catalog update downloads and
 * parses the list on a worker thread and also fetches missing icons there. Only when the whole
 * list has parsed does it hand the rows to DataBaseBo on the GL thread; any error leaves the old
 * catalog untouched.
 */
package com.ralbetec.jalnoren.box.bo;

import android.app.Activity;
import android.content.ContentValues;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.util.NetUtil;
import com.ralbetec.jalnoren.base.util.SDCardUtil;
import com.ralbetec.jalnoren.base.util.SharedPreUtil;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用目录的更新(每天)和本应用的版本检查(每3天)
 */
public class NetBo extends BoxBo {

	/**
	 * 从服务器取应用列表, 下载没有的图标, 然后在引擎线程上替换目录
	 */
	public void checkAppUpdate() {
		Activity act = (Activity) Director.getInstance().getContext();
		long lastUpdateTime = SharedPreUtil.getValueLong(act, "app_lastUpdateTime");
		// A stored 0 means the check has never run, so the first call always goes ahead.
		if (lastUpdateTime == 0 || lastUpdateTime + CHECK_UPDATE_INTEVAL < System.currentTimeMillis()) {
			SharedPreUtil.setValue(act, "app_lastUpdateTime", System.currentTimeMillis());
			new Thread() {
				public void run() {
					updateAppList();
				}
			}.start();
		}
	}

	private void updateAppList() {
		final List<ContentValues> apps = new ArrayList<ContentValues>();
		try {
			// The language code makes the server send names in the device's language; an empty or
			// non-200 reply ends the update.
			String data = NetUtil.sendGetRequest(HOST + "getAppList.php?lang=" + DataBaseBo.getLanguage());
			if (StringUtils.isEmpty(data)) {
				return;
			}
			JSONArray list = new JSONArray(data);
			for (int i = 0; i < list.length(); i++) {
				JSONObject app = list.getJSONObject(i);
				ContentValues values = new ContentValues();
				for (String column : DataBaseBo.COLUMNS) {
					// Every key in COLUMNS must be present: a single missing key throws
					// JSONException and drops the whole update.
					values.put(column, app.getString(column));
				}
				apps.add(values);
				// Icons are fetched one by one inside this loop, so the database swap waits until
				// every download has finished.
				downloadLogo(app.getString("app_logo"));
			}
		} catch (IOException e) {
			e.printStackTrace();
			return;
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		// The replacement is queued on the engine's GL thread instead of running on this worker.
		Director.getInstance().runOnGLThread(new Runnable() {
			public void run() {
				new DataBaseBo().updateAppList(apps);
			}
		});
	}

	/**
	 * 图标下载到 BoxLayer3_AppSprite.getLogo 读取的SD卡目录
	 */
	private void downloadLogo(String logo) {
		// A base layout 1280 wide uses the larger icon set and its own folder; any other width
		// uses the default ones.
		String path = Const.BASE_WIDTH == 1280 ? SDCARD_IMG_1280_PATH : SDCARD_IMG_PATH;
		String host = Const.BASE_WIDTH == 1280 ? HOST_IMG_1280 : HOST_IMG;
		// Icons that already have content are skipped, while an empty file from an earlier failed
		// download is fetched again.
		if (StringUtils.isEmpty(logo) || SDCardUtil.checkFileExistAndNotEmpty(path, logo)) {
			return;
		}
		File icon = SDCardUtil.createFile2SDCard(path, logo);
		if (icon != null) {
			// The download result is ignored; on a non-200 reply the file created above stays
			// empty, so the check above retries it next time.
			NetUtil.downloadFile(host + logo, icon);
		}
	}

	/**
	 * 本应用有新版本时在 layer 上显示更新提示(VersionBo)
	 */
	public void checkSingleAppUpdate(Layer layer) {
		Activity act = (Activity) Director.getInstance().getContext();
		long lastUpdateTime = SharedPreUtil.getValueLong(act, "single_lastUpdateTime");
		if (lastUpdateTime == 0 || lastUpdateTime + CHECK_SINGLE_UPDATE_INTEVAL < System.currentTimeMillis()) {
			SharedPreUtil.setValue(act, "single_lastUpdateTime", System.currentTimeMillis());
			// The prompt sits at 12% of the layer's width and 60% of its height; on an 800x480
			// layer that is (96, 288).
			new VersionBo(layer, layer.getWidth() * 12 / 100, layer.getHeight() * 60 / 100).checkVersion();
		}
	}
}
