package com.jalnoren.plugin.youtube.view;

/**
 * A screen that shows the playlist; PlaylistManager reports the load to it.
 */
public interface PlayView {
    /**
     * Called on the main thread once getVideoList() holds a non-empty list.
     */
    void onDataLoaded();

    void showError();

    void showLoading();

    void showNoWifiTip();
}
