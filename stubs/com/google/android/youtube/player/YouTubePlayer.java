// Stand-in for the YouTube Android Player API: a plain in-memory player (cued list, index, play state).
package com.google.android.youtube.player;

import java.util.ArrayList;
import java.util.List;

public class YouTubePlayer {
	public static final int FULLSCREEN_FLAG_CUSTOM_LAYOUT = 1;

	public List<String> videos = new ArrayList<>();
	public int index;
	private boolean playing;
	private OnFullscreenListener fullscreenListener;
	private PlaybackEventListener playbackListener;

	public interface Provider {
	}

	public interface OnInitializedListener {
		void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

		void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
	}

	public interface OnFullscreenListener {
		void onFullscreen(boolean fullscreen);
	}

	public interface PlaylistEventListener {
		void onPrevious();

		void onNext();

		void onPlaylistEnded();
	}

	public interface PlaybackEventListener {
		void onPlaying();

		void onPaused();

		void onStopped();

		void onBuffering(boolean buffering);

		void onSeekTo(int millis);
	}

	public interface PlayerStateChangeListener {
		void onLoading();

		void onLoaded(String videoId);

		void onAdStarted();

		void onVideoStarted();

		void onVideoEnded();

		void onError(ErrorReason reason);
	}

	public enum ErrorReason {
		NETWORK_ERROR
	}

	/**
	 * startMillis is ignored here; the real player cues the first video at that offset.
	 */
	public void cueVideos(List<String> videoIds, int startIndex, int startMillis) {
		videos = new ArrayList<>(videoIds);
		index = startIndex;
		playing = false;
	}

	public boolean hasNext() {
		return index < videos.size() - 1;
	}

	public boolean isPlaying() {
		return playing;
	}

	public void play() {
		playing = true;
		if (playbackListener != null) {
			playbackListener.onPlaying();
		}
	}

	public void pause() {
		playing = false;
		if (playbackListener != null) {
			playbackListener.onPaused();
		}
	}

	/**
	 * Always 0 in this stub; the real player reports the playback position.
	 */
	public int getCurrentTimeMillis() {
		return 0;
	}

	public void release() {
		playing = false;
	}

	public void setFullscreen(boolean fullscreen) {
		if (fullscreenListener != null) {
			fullscreenListener.onFullscreen(fullscreen);
		}
	}

	public void setFullscreenControlFlags(int flags) {
	}

	public void setShowFullscreenButton(boolean show) {
	}

	public void setOnFullscreenListener(OnFullscreenListener listener) {
		fullscreenListener = listener;
	}

	/**
	 * The listener is dropped, so playlist callbacks never fire, unlike the real player.
	 */
	public void setPlaylistEventListener(PlaylistEventListener listener) {
	}

	public void setPlaybackEventListener(PlaybackEventListener listener) {
		playbackListener = listener;
	}

	public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
	}
}
