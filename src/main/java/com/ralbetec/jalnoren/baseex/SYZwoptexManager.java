package com.ralbetec.jalnoren.baseex;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.ZwoptexManager;

/**
 * Zwoptex frames by plist name (the un-prefixed plist path); an unknown plist or frame gives a zero rect.
 */
public class SYZwoptexManager {

	public static void addZwoptex(String name, String path, boolean isFile, Texture2D tex) {
		ZwoptexManager.addZwoptex(name, path, isFile, tex);
	}

	public static WYRect getFrameRect(String plistName, String frameName) {
		return ZwoptexManager.getFrameRect(plistName, frameName);
	}

	public static WYRect[] getFrameRects(String plistName, String[] frameNames) {
		// The result lines up with frameNames by index. Empty input gives an empty array.
		WYRect[] rects = new WYRect[frameNames.length];
		for (int i = 0; i < frameNames.length; i++) {
			rects[i] = getFrameRect(plistName, frameNames[i]);
		}
		return rects;
	}
}
