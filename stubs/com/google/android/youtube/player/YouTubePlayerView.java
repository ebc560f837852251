// Stand-in for the YouTube Android Player API: the player's view; initialize hands a new in-memory player to the listener.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class YouTubePlayerView extends View implements YouTubePlayer.Provider {
	/** The player last handed out. */
	public YouTubePlayer player;

	public YouTubePlayerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Never fails, unlike the real view.
	 */
	public void initialize(String apiKey, YouTubePlayer.OnInitializedListener listener) {
		player = new YouTubePlayer();
		listener.onInitializationSuccess(this, player, false);
	}
}
