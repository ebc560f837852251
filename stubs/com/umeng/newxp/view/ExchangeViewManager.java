// Stand-in for the Umeng exchange SDK: the recommendation wall view; addView shows nothing.
package com.umeng.newxp.view;

import android.content.Context;
import android.view.ViewGroup;

import com.umeng.newxp.controller.ExchangeDataService;

public class ExchangeViewManager {
	public ExchangeViewManager(Context context, ExchangeDataService service) {
	}

	public void addView(ViewGroup parent, int type, String[] args) {
	}
}
