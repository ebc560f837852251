// Stand-in for WiEngine (com.wiyun.engine): frame rects of Zwoptex sprite-sheet plists; an unknown sheet or frame gives a zero rect; written from the game's callers.
package com.wiyun.engine.utils;

import android.util.Log;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ZwoptexManager {
	private static final HashMap<String, HashMap<String, WYRect>> sheets = new HashMap<String, HashMap<String, WYRect>>();
	/** A frame entry: a key followed by a dict with no dict inside. */
	private static final Pattern ENTRY = Pattern.compile("<key>([^<]+)</key>\\s*<dict>((?:(?!<dict>).)*?)</dict>", Pattern.DOTALL);
	private static final Pattern FRAME = Pattern.compile("<key>(?:frame|textureRect)</key>\\s*<string>([^<]*)</string>");
	private static final Pattern NUM = Pattern.compile("-?[0-9.]+");

	/** Reads the plist at path (an asset path, or a file when isFile) under the given name. */
	public static void addZwoptex(String name, String path, boolean isFile, Texture2D tex) {
		HashMap<String, WYRect> frames = new HashMap<String, WYRect>();
		try (InputStream in = isFile ? new FileInputStream(path) : Director.getInstance().getContext().getAssets().open(path)) {
			Matcher m = ENTRY.matcher(new String(in.readAllBytes(), "UTF-8"));
			while (m.find()) {
				WYRect r = rect(m.group(2));
				if (r != null)
					frames.put(m.group(1).trim(), r);
			}
		} catch (Exception e) {
			Log.w("ZwoptexManager", "cannot read " + path + ": " + e);
		}
		sheets.put(name, frames);
	}

	private static WYRect rect(String body) {
		Matcher f = FRAME.matcher(body);
		if (f.find()) {
			Matcher n = NUM.matcher(f.group(1));
			float[] v = new float[4];
			for (int i = 0; i < 4; i++) {
				if (!n.find())
					return null;
				v[i] = Float.parseFloat(n.group());
			}
			return WYRect.make(v[0], v[1], v[2], v[3]);
		}
		String x = value(body, "x"), y = value(body, "y"), w = value(body, "width"), h = value(body, "height");
		if (x == null || y == null || w == null || h == null)
			return null;
		return WYRect.make(Float.parseFloat(x), Float.parseFloat(y), Float.parseFloat(w), Float.parseFloat(h));
	}

	private static String value(String body, String key) {
		Matcher m = Pattern.compile("<key>" + key + "</key>\\s*<(?:integer|real)>([^<]*)<").matcher(body);
		return m.find() ? m.group(1).trim() : null;
	}

	public static WYRect getFrameRect(String name, String frame) {
		HashMap<String, WYRect> frames = sheets.get(name);
		WYRect r = frames == null ? null : frames.get(frame);
		return r == null ? WYRect.make(0, 0, 0, 0) : WYRect.make(r.x, r.y, r.width, r.height);
	}
}
