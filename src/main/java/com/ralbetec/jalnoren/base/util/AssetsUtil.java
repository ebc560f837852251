/*
 * Checks for and opens files in the app's assets through the Director's context; a missing asset
 * shows up as null, not as an exception.
 */
package com.ralbetec.jalnoren.base.util;

import com.wiyun.engine.nodes.Director;

import java.io.IOException;
import java.io.InputStream;

public class AssetsUtil {

	public static boolean isAssetExistent(String path) {
		InputStream is = openAssetPostion(path);
		if (is == null) {
			return false;
		}
		try {
			// The stream was opened only to test that the file exists, and a failed close still
			// counts as existing.
			is.close();
		} catch (IOException e) {
		}
		return true;
	}

	/**
	 * 打开assets下的文件, 不存在时返回null
	 */
	public static InputStream openAssetPostion(String path) {
		try {
			return Director.getInstance().getContext().getAssets().open(path);
		} catch (IOException e) {
			return null;
		}
	}
}
