// Stand-in for the GDT ad SDK (com.qq.e): whether the SDK asks before an app download.
package com.qq.e.ads.cfg;

public enum DownAPPConfirmPolicy {
	Default, NOConfirm
}
