// Stand-in for the host app framework (com.jalnoren): sets a view's size (px; 0 keeps it) and margins.
package com.jalnoren.utils;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class LayoutUtils {
	public static void setSize(View v, float w, float h) {
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		lp.width = (int) w;
		lp.height = (int) h;
		v.setLayoutParams(lp);
	}

	public static void setSizeAndPosition(View v, float w, float h, float x, float y) {
		layoutView(v, w, h, x, y, 0, 0);
	}

	public static void setSizeAndMargins(View v, float w, float h, float l, float t, float r, float b) {
		layoutView(v, w, h, l, t, r, b);
	}

	public static void setSizeAndEdges(View v, float w, float h, float l, float t, float r) {
		layoutView(v, w, h, l, t, r, 0);
	}

	public static void layoutView(View v, float w, float h, float l, float t, float r, float b) {
		ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
		if (w > 0) {
			lp.width = (int) w;
		}
		if (h > 0) {
			lp.height = (int) h;
		}
		lp.setMargins((int) l, (int) t, (int) r, (int) b);
		v.setLayoutParams(lp);
	}

	public static void setTextSize(TextView v, int px) {
		v.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
	}
}
