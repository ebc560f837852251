// Stand-in for the GDT ad SDK (com.qq.e): native ad loader. There is no ad server: loadAD answers onNoAD (501, no fill).
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class NativeAD {
	public interface NativeAdListener {
		void onADLoaded(List<NativeADDataRef> list);

		void onNoAD(AdError error);

		void onADStatusChanged(NativeADDataRef item);

		void onADError(NativeADDataRef item, AdError error);
	}

	private final NativeAdListener listener;

	public NativeAD(Context context, String appId, String posId, NativeAdListener listener) {
		this.listener = listener;
	}

	public void setDownAPPConfirmPolicy(DownAPPConfirmPolicy policy) {
	}

	public void loadAD(int count) {
		// Calls onNoAD at once, inside loadAD; the real SDK answers later, asynchronously.
		listener.onNoAD(new AdError(501, "no fill"));
	}
}
