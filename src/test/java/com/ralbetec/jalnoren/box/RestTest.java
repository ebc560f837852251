/*
 * Robolectric tests that drive the rest-time lock through GameRun. Each test sets a limit in the
 * default shared preferences, starts the game and advances play time. It then checks the screen
 * node, the sounds collected in AudioManager.played, the last music message in the log, any
 * dialog, and the playtime.ini record under BoxConst.SDCARD_ROOT_PATH. The tests share static
 * state (the played list, the JVM default time zone and locale, and that file), so setUp and
 * tearDown reset it around every test. Taps use fixed screen points: (96, 422) is the back control
 * and (488, 240) the lock.
 */
package com.ralbetec.jalnoren.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Process;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.ralbetec.jalnoren.babyhospital.GameRun;
import com.ralbetec.jalnoren.babyhospital.layer.WelcomeLayer;
import com.ralbetec.jalnoren.box.bo.AssistantBo;
import com.ralbetec.jalnoren.box.bo.RestBo;
import com.ralbetec.jalnoren.box.sprite.BoxRestLayer_Back;
import com.ralbetec.jalnoren.box.sprite.BoxRestLayer_Day_Panda;
import com.ralbetec.jalnoren.box.sprite.BoxRestLayer_Night_Panda;
import com.ralbetec.jalnoren.box.sprite.BoxRestLayer_Unlock;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.sound.AudioManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

/** J19: the rest-time lock, from the start, with a one-minute limit set in the preferences as a parent would. */
@RunWith(RobolectricTestRunner.class)
public class RestTest {
	/**
	 * The clip that tapping either the panda or the title plays, per the tests below.
	 */
	static final String SHORT = "box_music/raw/box_rest_short.ogg";
	final TimeZone zone = TimeZone.getDefault();
	final Locale locale = Locale.getDefault();

	@Before
	public void setUp() {
		// played is a static list, so sounds from an earlier test would otherwise leak into this
		// test's assertions.
		AudioManager.played.clear();
		// A leftover playtime record would change when the limit is reached, as
		// theLimitCountsFromThePlaytimeRecordUnlessItIsStale shows.
		ini().delete();
	}

	@After
	public void tearDown() {
		// hour() and the French test change JVM-wide defaults, which would otherwise carry into
		// later tests.
		TimeZone.setDefault(zone);
		Locale.setDefault(locale);
		ini().delete();
	}

	/** The clock shows half past h. */
	static void hour(int h) {
		// off is how far the time of day h:30 lies ahead of the current UTC time of day, kept
		// non-negative by adding a day before the %. For example, h = 22 at 10:00 UTC gives
		// 81,000,000 - 36,000,000 = 45,000,000 ms (12.5 h).
		long day = 24 * 3600000L, off = ((h * 60 + 30) * 60000L - System.currentTimeMillis() % day + day) % day;
		// An offset over half a day is moved back by a day, keeping it within ±12 h so it fits the
		// int SimpleTimeZone takes. The 12.5 h above becomes -11.5 h, and 10:00 - 11.5 h is 22:30.
		TimeZone.setDefault(new SimpleTimeZone((int) (off > day / 2 ? off - day : off), "rest"));
	}

	static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	/** Starts with a one-minute limit and plays past it; returns the screen the child was on. */
	static Node playPastTheLimit(boolean unlock) {
		// commit writes synchronously, so both values are in place before start reads them.
		prefs().edit().putLong(AssistantBo.KEY_PLAY_MINUTES, 1).putBoolean(AssistantBo.KEY_UNLOCK, unlock).commit();
		GameRun.start(true);
		// 58 s stays under the 60 s limit and 3 more cross it. The game screen is captured in
		// between so callers can check that the same node comes back.
		GameRun.play(58);
		Node game = GameRun.screen();
		assertTrue(game instanceof WelcomeLayer);
		GameRun.play(3);
		assertTrue(GameRun.screen() instanceof RestLayer);
		return game;
	}

	static File ini() {
		return new File(BoxConst.SDCARD_ROOT_PATH, "playtime.ini");
	}

	static long iniTime() throws Exception {
		// The record is a millisecond timestamp stored as decimal text; parseLong throws if the
		// file holds anything else.
		return Long.parseLong(FileUtils.readFileToString(ini(), "UTF-8"));
	}

	static String bg() {
		// Takes the screen's first child to be its background Sprite; the texture path tells day
		// from night.
		return ((Sprite) GameRun.screen().getChildren().get(0)).getTexture().getPath();
	}

	static String music() {
		String last = null;
		// Keeps the last message ending in " music", so the result is the latest pause or resume,
		// or null if none was logged.
		for (ShadowLog.LogItem i : ShadowLog.getLogsForTag("AudioManager"))
			last = i.msg.endsWith(" music") ? i.msg : last;
		return last;
	}

	static AlertDialog backKey() {
		GameRun.main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		GameRun.main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// getLatestAlertDialog gives the newest dialog shown so far, which is an older one if this
		// press showed none; the quit test guards this with assertNotSame.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static <T> T find(Class<T> type) {
		// The first node of the type anywhere under the running scene; the test fails if there is
		// none.
		return GameRun.find(Director.getInstance().getRunningScene(), type).get(0);
	}

	@Test
	public void atNightTheRestScreenComesOverTheGameAndThePandaAndTitleTalk() {
		hour(22);
		playPastTheLimit(false);
		assertEquals("800_480/box/rest/night_bg.png", bg());
		assertEquals("pause music", music());
		BoxRestLayer_Night_Panda panda = find(BoxRestLayer_Night_Panda.class);
		// After a 7 s wait the panda is tapped, and within 1.5 s the explode sound and the short
		// clip have both played.
		GameRun.play(7);
		AudioManager.played.clear();
		GameRun.tap(panda.getPositionX(), panda.getPositionY());
		GameRun.play(1.5f);
		assertEquals("[box_music/raw/box_explode.ogg, " + SHORT + "]", AudioManager.played.toString());
		AudioManager.played.clear();
		// Two taps in a row on the title give one clip: the second tap adds nothing.
		GameRun.tap(640, 380);
		GameRun.tap(640, 380);
		assertEquals("[" + SHORT + "]", AudioManager.played.toString());
		// After 3 s a tap on the title plays again, bringing the list to two entries.
		GameRun.play(3);
		GameRun.tap(640, 380);
		assertEquals(2, AudioManager.played.size());
	}

	@Test
	public void byDayBackReturnsToTheGameAndTheTimerStartsAgain() throws Exception {
		hour(12);
		Node game = playPastTheLimit(false);
		assertEquals("800_480/box/rest/day_bg.png", bg());
		GameRun.play(8);
		AudioManager.played.clear();
		BoxRestLayer_Day_Panda panda = find(BoxRestLayer_Day_Panda.class);
		GameRun.tap(panda.getPositionX(), panda.getPositionY());
		assertEquals("[" + SHORT + "]", AudioManager.played.toString());
		long before = System.currentTimeMillis();
		// By day with unlock off, the back control closes the rest screen and brings back the very
		// same game node.
		GameRun.tap(96, 422);
		assertSame(game, GameRun.screen());
		assertEquals("resume music", music());
		// Leaving rewrites the record with the current time, which is why a full 58 + 3 s is
		// needed before rest comes back.
		assertTrue(iniTime() >= before);
		GameRun.play(58);
		assertSame(game, GameRun.screen());
		GameRun.play(3);
		assertTrue(GameRun.screen() instanceof RestLayer);
	}

	@Test
	public void withUnlockOnExactlyKTapsOnTheLockOpenIt() throws Exception {
		Node game = playPastTheLimit(true);
		int k = RestBo.unlock_click;
		// The required tap count lies between 3 and 7, and the panel shows it as a single digit
		// image.
		assertTrue(k >= 3 && k <= 7);
		GameRun.tap(96, 422);
		// With unlock on, back opens the lock panel as a second child of the scene instead of
		// leaving the rest screen.
		assertEquals(2, Director.getInstance().getRunningScene().getChildren().size());
		GameRun.tap(600, 322); // the close X
		assertEquals(1, Director.getInstance().getRunningScene().getChildren().size());
		GameRun.tap(96, 422);
		BoxRestLayer_Unlock lock = find(BoxRestLayer_Unlock.class);
		List<String> digits = new ArrayList<String>();
		for (Sprite s : GameRun.find(lock.getParent(), Sprite.class))
			if (s.getTexture() != null && s.getTexture().getPath().contains("/num"))
				digits.add(s.getTexture().getPath());
		assertEquals(Arrays.asList("800_480/box/unlock/num" + k + ".png"), digits);
		// Each count is followed by 2.1 s without taps. k-1 and k+1 leave the rest screen up; even
		// k has not left it after 2.1 s, but it has switched the lock to lock2 and played the
		// unlock sound.
		for (int n : new int[] { k - 1, k + 1, k }) {
			for (int i = 0; i < n; i++)
				GameRun.tap(488, 240);
			GameRun.play(2.1f);
			assertTrue(GameRun.screen() instanceof RestLayer);
		}
		assertEquals("800_480/box/unlock/lock2.png", lock.getTexture().getPath());
		assertTrue(AudioManager.played.contains("box_music/raw/box_rest_unlock.mp3"));
		long opened = System.currentTimeMillis();
		GameRun.play(1);
		assertSame(game, GameRun.screen());
		// The record may have been written during the 2.1 s wait, so a margin of 1.5 s before
		// opened is allowed.
		assertTrue(iniTime() >= opened - 1500);
	}

	@Test
	public void androidBackOffersToQuitNoStaysYesEndsTheApp() throws Exception {
		playPastTheLimit(false);
		AlertDialog ask = backKey();
		assertEquals("Quit the game?", shadowOf(ask).getMessage());
		// No closes the dialog and keeps the rest screen; the activity is neither finishing nor
		// killed.
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		GameRun.play(0.1f);
		assertTrue(GameRun.screen() instanceof RestLayer);
		assertFalse(GameRun.main.isFinishing() || ShadowProcess.wasKilled(Process.myPid()));
		AlertDialog again = backKey();
		assertNotSame(ask, again);
		assertTrue(ini().exists());
		// Yes deletes the playtime record, sets collect_start to 0 and leaves collect_data ending
		// in a semicolon, then finishes the app.
		again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		GameRun.play(0.1f);
		assertFalse(ini().exists());
		assertEquals(0, prefs().getLong("collect_start", -1));
		assertTrue(prefs().getString("collect_data", "").endsWith(";"));
		// killProcess under Robolectric only records the pid
		assertTrue(GameRun.main.isFinishing() && ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void theLimitCountsFromThePlaytimeRecordUnlessItIsStale() throws Exception {
		prefs().edit().putLong(AssistantBo.KEY_PLAY_MINUTES, 1).putBoolean(AssistantBo.KEY_UNLOCK, false).commit();
		long now = System.currentTimeMillis();
		// A record two days old is stale. The game ignores it, is still on the welcome screen
		// after 15 s and writes a fresh time.
		FileUtils.writeStringToFile(ini(), Long.toString(now - 2 * 24 * 3600000L), "UTF-8");
		GameRun.start(true);
		GameRun.play(15);
		assertTrue(GameRun.screen() instanceof WelcomeLayer);
		assertTrue(iniTime() >= now);
		// another box app (or an earlier run) started counting 50 s ago
		FileUtils.writeStringToFile(ini(), Long.toString(System.currentTimeMillis() - 50000), "UTF-8");
		GameRun.start(true);
		// 50 s already counted plus 12 s played makes 62 s, past the 60 s limit.
		GameRun.play(12);
		assertTrue(GameRun.screen() instanceof RestLayer);
	}

	@Test
	public void atNightInAnotherLanguageThePandaTalksInTheDefaultVoice() {
		Locale.setDefault(Locale.FRENCH);
		hour(3);
		playPastTheLimit(false);
		GameRun.play(7);
		// With the French locale at 3:30, the box_rest clip plays within 7 s.
		assertTrue(AudioManager.played.contains("box_music/raw/box_rest.ogg"));
		BoxRestLayer_Night_Panda panda = find(BoxRestLayer_Night_Panda.class);
		GameRun.tap(panda.getPositionX(), panda.getPositionY());
		assertTrue(AudioManager.played.contains("box_music/raw/box_explode.ogg"));
	}

	@Test
	public void aPressSlidOffBackOrTheLockLeavesNoTrace() {
		playPastTheLimit(true);
		BoxRestLayer_Back back = find(BoxRestLayer_Back.class);
		// Sliding off the back control before release must not leave the rest screen, and must not
		// leave the control scaled or green-tinted.
		GameRun.drag(96, 422, 300, 300);
		assertTrue(GameRun.screen() instanceof RestLayer);
		assertEquals(1, back.getScale(), 0.001);
		assertEquals(255, back.getColor().g);
		GameRun.tap(96, 422);
		BoxRestLayer_Unlock lock = find(BoxRestLayer_Unlock.class);
		AudioManager.played.clear();
		// Press on the lock, hold 0.2 s, release far away: only the shake sound plays and the lock
		// stays at x 488.
		GameRun.touch(MotionEvent.ACTION_DOWN, 488, 240);
		GameRun.play(0.2f);
		GameRun.touch(MotionEvent.ACTION_UP, 300, 100);
		GameRun.play(3);
		assertEquals("[box_music/raw/box_rest_shake.mp3]", AudioManager.played.toString());
		assertEquals(488, lock.getPositionX(), 0.001);
	}
}
