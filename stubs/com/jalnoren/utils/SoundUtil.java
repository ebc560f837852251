// Stand-in for the host app framework (com.jalnoren): sound effects; what plays is written to the log.
package com.jalnoren.utils;

import android.util.Log;

import com.jalnoren.app.App;

public class SoundUtil {
	private static final SoundUtil instance = new SoundUtil();

	public static SoundUtil getInstance() {
		return instance;
	}

	public void playSound(int rawRes) {
		Log.i("SoundUtil", "play " + App.get().getResources().getResourceEntryName(rawRes));
	}
}
