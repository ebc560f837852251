// Stand-in for the AdView banner SDK (com.kyview): an empty view in the banner's place, no ads are fetched.
package com.kyview;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

public class AdViewLayout extends FrameLayout {

	public AdViewLayout(Activity activity, String adViewId) {
		super(activity);
		Log.i("AdViewLayout", "banner " + adViewId);
	}
}
