// Stand-in for the host app framework (com.jalnoren): a plug-in that gives the host banners.
package com.jalnoren.plugins.interfaces;

import android.view.View;

public interface BannerAd {
	boolean addBanner(int position);

	void removeBanner();

	View bulldAdView();
}
