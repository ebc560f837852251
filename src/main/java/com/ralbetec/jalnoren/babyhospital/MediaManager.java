package com.ralbetec.jalnoren.babyhospital;

import android.media.MediaPlayer;

import com.wiyun.engine.nodes.Director;

public class MediaManager {
	public static MediaPlayer media;
	/**
	 * The sound that loadMusic prepares; changing it before loadMusic changes which sound is
	 * preloaded.
	 */
	public static int mediaSound = R.raw.drug_run_sound;
	/**预先加载循环播放的声音，初始音量为0*/
	public static void loadMusic(){
		media = MediaPlayer.create(Director.getInstance().getContext(), mediaSound);
		media.setLooping(true);
		// The preloaded sound starts muted, so it can be started early and made audible later by
		// raising the volume.
		media.setVolume(0, 0);
	}
	/**按照Id获取一个循环播放的音乐*/
	public static MediaPlayer getLoopingMediaById(int rawId){
		MediaPlayer media = MediaPlayer.create(Director.getInstance().getContext(), rawId);
		media.setLooping(true);
		return media;
	}
	/**
	 * Any exception from start is swallowed, so a player in a bad state fails silently.
	 */
	public static void playMedia(MediaPlayer media){
		if (media != null)
			try {
				media.start();
			} catch (Exception e) {

			}
	}
	/**
	 * Stops and releases the given player, playing, paused or finished; the caller's reference is
	 * not cleared.
	 */
	public static void stopMedia(MediaPlayer media){
		try {
			if (media != null) {
				media.stop();
				media.release();
				
			}
		} catch (IllegalStateException e) {
			
		}
		
	}
	
	
	/**播放预先加载的声音*/
	public static void playMedia(){
		if (media != null)
			media.start();
	}
	/**停止并释放预先加载的声音*/
	public static void stopMedia(){
		// Clearing the field after release keeps the other static methods from touching a released
		// player. A paused player is released too, before loadMusic replaces it.
		if (media != null) {
			media.stop();
			media.release();
			media = null;
		}
	}
	/**暂停播放预先加载的声音*/
	public static void pauseMedia(){
		if (media != null){
			media.pause();
		}
	}

}
