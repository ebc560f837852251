/*
 * Drives the ad and video plug-ins the way the host app would under Robolectric, and prints what
 * each call leads to. Both tests first build a main Activity and store it in App.mainActivity,
 * which the plug-ins use to start screens. run walks the ad plug-in from permission requests
 * through the open screen, banner and activity result, then dumps the recorders' event lists.
 * youtube serves a playlist locally and plays it first without, then with, the YouTube app
 * installed.
 */
package com.jalnoren.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.webkit.WebView;

import com.jalnoren.aiolos.AiolosStatistics;
import com.jalnoren.app.App;
import com.jalnoren.manager.AdManager;
import com.jalnoren.manager.EventTracker;
import com.jalnoren.plugin.gdtnative.PluginGdtNative;
import com.jalnoren.statistics.StatisticsManager;
import com.jalnoren.utils.Analytics;
import com.jalnoren.plugin.youtube.PluginYouTube;
import com.jalnoren.plugin.youtube.act.WebPlayAct;
import com.jalnoren.plugin.youtube.act.YouTubePlayAct;
import com.jalnoren.utils.AppConfig;
import com.google.android.youtube.player.YouTubePlayerView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

/**
 * Example host: creates the host's App and main activity, loads the plug-ins and makes the calls the host makes,
 * printing what happens. Run: mvn -q test -Dtest=PluginHostLauncher
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class PluginHostLauncher {

	@Test
	public void run() {
		App app = App.get();
		Activity main = Robolectric.buildActivity(Activity.class).setup().get();
		app.mainActivity = main;

		// gdtnative
		PluginGdtNative gdt = new PluginGdtNative();
		say("gdtnative: onCreate()");
		gdt.onCreate();
		// Grants each permission the plug-in asks for and reports the grant back. It stops when
		// getLastRequestedPermission returns the same request again, which means no new one was
		// made.
		PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
		while (asked != null) {
			say("  permission asked: " + asked.requestedPermissions[0] + " (" + asked.requestCode + "); the host grants it");
			shadowOf(app).grantPermissions(asked.requestedPermissions);
			gdt.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
			PermissionsRequest next = shadowOf(main).getLastRequestedPermission();
			asked = next == asked ? null : next;
		}
		// Empties the queue of started activities so that the check after showOpenScreen sees only
		// what that call started.
		while (shadowOf(app).getNextStartedActivity() != null) {
			// the system's permission dialogs
		}
		gdt.onResume();
		say("gdtnative: isOpenScreenReady() = " + gdt.isOpenScreenReady() + " (the ad ids are kept encrypted and not decoded)");
		gdt.showOpenScreen();
		Intent shown = shadowOf(app).getNextStartedActivity();
		say("gdtnative: showOpenScreen() started " + (shown == null ? "nothing" : shown.getComponent().getClassName()));
		say("gdtnative: addBanner(0) = " + gdt.addBanner(0));
		gdt.onGameplayScene();
		// 8405 is the request code whose result the plug-in reports as a close event.
		gdt.onActivityResult(8405, Activity.RESULT_OK, null);

		// These static lists are filled by the plug-in's calls and are not cleared here.
		say("EventTracker: " + EventTracker.events);
		say("StatisticsManager: " + StatisticsManager.events);
		say("AiolosStatistics: " + AiolosStatistics.events);
		say("AdManager: " + AdManager.calls);
		say("Analytics: " + Analytics.sent);
	}

	@Test
	public void youtube() throws Exception {
		App app = App.get();
		Activity main = Robolectric.buildActivity(Activity.class).setup().get();
		app.mainActivity = main;
		// the host's playlist, served on 127.0.0.1
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/playlist.json", ex -> {
			byte[] b = "[{\"videoId\":\"v1\",\"title\":\"Song one\"},{\"videoId\":\"v2\",\"title\":\"Song two\"}]".getBytes("UTF-8");
			ex.sendResponseHeaders(200, b.length);
			ex.getResponseBody().write(b);
			ex.close();
		});
		server.start();
		AppConfig.playlistUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/playlist.json";

		PluginYouTube yt = new PluginYouTube();
		say("youtube: isYouTubeInstalled() = " + yt.isYouTubeInstalled());
		// Without the YouTube app installed, this starts WebPlayAct.
		yt.playYouTuBeList("main");
		Intent play = shadowOf(main).getNextStartedActivity();
		say("youtube: playYouTuBeList() started " + play.getComponent().getClassName());
		// The activity is built from the started intent so that it sees the same extras.
		WebView wv = Robolectric.buildActivity(WebPlayAct.class, play).setup().get().findViewById(com.jalnoren.plugin.youtube.R.id.wv);
		waitFor(() -> shadowOf(wv).getLastLoadedUrl() != null);
		say("  WebPlayAct loads " + shadowOf(wv).getLastLoadedUrl());
		yt.onActivityResult(8408, Activity.RESULT_CANCELED, null);
		// Keeps channel calls more than a second apart, because a second jumpYouTubeChannel within
		// one second starts nothing.
		Thread.sleep(1100);
		yt.jumpYouTubeChannel();
		say("youtube: jumpYouTubeChannel() opens " + shadowOf(main).getNextStartedActivity().getStringExtra("URL"));

		say("youtube: the YouTube app gets installed");
		// Registers the package and an activity with an https VIEW filter, so the package manager
		// can resolve YouTube links to it.
		PackageInfo info = new PackageInfo();
		info.packageName = "com.google.android.youtube";
		shadowOf(app.getPackageManager()).installPackage(info);
		ComponentName yta = new ComponentName(info.packageName, info.packageName + ".Main");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(yta);
		IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		filter.addDataScheme("https");
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(yta, filter);
		say("youtube: isYouTubeInstalled() = " + yt.isYouTubeInstalled());
		Thread.sleep(1100);
		yt.playYouTuBeList("main");
		play = shadowOf(main).getNextStartedActivity();
		say("youtube: playYouTuBeList() started " + play.getComponent().getClassName());
		YouTubePlayerView pv = Robolectric.buildActivity(YouTubePlayAct.class, play).setup().get().findViewById(com.jalnoren.plugin.youtube.R.id.player);
		// Waits until the player has received the playlist's video ids from the local server.
		waitFor(() -> !pv.player.videos.isEmpty());
		say("  YouTubePlayAct cues " + pv.player.videos + " from " + pv.player.index);
		Thread.sleep(1100);
		yt.jumpYouTubeChannel();
		say("youtube: jumpYouTubeChannel() opens " + shadowOf(main).getNextStartedActivity().getData() + " in the YouTube app");
		server.stop(0);
	}

	/**
	 * Polls up to 500 times, 10 ms apart, running the main looper's queued tasks each time so that
	 * results posted from background loads arrive. After about five seconds it returns without
	 * failing.
	 */
	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private static void say(String line) {
		System.out.println(line);
	}
}
