package com.jalnoren.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.jalnoren.aiolos.AiolosStatistics;
import com.jalnoren.app.App;
import com.jalnoren.manager.AdManager;
import com.jalnoren.manager.EventTracker;
import com.jalnoren.plugin.gdtnative.PluginGdtNative;
import com.jalnoren.statistics.StatisticsManager;
import com.jalnoren.utils.Analytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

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
		PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
		while (asked != null) {
			say("  permission asked: " + asked.requestedPermissions[0] + " (" + asked.requestCode + "); the host grants it");
			shadowOf(app).grantPermissions(asked.requestedPermissions);
			gdt.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
			PermissionsRequest next = shadowOf(main).getLastRequestedPermission();
			asked = next == asked ? null : next;
		}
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
		gdt.onActivityResult(8405, Activity.RESULT_OK, null);

		say("EventTracker: " + EventTracker.events);
		say("StatisticsManager: " + StatisticsManager.events);
		say("AiolosStatistics: " + AiolosStatistics.events);
		say("AdManager: " + AdManager.calls);
		say("Analytics: " + Analytics.sent);
	}

	private static void say(String line) {
		System.out.println(line);
	}
}
