/*
 * Times a play session and shows a rest scene when playTime runs out. startCountTime takes the
 * session start from playtime.ini via readStartTime, starts a new session when needed, and posts
 * showRest on a main-looper Handler for the time left. showRest then builds and pushes the rest
 * scene on the GL thread.
 */
package com.ralbetec.jalnoren.box.bo;

import android.os.Handler;
import android.os.Looper;

import com.ralbetec.jalnoren.base.util.SDCardUtil;
import com.ralbetec.jalnoren.box.BoxConst;
import com.ralbetec.jalnoren.box.BoxTextures;
import com.ralbetec.jalnoren.box.RestLayer;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.sound.AudioManager;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

/**
 * 休息计时: playtime.ini(SDCARD_ROOT_PATH下)记录本次游戏开始的时间(毫秒), 到达playTime后推入休息层
 */
public class RestBo {
	public static boolean unlockEnabled = false;
	public static int unlock_click = 3;
	public static long playTime = AssistantBo.DEFAULT_PLAY_MINUTES * 60 * 1000;
	// a record older than playTime plus this is a past session: counting starts anew
	static final long REST_RESET = 60 * 60 * 1000;
	static final String FILE = "playtime.ini";

	static Handler handler;
	static final Runnable showRest = new Runnable() {
		public void run() {
			Director.getInstance().runOnGLThread(new Runnable() {
				public void run() {
					BoxTextures.loadBoxRestLayer();
					AudioManager.pauseBackgroundMusic();
					Scene scene = Scene.make();
					scene.addChild(new RestLayer());
					Director.getInstance().pushScene(scene);
				}
			});
		}
	};

	public void startCountTime() {
		if (handler == null) {
			handler = new Handler(Looper.getMainLooper());
		}
		// Drops any pending rest so that repeated calls keep a single timer.
		handler.removeCallbacks(showRest);
		long now = System.currentTimeMillis();
		long start = readStartTime();
		// A start of 0 means no readable record, and a start later than now is rejected. For
		// example, with playTime at 30 min, a record 100 min old exceeds 30 + 60 and starts a new
		// session. A record 50 min old keeps its start, the delay below clamps to 0, and rest
		// shows at once.
		if (start <= 0 || start > now || now - start > playTime + REST_RESET) {
			start = now;
			SDCardUtil.writeContent2SDCard(Long.toString(now), BoxConst.SDCARD_ROOT_PATH, FILE);
		}
		handler.postDelayed(showRest, Math.max(0, start + playTime - now));
	}

	/**
	 * A missing file or non-numeric content yields 0, which startCountTime treats as no record.
	 */
	static long readStartTime() {
		try {
			return Long.parseLong(FileUtils.readFileToString(new File(BoxConst.SDCARD_ROOT_PATH, FILE), "UTF-8").trim());
		} catch (IOException | NumberFormatException e) {
			return 0;
		}
	}
}
