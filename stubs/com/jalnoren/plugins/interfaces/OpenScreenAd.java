// Stand-in for the host app framework (com.jalnoren): a plug-in that gives the host an open-screen ad.
package com.jalnoren.plugins.interfaces;

public interface OpenScreenAd {
	boolean isOpenScreenReady();

	void showOpenScreen();
}
