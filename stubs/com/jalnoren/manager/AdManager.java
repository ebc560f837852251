// Stand-in for the host app framework (com.jalnoren): banner driver; records each call in `calls`, builds the banner
// through the plug-in's Callback and shows it on the host's main activity.
package com.jalnoren.manager;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalnoren.app.App;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdManager {
	public interface Callback {
		View bulldAdView();

		String getBannerStr();

		void setApplicationBroughtToBackground(boolean fromHome);
	}

	public static final List<String> calls = new ArrayList<>();
	private static final AdManager instance = new AdManager();
	private final Map<String, Callback> listeners = new HashMap<>();
	private String bannerName;
	private View bannerView;

	public static AdManager getInstance() {
		return instance;
	}

	public void addListener(String id, Callback cb) {
		calls.add("addListener " + id);
		listeners.put(id, cb);
	}

	public void onResumeAd() {
		calls.add("onResumeAd");
	}

	public void startBanner(String name) {
		calls.add("startBanner " + name);
		bannerName = name;
	}

	public void prepareBannerLoad() {
		calls.add("prepareBannerLoad");
	}

	public void resetBanner() {
		calls.add("resetBanner");
	}

	public void prepareBanner() {
		calls.add("prepareBanner");
	}

	public void setBannerType(String type) {
		calls.add("setBannerType " + type);
	}

	public void setBannerPosition(int position) {
		calls.add("setBannerPosition " + position);
	}

	public void refreshBanner() {
		calls.add("refreshBanner");
		for (Callback cb : listeners.values()) {
			if (cb.getBannerStr().equals(bannerName)) {
				bannerView = cb.bulldAdView();
			}
		}
	}

	public void showBanner() {
		calls.add("showBanner");
		if (bannerView != null && bannerView.getParent() == null) {
			App.get().mainActivity.addContentView(bannerView, new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		}
	}

	public void removeBanner() {
		calls.add("removeBanner");
		if (bannerView != null && bannerView.getParent() != null) {
			((ViewGroup) bannerView.getParent()).removeView(bannerView);
		}
	}

	public void onBannerClosed() {
		calls.add("onBannerClosed");
	}

	public void onBannerClicked() {
		calls.add("onBannerClicked");
	}

	public void onBannerJump() {
		calls.add("onBannerJump");
	}

	public void onBannerError(String error) {
		calls.add("onBannerError " + error);
	}
}
