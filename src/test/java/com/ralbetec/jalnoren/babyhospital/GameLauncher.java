package com.ralbetec.jalnoren.babyhospital;

import com.ralbetec.jalnoren.server.CatalogueServer;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.sound.AudioManager;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The game's start: mvn -q test -Dtest=GameLauncher [-Dseconds=10] [-DlaunchFlag=true].
 * Starts Main, plays the given seconds of game time and prints the running scene and the sounds played.
 */
@RunWith(RobolectricTestRunner.class)
public class GameLauncher {
	@Test
	public void run() throws IOException {
		CatalogueServer server = new CatalogueServer(new File("src/test/resources/server"));
		server.start(0);
		server.useAsProxy();
		float seconds = Float.parseFloat(System.getProperty("seconds", "10"));
		// Boolean.getBoolean reads the launchFlag system property and is false when it is absent.
		// A non-numeric "seconds" value throws NumberFormatException.
		GameRun.start(Boolean.getBoolean("launchFlag"));
		GameRun.play(seconds);
		System.out.println("== running scene after " + seconds + " s");
		System.out.print(GameRun.describe(Director.getInstance().getRunningScene(), ""));
		System.out.println("== sounds played: " + AudioManager.played);
	}
}
