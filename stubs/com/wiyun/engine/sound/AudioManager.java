// Stand-in for WiEngine (com.wiyun.engine): sound player; plays nothing, logs and records what would play; written from the game's callers.
package com.wiyun.engine.sound;

import android.content.Context;
import android.util.Log;

import com.wiyun.engine.nodes.Director;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AudioManager {
	/** Names of the effects and music started, in order (R.raw entry names or asset paths). */
	public static final List<String> played = Collections.synchronizedList(new ArrayList<String>());
	private static String backgroundMusic;
	private static float backgroundVolume = 1;

	private static String name(int id) {
		try {
			Context c = Director.getInstance().getContext();
			return c.getResources().getResourceEntryName(id);
		} catch (Exception e) {
			return "#" + id;
		}
	}

	private static void play(String what, String name) {
		Log.i("AudioManager", what + " " + name);
		played.add(name);
	}

	public static void playEffect(int id) {
		play("effect", name(id));
	}

	public static void playEffect(String path) {
		play("effect", path);
	}

	public static void preloadEffect(int id) {
	}

	public static void preloadEffect(String path) {
	}

	public static void stopEffect(String path) {
		Log.i("AudioManager", "stop effect " + path);
	}

	public static void setEffectVolume(float v) {
	}

	public static void playBackgroundMusic(int id) {
		backgroundMusic = name(id);
		play("music", backgroundMusic);
	}

	public static void playBackgroundMusic(String path, boolean b, int loop) {
		backgroundMusic = path;
		play("music", path);
	}

	public static void stopBackgroundMusic() {
		Log.i("AudioManager", "stop music " + backgroundMusic);
		backgroundMusic = null;
	}

	public static void pauseBackgroundMusic() {
		Log.i("AudioManager", "pause music");
	}

	public static void resumeBackgroundMusic() {
		Log.i("AudioManager", "resume music");
	}

	public static void setBackgroundVolume(float v) {
		backgroundVolume = v;
	}

	/** The music playing now, or null. */
	public static String getBackgroundMusic() {
		return backgroundMusic;
	}

	public static float getBackgroundVolume() {
		return backgroundVolume;
	}
}
