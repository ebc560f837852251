/*
 * Turns an image name into a language-specific asset path, then makes a texture from it and loads
 * it. Some variants turn off anti-aliasing first, or register a frame plist with SYZwoptexManager
 * against the new texture. Every variant goes through reconfigPath, which also writes the shared
 * static path field.
 */
package com.ralbetec.jalnoren.base.util;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.opengl.Texture2D;

public class Texture2DUtil {

	/**
	 * Holds the result of the most recent reconfigPath call. Every call overwrites it.
	 */
	static String path = "";

	public static Texture2D makePNG(String img) {
		Texture2D texture = Texture2D.make(reconfigPath(img));
		texture.loadTexture();
		return texture;
	}

	public static Texture2D makePNG_AntiAlias(String img) {

		Texture2D texture = Texture2D.make(reconfigPath(img));
		// Anti-aliasing is disabled before loadTexture, so the loaded texture uses that setting.
		texture.setAntiAlias(false);
		texture.loadTexture();
		return texture;
	}

	public static Texture2D makePNG_AntiAlias(String img, String plist) {
		Texture2D texture = Texture2D.make(reconfigPath(img));
		texture.setAntiAlias(false);
		texture.loadTexture();
		// The plist is registered under the name it was given, while the file itself is read from
		// the resolved path.
		SYZwoptexManager.addZwoptex(plist, reconfigPath(plist), false, texture);
		return texture;
	}

	public static Texture2D makePNG(String img, String plist) {
		Texture2D texture = Texture2D.make(reconfigPath(img));
		texture.loadTexture();
		SYZwoptexManager.addZwoptex(plist, reconfigPath(plist), false, texture);
		return texture;
	}

	public static Texture2D makeJPG(String img) {
		Texture2D texture = Texture2D.make(reconfigPath(img));
		texture.loadTexture();
		return texture;
	}

	public static Texture2D makeJPG_AntiAlias(String img) {
		Texture2D texture = Texture2D.make(reconfigPath(img));
		texture.setAntiAlias(false);
		texture.loadTexture();
		return texture;
	}

	public static Texture2D makeJPG(String img, String plist) {
		Texture2D texture = Texture2D.make(reconfigPath(img));
		texture.loadTexture();
		SYZwoptexManager.addZwoptex(plist, reconfigPath(plist), false, texture);
		return texture;
	}

	/**
	 * Tries PIX_<language>/img first. For "zht" it then tries PIX_zh/img and then PIX/img; any
	 * other language goes straight to PIX/img. If even the last path is missing, a toast reports
	 * it, but that path is still returned.
	 */
	public static String reconfigPath(String img) {
		path = Const.PIX + "_" + LanguageUtil.getLanguage() + "/" + img;

		if (!AssetsUtil.isAssetExistent(path)) {
			if ("zht".equals(LanguageUtil.getLanguage())) {

				path = Const.PIX + "_zh/" + img;
				if (!AssetsUtil.isAssetExistent(path)) {
					path = Const.PIX + "/" + img;
				}
			} else {

				path = Const.PIX + "/" + img;
			}

			if (!AssetsUtil.isAssetExistent(path)) {
				LogUtil.showLog(path + " not Found");
			}
		}
		return path;
	}

	/**
	 * Makes the texture without loading it and marks it for auto release instead.
	 */
	public static Texture2D makePNG_Temp(String img) {
		Texture2D texture = Texture2D.make(reconfigPath(img));
		texture.autoRelease();
		return texture;
	}

}
