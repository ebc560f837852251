/*
 * Copies the parental settings from preferences into RestBo's static fields; a stored minute count
 * that is absent or 0 falls back to 30.
 */
package com.ralbetec.jalnoren.box.bo;

import com.ralbetec.jalnoren.base.util.SharedPreUtil;
import com.wiyun.engine.nodes.Director;

/**
 * 家长助手设置: 游戏时长(分钟)和解锁开关, 读入RestBo
 */
public class AssistantBo {
	public static final String KEY_PLAY_MINUTES = "assistant_play_minutes";
	public static final String KEY_UNLOCK = "assistant_unlock";
	public static final long DEFAULT_PLAY_MINUTES = 30;

	public static void init() {
		long minutes = SharedPreUtil.getValueLong(Director.getInstance().getContext(), KEY_PLAY_MINUTES);
		// Minutes are turned into milliseconds, so the default of 30 gives 1,800,000.
		RestBo.playTime = (minutes > 0 ? minutes : DEFAULT_PLAY_MINUTES) * 60 * 1000;
		RestBo.unlockEnabled = SharedPreUtil.getValueBoolean(KEY_UNLOCK, false);
	}
}
