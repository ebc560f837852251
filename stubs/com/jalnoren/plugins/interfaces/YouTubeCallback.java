// Stand-in for the host app framework (com.jalnoren): the calls the host makes on the YouTube plug-in.
package com.jalnoren.plugins.interfaces;

public interface YouTubeCallback {
	void playYouTuBeList(String backPath);

	boolean isYouTubeInstalled();

	void jumpYouTubeChannel();
}
