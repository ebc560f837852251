/*
 * A session begins by storing its start time. It ends by appending its start-end pair to the saved
 * data and resetting the start to 0. uploadDataAndStartCollection sends the whole saved string on
 * a background thread once the interval has passed, then begins a new session. Appends and the
 * trim after an upload lock on the class, so they cannot interleave.
 */
package com.ralbetec.jalnoren.box.bo;

import android.content.Context;

import com.ralbetec.jalnoren.base.util.NetUtil;
import com.ralbetec.jalnoren.base.util.SharedPreUtil;
import com.ralbetec.jalnoren.box.BoxConst;
import com.wiyun.engine.nodes.Director;

import java.io.IOException;
import java.net.URLEncoder;

import org.apache.commons.lang.StringUtils;

/**
 * 使用数据收集: 每次使用记为"开始毫秒-结束毫秒;", 每3天上传一次
 */
public class CollectDataBo implements BoxConst {
	static final String KEY_START = "collect_start";
	static final String KEY_DATA = "collect_data";
	static final String KEY_UPLOAD_TIME = "collect_upload_time";

	Context context = Director.getInstance().getContext();

	public void uploadDataAndStartCollection() {
		long now = System.currentTimeMillis();
		long last = SharedPreUtil.getValueLong(context, KEY_UPLOAD_TIME);
		final String data = SharedPreUtil.getValue(KEY_DATA);
		// The first run only records a baseline time, so nothing is uploaded until a full interval
		// later.
		if (last == 0) {
			SharedPreUtil.setValue(context, KEY_UPLOAD_TIME, now);
		} else if (now - last > CHECK_UPLOAD_APP_DATA_INTEVAL && StringUtils.isNotEmpty(data)) {
			// The time is stamped before the request, so a failed upload waits for the next
			// interval rather than retrying at the next call.
			SharedPreUtil.setValue(context, KEY_UPLOAD_TIME, now);
			new Thread() {
				public void run() {
					try {
						String answer = NetUtil.sendGetRequest(HOST_DATA_UPLOAD + "&app_key=" + IoBo.PACKAGE_NAME
								+ "&data=" + URLEncoder.encode(data, "UTF-8"));
						// 上传成功(服务器有回答)后去掉已上传的记录
						if (StringUtils.isEmpty(answer)) {
							return;
						}
						synchronized (CollectDataBo.class) {
							String current = SharedPreUtil.getValue(KEY_DATA);
							// Only the uploaded prefix is removed, so sessions added while the
							// request ran stay. If "1-5;" was sent and the data is now "1-5;7-9;",
							// "7-9;" is kept.
							SharedPreUtil.setValue(KEY_DATA, current.startsWith(data) ? current.substring(data.length()) : current);
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}.start();
		}
		startCollection();
	}

	public void startCollection() {
		SharedPreUtil.setValue(context, KEY_START, System.currentTimeMillis());
	}

	public void endCollection() {
		long start = SharedPreUtil.getValueLong(context, KEY_START);
		// A start of 0 means no session is open, so a second endCollection without a new start
		// adds nothing.
		if (start > 0) {
			synchronized (CollectDataBo.class) {
				SharedPreUtil.setValue(KEY_DATA, SharedPreUtil.getValue(KEY_DATA) + start + "-" + System.currentTimeMillis() + ";");
			}
			SharedPreUtil.setValue(context, KEY_START, 0L);
		}
	}
}
