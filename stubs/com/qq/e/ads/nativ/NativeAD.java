// Stand-in for the GDT ad SDK (com.qq.e): native ad loader. There is no ad server: loadAD hands out the items a test
// put in `queued`, or else answers onNoAD (501, no fill).
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeAD {
	public interface NativeAdListener {
		void onADLoaded(List<NativeADDataRef> list);

		void onNoAD(AdError error);

		void onADStatusChanged(NativeADDataRef item);

		void onADError(NativeADDataRef item, AdError error);
	}

	public static final List<NativeADDataRef> queued = new ArrayList<>();
	private final NativeAdListener listener;

	public NativeAD(Context context, String appId, String posId, NativeAdListener listener) {
		this.listener = listener;
	}

	public void setDownAPPConfirmPolicy(DownAPPConfirmPolicy policy) {
	}

	public void loadAD(int count) {
		if (queued.isEmpty()) {
			listener.onNoAD(new AdError(501, "no fill"));
			return;
		}
		List<NativeADDataRef> list = new ArrayList<>();
		while (list.size() < count && !queued.isEmpty()) {
			list.add(queued.remove(0));
		}
		listener.onADLoaded(list);
	}
}
