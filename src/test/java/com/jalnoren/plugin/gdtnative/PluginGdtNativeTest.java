/*
 * Robolectric tests for the native ad plug-in, which reports through static recorders
 * (EventTracker, StatisticsManager, AiolosStatistics, Analytics, AdManager) that each test reads.
 * setUp clears those lists and the plug-in's static state, then sets a fresh host Activity as
 * App.mainActivity, so tests do not see each other's events. Ads are handed to the plug-in's
 * listener methods directly, and started activities are rebuilt from their intents to check what
 * they show and do.
 */
package com.jalnoren.plugin.gdtnative;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnoren.aiolos.AiolosStatistics;
import com.jalnoren.app.App;
import com.jalnoren.manager.AdManager;
import com.jalnoren.manager.EventTracker;
import com.jalnoren.plugin.gdtnative.activity.GdtComfirmActivity;
import com.jalnoren.plugin.gdtnative.activity.GdtOpenScreenActivity;
import com.jalnoren.statistics.StatisticsManager;
import com.jalnoren.utils.Analytics;
import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.qq.e.comm.util.AdError;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class PluginGdtNativeTest {
	/**
	 * Port 1 on loopback is expected to refuse connections, so image loads that use it fail
	 * quickly without any network.
	 */
	private static final String NO_IMG = "http://127.0.0.1:1/none.png";
	private Activity host;
	private PluginGdtNative plugin;

	@Before
	public void setUp() {
		EventTracker.events.clear();
		StatisticsManager.events.clear();
		AiolosStatistics.events.clear();
		Analytics.sent.clear();
		AdManager.calls.clear();
		// These plug-in fields are static, so values from an earlier test would otherwise leak
		// into this one.
		PluginGdtNative.openScreenItem = null;
		PluginGdtNative.bannerItem = null;
		PluginGdtNative.isADLeftApplication = false;
		host = Robolectric.buildActivity(Activity.class).setup().get();
		App.get().mainActivity = host;
		plugin = new PluginGdtNative();
	}

	@Test
	public void onCreateAsksForMissingPermissionsAndLoadsAgainOnceGranted() {
		plugin.onCreate();
		ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
		assertEquals(8461, asked.requestCode);
		assertEquals(READ_PHONE_STATE, asked.requestedPermissions[0]);

		shadowOf(App.get()).grantPermissions(READ_PHONE_STATE);
		plugin.onRequestPermissionsResult(8461, new String[]{READ_PHONE_STATE}, new int[]{0});
		// One open-screen load from onCreate and one after the grant give 2; the plug-in then asks
		// for WRITE_EXTERNAL_STORAGE with code 8453.
		assertEquals(2, Collections.frequency(EventTracker.events, "onOpenScreenStart 广点通开屏"));
		asked = shadowOf(host).getLastRequestedPermission();
		assertEquals(8453, asked.requestCode);
		assertEquals(WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);

		shadowOf(App.get()).grantPermissions(WRITE_EXTERNAL_STORAGE);
		plugin.onRequestPermissionsResult(8453, new String[]{WRITE_EXTERNAL_STORAGE}, new int[]{0});
		// A third load and a third banner start follow the second grant, and no further permission
		// is requested.
		assertEquals(3, Collections.frequency(EventTracker.events, "onOpenScreenStart 广点通开屏"));
		assertEquals(3, Collections.frequency(AdManager.calls, "startBanner 广点通banner"));
		assertSame(asked, shadowOf(host).getLastRequestedPermission());
		// the ids are not decoded, so the load ends at the plug-in's own check
		assertFalse(plugin.isOpenScreenReady());
	}

	@Test
	public void deliveredAdOpensOpenScreenWithItsContentThatClosesByItself() throws Exception {
		// Bytes served as the ad image from a local server on a free port.
		byte[] png = Base64.getDecoder().decode(
				"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/ad.png", ex -> {
			ex.sendResponseHeaders(200, png.length);
			ex.getResponseBody().write(png);
			ex.close();
		});
		server.start();
		String img = "http://127.0.0.1:" + server.getAddress().getPort() + "/ad.png";
		// The fourth argument is the image url the screen loads, and false marks a non-app ad,
		// which the app-ad test contrasts.
		NativeADDataRef ad = new NativeADDataRef("Ad title", "Ad text", NO_IMG, img, false);
		plugin.onADLoaded(Collections.singletonList(ad));
		assertTrue(plugin.isOpenScreenReady());

		plugin.showOpenScreen();
		GdtOpenScreenActivity screen = Robolectric.buildActivity(GdtOpenScreenActivity.class, nextStarted(GdtOpenScreenActivity.class)).setup().get();
		assertEquals("Ad title", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
		assertEquals("Ad text", ((TextView) screen.findViewById(R.id.tv_des)).getText().toString());
		ImageView adImage = screen.findViewById(R.id.iv_ad);
		// Polls up to 200 × 10 ms, idling the main looper each time, until the downloaded image is
		// set.
		for (int i = 0; i < 200 && adImage.getDrawable() == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		server.stop(0);
		assertNotNull(adImage.getDrawable());
		assertEquals(1, ad.exposures);
		assertTrue(EventTracker.events.contains("onOpenScreenShow 广点通开屏"));

		// Within 3.5 s of simulated time the screen closes itself and sends CLS_STARTUP_AD.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
		assertTrue(screen.isFinishing());
		assertTrue(Analytics.sent.contains("CLS_STARTUP_AD"));
	}

	@Test
	public void appOpenScreenAdIsClickedThroughGdtComfirmActivity() {
		NativeADDataRef ad = new NativeADDataRef("Game", "Play it", NO_IMG, NO_IMG, true);
		plugin.onADLoaded(Collections.singletonList(ad));
		plugin.showOpenScreen();
		GdtOpenScreenActivity screen = Robolectric.buildActivity(GdtOpenScreenActivity.class, nextStarted(GdtOpenScreenActivity.class)).setup().get();
		// Clicking an app ad's background opens a confirm dialog with AD_TYPE 0 instead of
		// counting a click.
		screen.findViewById(R.id.iv_bg).performClick();

		Intent confirm = nextStarted(GdtComfirmActivity.class);
		assertEquals(0, confirm.getIntExtra("AD_TYPE", -1));
		GdtComfirmActivity dialog = Robolectric.buildActivity(GdtComfirmActivity.class, confirm).setup().get();
		assertEquals("Game", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
		assertEquals(0, ad.clicks);
		// The click is counted only when the dialog's OK button is pressed, which also finishes
		// the dialog.
		dialog.findViewById(R.id.btn_ok).performClick();
		assertEquals(1, ad.clicks);
		assertTrue(dialog.isFinishing());
	}

	@Test
	public void bannerItemsAreShownInTurnClosedAndClicked() throws Exception {
		// Granting both permissions up front lets onCreate load without asking.
		shadowOf(App.get()).grantPermissions(READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE);
		plugin.onCreate();
		NativeADDataRef link = new NativeADDataRef("Link", "Open me", NO_IMG, NO_IMG, false);
		NativeADDataRef app = new NativeADDataRef("App", "Get me", NO_IMG, NO_IMG, true);
		app.appStatus = 1;
		// The SDK is not run, so its listener is fed a link ad and an app ad with appStatus 1
		// directly.
		bannerListener().onADLoaded(Arrays.asList(link, app));

		assertTrue(plugin.addBanner(0));
		// Lets the banner be added on the main looper before its view is looked up.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		View banner = (View) host.findViewById(R.id.iv_icon).getParent();
		assertEquals("Link", title(banner));
		assertEquals(View.GONE, banner.findViewById(R.id.img_dow).getVisibility());
		// bulldAdView reuses the same view and moves to the next item, here the app ad with its
		// download mark shown.
		assertSame(banner, plugin.bulldAdView());
		assertEquals("App", title(banner));
		assertEquals(View.VISIBLE, banner.findViewById(R.id.img_dow).getVisibility());

		// Clicking the app ad counts one click and records two statistics events; onResume then
		// adds a third.
		banner.performClick();
		assertEquals(1, app.clicks);
		assertTrue(StatisticsManager.events.contains("8200DBDD0FF6BC2CAAF7CB18D80A2C60 原生banner 下载类"));
		assertTrue(StatisticsManager.events.contains("92437D376735E2868FC10C6FB4EED662 原生banner 下载类"));
		plugin.onResume();
		assertTrue(StatisticsManager.events.contains("79A4C466098BFAA20BE7CBF106EB4948 原生banner 下载类"));

		// With two items, the rotation wraps back to the link ad, whose click is counted and calls
		// onBannerJump.
		plugin.bulldAdView();
		assertEquals("Link", title(banner));
		banner.performClick();
		assertEquals(1, link.clicks);
		assertTrue(AdManager.calls.contains("onBannerJump"));

		// The close button detaches the banner and reports the close.
		banner.findViewById(R.id.iv_close).performClick();
		assertNull(banner.getParent());
		assertTrue(StatisticsManager.events.contains("74B9C3F10C532940045764D6B07142CA 广点通banner true"));
		assertTrue(AdManager.calls.contains("onBannerClosed"));
	}

	@Test
	public void onNoADReportsItsErrorCodeEvent() {
		// Error code 501 reports the no-fill event and 404 reports the time-out event, in call
		// order.
		plugin.onNoAD(new AdError(501, "no fill"));
		plugin.onNoAD(new AdError(404, "timeout"));
		assertEquals(Arrays.asList("6d241205ac024e3680b4c234c912b05a gdt_NO_FILL_ERROR",
				"6d241205ac024e3680b4c234c912b05a gdt_TIME_OUT_ERROR"), StatisticsManager.events);
	}

	@Test
	public void activityResult8405SendsTheCloseEvent() {
		// A result with code 8404 sends nothing; only 8405 sends CLS_NAD_IMG.
		plugin.onActivityResult(8404, Activity.RESULT_OK, null);
		assertTrue(Analytics.sent.isEmpty());
		plugin.onActivityResult(8405, Activity.RESULT_OK, null);
		assertEquals(Collections.singletonList("CLS_NAD_IMG"), Analytics.sent);
	}

	/**
	 * Takes the next activity started from the application and checks its class, so each call
	 * consumes one start.
	 */
	private Intent nextStarted(Class<?> activity) {
		Intent intent = shadowOf(App.get()).getNextStartedActivity();
		assertEquals(activity.getName(), intent.getComponent().getClassName());
		return intent;
	}

	private static String title(View banner) {
		return ((TextView) banner.findViewById(R.id.tv_title)).getText().toString();
	}

	// the banner's SDK listener is the plug-in's anonymous NativeAdListener; the SDK would call it after loadAD
	private NativeAD.NativeAdListener bannerListener() throws Exception {
		// Tries $1, $2 and so on until one class implements NativeAdListener, then builds it with
		// the plug-in as its outer instance. If none matches, Class.forName ends the loop with
		// ClassNotFoundException.
		for (int i = 1; ; i++) {
			Class<?> c = Class.forName(PluginGdtNative.class.getName() + "$" + i);
			if (NativeAD.NativeAdListener.class.isAssignableFrom(c)) {
				java.lang.reflect.Constructor<?> k = c.getDeclaredConstructors()[0];
				k.setAccessible(true);
				return (NativeAD.NativeAdListener) k.newInstance(plugin);
			}
		}
	}
}
