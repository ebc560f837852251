/*
 * Robolectric tests for the YouTube plug-in and its player and web activities. setUp starts a
 * local HTTP server whose playlist response the tests steer through status and body, points
 * AppConfig.playlistUrl at it, and sets a fresh main Activity as App.mainActivity; tearDown stops
 * the server. Whether the YouTube app is installed is simulated in the package manager, and
 * asynchronous loads are awaited with waitFor.
 */
package com.jalnoren.plugin.youtube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.jalnoren.app.App;
import com.jalnoren.plugin.youtube.act.WebChannelAct;
import com.jalnoren.plugin.youtube.act.WebPlayAct;
import com.jalnoren.plugin.youtube.act.YouTubePlayAct;
import com.jalnoren.utils.AppConfig;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class PluginYouTubeTest {
	private static final String YT = "com.google.android.youtube";
	private HttpServer server;
	/**
	 * Declared volatile because the server's handler thread reads these fields while the test
	 * thread changes them.
	 */
	private volatile int status = 200;
	/**
	 * A null body serves the default two-video playlist.
	 */
	private volatile String body;
	private Activity main;

	@Before
	public void setUp() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/playlist.json", ex -> {
			// The default list has ids v1 and v2. The second title holds an HTML entity that the
			// player shows decoded as Two's, and the cover urls point at paths this server does
			// not serve.
			byte[] b = body != null ? body.getBytes("UTF-8") : ("[{\"videoId\":\"v1\",\"title\":\"One\",\"coverUrl\":\"http://127.0.0.1:" + port() + "/c1.png\"},"
					+ "{\"videoId\":\"v2\",\"title\":\"Two&#39;s\",\"coverUrl\":\"http://127.0.0.1:" + port() + "/c2.png\"}]").getBytes("UTF-8");
			// The status is sent with the body whatever its value, so a 500 response still carries
			// a playlist.
			ex.sendResponseHeaders(status, b.length);
			try (OutputStream o = ex.getResponseBody()) {
				o.write(b);
			}
		});
		server.start();
		AppConfig.playlistUrl = "http://127.0.0.1:" + port() + "/playlist.json";
		main = Robolectric.buildActivity(Activity.class).setup().get();
		App.get().mainActivity = main;
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	private int port() {
		return server.getAddress().getPort();
	}

	/**
	 * Adds the package plus an activity with an https VIEW filter, so YouTube links resolve to the
	 * app.
	 */
	private void installYouTube() throws Exception {
		PackageInfo info = new PackageInfo();
		info.packageName = YT;
		shadowOf(App.get().getPackageManager()).installPackage(info);
		ComponentName cn = new ComponentName(YT, YT + ".Main");
		shadowOf(App.get().getPackageManager()).addActivityIfNotPresent(cn);
		IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		filter.addDataScheme("https");
		shadowOf(App.get().getPackageManager()).addIntentFilterForActivity(cn, filter);
	}

	/**
	 * Idles the main looper and then checks, up to 500 times, 10 ms apart; after about five
	 * seconds it fails with "timed out".
	 */
	private void waitFor(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.call()) {
				return;
			}
			Thread.sleep(10);
		}
		throw new AssertionError("timed out");
	}

	/**
	 * Pops the next activity started from the main activity.
	 */
	private ComponentName started() {
		return shadowOf(main).getNextStartedActivity().getComponent();
	}

	@Test
	public void playOpensPlayerWhenYouTubeInstalled() throws Exception {
		installYouTube();
		// With the app installed, the native player activity is started.
		new PluginYouTube().playYouTuBeList("back");
		assertEquals(YouTubePlayAct.class.getName(), started().getClassName());
	}

	@Test
	public void playOpensWebViewWithoutYouTube() {
		// Without the app, the WebView player is started instead.
		new PluginYouTube().playYouTuBeList("back");
		assertEquals(WebPlayAct.class.getName(), started().getClassName());
	}

	@Test
	public void playerListsAndCuesVideosAndTapSelects() throws Exception {
		YouTubePlayAct act = Robolectric.buildActivity(YouTubePlayAct.class).setup().get();
		YouTubePlayerView view = act.findViewById(R.id.player);
		RecyclerView rv = act.findViewById(R.id.rv);
		// Waits until the player holds both ids and the list shows two rows.
		waitFor(() -> view.player.videos.size() == 2 && rv.getChildCount() == 2);
		assertEquals(Arrays.asList("v1", "v2"), view.player.videos);
		assertEquals(0, view.player.index);
		// Tapping the second row's icon selects index 1 and shows that video's title.
		rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_icon).performClick();
		assertEquals(1, view.player.index);
		assertEquals("Two's", ((TextView) act.findViewById(R.id.tv_title)).getText().toString());
	}

	@Test
	public void playerShowsErrorAndRetryReloads() throws Exception {
		// A 500 response makes the player show its error view.
		status = 500;
		YouTubePlayAct act = Robolectric.buildActivity(YouTubePlayAct.class).setup().get();
		View error = act.findViewById(R.id.rl_error);
		waitFor(() -> error.getVisibility() == View.VISIBLE);
		status = 200;
		// After the status is reset, clicking the error view reloads the list and hides the view.
		error.performClick();
		YouTubePlayer player = ((YouTubePlayerView) act.findViewById(R.id.player)).player;
		waitFor(() -> player.videos.size() == 2);
		assertEquals(View.GONE, error.getVisibility());
	}

	@Test
	public void recommendPulseStopsWhenThePlayerIsDestroyed() throws Exception {
		org.robolectric.android.controller.ActivityController<YouTubePlayAct> c = Robolectric.buildActivity(YouTubePlayAct.class).setup();
		YouTubePlayerView view = c.get().findViewById(R.id.player);
		waitFor(() -> view.player.videos.size() == 2);
		c.pause().stop().destroy();
		// Two seconds after teardown, a next scheduled time of zero means nothing is left on the
		// main looper.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
		assertEquals(java.time.Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
	}

	@Test
	public void aCertificateErrorIsCancelledEvenWhenTheWarningIsAccepted() {
		Intent channel = new Intent(App.get(), WebChannelAct.class).putExtra("URL", "https://www.youtube.com/channel/C1");
		// Both web activities are checked with the same handler and dialog steps.
		for (Activity act : new Activity[]{Robolectric.buildActivity(WebPlayAct.class).setup().get(),
				Robolectric.buildActivity(WebChannelAct.class, channel).setup().get()}) {
			WebView wv = act.findViewById(R.id.wv);
			StringBuilder answer = new StringBuilder();
			SslErrorHandler handler = new SslErrorHandler() {
				public void proceed() {
					answer.append("proceed");
				}

				public void cancel() {
					answer.append("cancel");
				}
			};
			// An SSL_UNTRUSTED error is passed straight to the WebViewClient.
			SslError error = new SslError(SslError.SSL_UNTRUSTED, new SslCertificate("a", "b", "", ""), "https://www.youtube.com/");
			shadowOf(wv).getWebViewClient().onReceivedSslError(wv, handler, error);
			// Pressing the warning's positive button still ends in cancel, never proceed.
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals("cancel", answer.toString());
		}
	}

	@Test
	public void webPlayLoadsFirstVideo() throws Exception {
		WebPlayAct act = Robolectric.buildActivity(WebPlayAct.class).setup().get();
		WebView wv = act.findViewById(R.id.wv);
		// The WebView loads the watch page for the first id, v1.
		waitFor(() -> "http://www.youtube.com/watch?v=v1".equals(shadowOf(wv).getLastLoadedUrl()));
	}

	@Test
	public void webPlayShowsErrorForAnEmptyListAndRetryLoads() throws Exception {
		// An empty list is treated as an error.
		body = "[]";
		WebPlayAct act = Robolectric.buildActivity(WebPlayAct.class).setup().get();
		View error = act.findViewById(R.id.rl_error);
		waitFor(() -> error.getVisibility() == View.VISIBLE);
		body = null;
		ConnectivityManager cm = (ConnectivityManager) App.get().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Marks a connected Wi-Fi network before the retry click.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		error.performClick();
		WebView wv = act.findViewById(R.id.wv);
		waitFor(() -> "http://www.youtube.com/watch?v=v1".equals(shadowOf(wv).getLastLoadedUrl()));
		assertEquals(View.GONE, error.getVisibility());
	}

	@Test
	public void webChannelLoadsChannelPage() {
		Intent intent = new Intent(App.get(), WebChannelAct.class).putExtra("URL", "https://www.youtube.com/channel/C1");
		WebChannelAct act = Robolectric.buildActivity(WebChannelAct.class, intent).setup().get();
		// The channel page is taken unchanged from the URL extra.
		assertEquals("https://www.youtube.com/channel/C1", shadowOf((WebView) act.findViewById(R.id.wv)).getLastLoadedUrl());
	}

	@Test
	@Config(qualifiers = "ja")
	public void channelOpensWebPageOnceWithinOneSecond() {
		PluginYouTube plugin = new PluginYouTube();
		// Under the ja locale, without the app, the channel opens in WebChannelAct with the ja
		// channel url.
		plugin.jumpYouTubeChannel();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(WebChannelAct.class.getName(), intent.getComponent().getClassName());
		assertEquals("https://www.youtube.com/channel/YOUR_JA_CHANNEL_ID", intent.getStringExtra("URL"));
		// A second call made right away starts nothing.
		plugin.jumpYouTubeChannel();
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	@Config(qualifiers = "ko")
	public void channelOpensYouTubeApp() throws Exception {
		installYouTube();
		// Under the ko locale with the app installed, the intent targets the YouTube package with
		// the ko channel url as its data.
		new PluginYouTube().jumpYouTubeChannel();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(YT, intent.getPackage());
		assertEquals("https://www.youtube.com/channel/YOUR_KO_CHANNEL_ID", intent.getDataString());
	}

	@Test
	public void isYouTubeInstalledAnswersFromDevice() throws Exception {
		// The answer follows the package manager's state at each call.
		assertFalse(new PluginYouTube().isYouTubeInstalled());
		installYouTube();
		assertTrue(new PluginYouTube().isYouTubeInstalled());
	}
}
