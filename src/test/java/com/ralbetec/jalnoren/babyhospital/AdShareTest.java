/*
 * Checks where ad banners sit on the activity and how the welcome screen's share entry turns them
 * off, driving the game through GameRun's start, play and tap calls under Robolectric. The
 * banners() helper reads the gravity of each AdViewLayout child of the content view, so an empty
 * list means no banner is shown. The last test reads a flag that a local catalogue server writes
 * into the default SharedPreferences, and it clears the proxy properties it set so later HTTP
 * calls in the JVM are not routed through the stopped server.
 */
package com.ralbetec.jalnoren.babyhospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kyview.AdViewLayout;
import com.ralbetec.jalnoren.babyhospital.layer.GameLayer;
import com.ralbetec.jalnoren.babyhospital.layer.WelcomeLayer;
import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.box.sprite.BoxLayer3_Share;
import com.ralbetec.jalnoren.base.sprite.SoundBtn;
import com.ralbetec.jalnoren.box.LoadingLayer;
import com.ralbetec.jalnoren.server.CatalogueServer;
import com.wiyun.engine.nodes.Node;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdShareTest {
	/**
	 * Gravity flags combined by bitwise OR, so banners() must report exactly this combined value,
	 * with no extra bits, to match.
	 */
	static final int TOP_CENTRE = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
	static final int BOTTOM_CENTRE = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;

	/** The banners on the activity, as gravities. */
	static List<Integer> banners() {
		// Only direct children of the content frame are checked, so a banner nested deeper would
		// not be counted.
		ViewGroup content = GameRun.main.findViewById(android.R.id.content);
		List<Integer> out = new ArrayList<Integer>();
		for (int i = 0; i < content.getChildCount(); i++) {
			if (content.getChildAt(i) instanceof AdViewLayout) {
				// The cast assumes each banner was added with FrameLayout parameters. Entries
				// follow child order, so List.of comparisons check count and order as well as
				// gravity.
				out.add(((FrameLayout.LayoutParams) content.getChildAt(i).getLayoutParams()).gravity);
			}
		}
		return out;
	}

	static Node shareEntry() {
		// Takes the first share entry found on the current screen and throws if there is none.
		return GameRun.find(GameRun.screen(), BoxLayer3_Share.class).get(0);
	}

	static void startToWelcome() {
		GameRun.start(true);
		// Five seconds of play carry the game from the loading screen to the welcome screen, which
		// the assertion below confirms.
		GameRun.play(5);
		assertTrue(GameRun.screen() instanceof WelcomeLayer);
	}

	@Test
	public void loadingShowsItsBannerAtBottomCentre() {
		GameRun.start(true);
		assertTrue(GameRun.screen() instanceof LoadingLayer);
		assertEquals(List.of(BOTTOM_CENTRE), banners());
	}

	@Test
	public void leavingTheLoadingScreenRemovesItsBanner() {
		GameRun.start(true);
		ViewGroup content = GameRun.main.findViewById(android.R.id.content);
		// Right after start the loading banner is taken to be the last child added; the cast fails
		// if some other view was added after it.
		AdViewLayout loadingBanner = (AdViewLayout) content.getChildAt(content.getChildCount() - 1);
		GameRun.play(5);
		assertTrue(GameRun.screen() instanceof WelcomeLayer);
		// A null parent shows the banner was detached from the view tree, not just hidden.
		assertNull(loadingBanner.getParent());
		assertEquals(List.of(TOP_CENTRE), banners());
	}

	@Test
	public void welcomeShowsTheBannerAtTopCentreAndTheShareEntry() {
		startToWelcome();
		assertEquals(List.of(TOP_CENTRE), banners());
		Node share = shareEntry();
		assertTrue(share.isVisible());
		// The entry must sit beyond half the base width and half the base height.
		assertTrue(share.getPositionX() > Const.BASE_WIDTH / 2 && share.getPositionY() > Const.BASE_HEIGHT / 2);
	}

	@Test
	public void sharingOpensTheChooserAndTurnsBannersOffForGood() {
		startToWelcome();
		Node share = shareEntry();
		GameRun.tap(share.getPositionX(), share.getPositionY());
		// Robolectric returns the next activity intent the app started and removes it from its
		// queue; the last test relies on it returning null when nothing started.
		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// A chooser intent carries the real send intent in EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// The banner is already gone right after the tap, before any further play time.
		assertEquals(List.of(), banners());
		// on to the next screen
		GameRun.tap(400, 110);
		GameRun.play(3);
		assertTrue(GameRun.screen() instanceof GameLayer);
		assertEquals(List.of(), banners());
		// restart
		GameRun.start(true);
		// After a fresh start the banner stays off, both on the loading screen and later on the
		// welcome screen.
		assertEquals(List.of(), banners());
		GameRun.play(5);
		assertTrue(GameRun.screen() instanceof WelcomeLayer);
		assertEquals(List.of(), banners());
	}

	@Test
	public void serverSwitchGameAdZeroTurnsBannersOffFromTheNextStart() throws Exception {
		// Serves the files under src/test/resources/server; port 0 lets the system pick a free
		// port.
		CatalogueServer server = new CatalogueServer(new File("src/test/resources/server"));
		server.start(0);
		server.useAsProxy();
		try {
			startToWelcome();
			// not fetched before this screen: ads on
			assertEquals(List.of(TOP_CENTRE), banners());
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(GameRun.main);
			// Polls at most 200 times at 50 ms, about 10 s; if the key never arrives, getInt
			// returns -1 and the assertion fails.
			for (int i = 0; i < 200 && !prefs.contains("game_ad_en"); i++) {
				Thread.sleep(50); // the fetch runs on its own thread in real time
			}
			assertEquals(0, prefs.getInt("game_ad_en", -1));
			// The stored 0 takes effect at the next start, where even the loading screen shows no
			// banner.
			GameRun.start(true);
			assertTrue(GameRun.screen() instanceof LoadingLayer);
			assertEquals(List.of(), banners());
		} finally {
			server.stop();
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
		}
	}

	@Test
	public void theShareEntryLeavesTheSoundButtonReachable() {
		startToWelcome();
		// soundOn is static, so it is set before the tap and restored at the end.
		SoundBtn.soundOn = true;
		SoundBtn sound = GameRun.find(GameRun.screen(), SoundBtn.class).get(0);
		GameRun.tap(sound.getPositionX(), sound.getPositionY());
		assertEquals(false, SoundBtn.soundOn);
		// No started activity means the tap reached the sound button and not the share entry.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		SoundBtn.soundOn = true;
	}
}
