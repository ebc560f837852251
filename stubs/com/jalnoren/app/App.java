// Stand-in for the host app framework (com.jalnoren): the host's Application singleton and its screen facts.
package com.jalnoren.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.List;

public class App extends Application {
	private static App instance;

	public boolean isUnityGame;
	public boolean isPortrait;
	public Activity mainActivity;
	public int activeActivityCount;
	public float layoutScale = 1f;
	public float textScale = 1f;
	public final List<Activity> activities = new ArrayList<>();

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public static App get() {
		return instance;
	}

	public static App getInstance() {
		return instance;
	}

	public static Context getContext() {
		return instance;
	}

	public static ScreenInfo getScreenInfo() {
		return new ScreenInfo(instance.getResources().getDisplayMetrics());
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	public int getScreenWidth() {
		return getResources().getDisplayMetrics().widthPixels;
	}

	public int getScreenHeight() {
		return getResources().getDisplayMetrics().heightPixels;
	}

	// the stand-in has no margin beyond the design size
	public int getExtraWidth() {
		return 0;
	}

	public int getExtraHeight() {
		return 0;
	}

	public static class ScreenInfo {
		private final DisplayMetrics dm;

		ScreenInfo(DisplayMetrics dm) {
			this.dm = dm;
		}

		// no system bar in the stand-in
		public int getBarHeight() {
			return 0;
		}

		public int getLongSide() {
			return Math.max(dm.widthPixels, dm.heightPixels);
		}

		public int getShortSide() {
			return Math.min(dm.widthPixels, dm.heightPixels);
		}
	}
}
