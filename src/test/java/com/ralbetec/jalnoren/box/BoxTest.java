/*
 * Drives the box screens with taps and drags at base-size coordinates and checks what they show
 * and what they start. Fake apps are registered with the Robolectric package manager, each with a
 * launcher activity. The box's copied catalogue, box.db, is changed with SQL after a short play,
 * and the box reads the change when its screen is built. started() drains the application's queue
 * of started activities into a sorted set of URLs, or of package names with their launchFlag.
 * Helpers collect label texts, the first two cells of the list at scale 1, and frame numbers of
 * the start animation.
 */
package com.ralbetec.jalnoren.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;

import com.ralbetec.jalnoren.babyhospital.GameRun;
import com.ralbetec.jalnoren.babyhospital.layer.WelcomeLayer;
import com.ralbetec.jalnoren.box.bo.BoxLayer3Bo;
import com.ralbetec.jalnoren.box.sprite.BoxLayer3_AppScrollerLayer;
import com.ralbetec.jalnoren.box.sprite.BoxLayer3_CountLabel;
import com.ralbetec.jalnoren.box.sprite.BoxLayer4_Back;
import com.wiyun.engine.nodes.AtlasLabel;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.sound.AudioManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BoxTest {
	static final String PKG = "com.ralbetec.jalnoren.";

	/** Installs an app of the catalogue, with a launcher activity. */
	static void install(String name) {
		// A package entry so the app counts as installed; the ResolveInfo below answers its
		// launcher intent, so it can also be launched.
		PackageInfo pi = new PackageInfo();
		pi.packageName = PKG + name;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pi);
		ResolveInfo ri = new ResolveInfo();
		ri.activityInfo = new ActivityInfo();
		ri.activityInfo.packageName = PKG + name;
		ri.activityInfo.name = PKG + name + ".Main";
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(PKG + name);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(main, ri);
	}

	/** Changes the catalogue the box has copied. */
	static void catalogue(String sql, Object... args) {
		// box.db exists only once the box has copied it, which is why tests play for a while
		// before editing it.
		File db = RuntimeEnvironment.getApplication().getDatabasePath("box.db");
		SQLiteDatabase d = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		d.execSQL(sql, args);
		d.close();
	}

	/** The normal start, played until the station has been up for more than a second. */
	static BoxLayer3Bo box() {
		GameRun.start(false);
		GameRun.play(9);
		return ((BoxLayer3) GameRun.screen()).bo;
	}

	static List<String> texts(Node root) {
		List<String> out = new ArrayList<String>();
		for (Label l : GameRun.find(root, Label.class)) {
			out.add(l.getText());
		}
		for (AtlasLabel l : GameRun.find(root, AtlasLabel.class)) {
			out.add(l.getText());
		}
		return out;
	}

	/** The first two cells of the open app list (scale 1). */
	static List<String> openList() {
		for (BoxLayer3_AppScrollerLayer l : GameRun.find(GameRun.screen(), BoxLayer3_AppScrollerLayer.class)) {
			// Exact float comparison: the open list has scale Y 1 and the closed ones 0.
			if (l.getScaleY() == 1) {
				// subList throws if the open list has fewer than two texts.
				return texts(l).subList(0, 2);
			}
		}
		// Null when no list is open.
		return null;
	}

	/** Started activities: the URL, or the package and its launchFlag extra. */
	static TreeSet<String> started() {
		TreeSet<String> out = new TreeSet<String>();
		// Each call removes one intent from the queue, so this empties it and the next call sees
		// only newer starts.
		for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;) {
			// Example entry for a launched app: "com.ralbetec.jalnoren.abc true".
			out.add(i.getData() != null ? i.getData().toString() : i.getPackage() + " " + i.getBooleanExtra("launchFlag", false));
		}
		return out;
	}

	static int frame(String path) {
		// For ".../start/12.jpg" this returns 12; any other path format throws
		// NumberFormatException.
		return Integer.parseInt(path.replaceAll(".*/(\\d+)\\.jpg", "$1"));
	}

	static String badge(BoxLayer3_CountLabel c) {
		// A hidden badge is reported as "-".
		return c.isVisible() ? texts(c).get(0) : "-";
	}

	@Test
	public void startAnimationLeadsToThisAppsStation() {
		// Cleared so the exact sound sequence of this start can be compared.
		AudioManager.played.clear();
		GameRun.start(false);
		GameRun.play(2.5f);
		Sprite start = GameRun.find(GameRun.screen(), Sprite.class).get(0);
		String early = start.getTexture().getPath();
		assertTrue(early, early.matches("800_480/box/start/\\d+\\.jpg"));
		GameRun.play(2);
		assertTrue(frame(start.getTexture().getPath()) > frame(early));
		GameRun.play(4.5f);
		// The exact order of the four box sounds from start to station.
		assertEquals(Arrays.asList("box_music/raw/box_jalnoren.ogg", "box_music/raw/box_jump1.ogg", "box_music/raw/box_jump2.ogg",
				"box_music/raw/box_bg.ogg"), AudioManager.played);
		BoxLayer3Bo bo = ((BoxLayer3) GameRun.screen()).bo;
		assertEquals(Arrays.asList("Hospital", "Puzzle"), openList());
		// The selection marker sits at the same height as the game category's post.
		assertEquals(bo.game.getPositionY(), bo.selected.getPositionY(), 0);
	}

	@Test
	public void guidepostSwitchesTheCategory() {
		install("animals");
		install("songs");
		install("piano");
		BoxLayer3Bo bo = box();
		GameRun.drag(715, 325, 600, 200); // the post acts on release, wherever the finger is lifted
		GameRun.play(0.5f);
		// The know post's green channel is at full 255 after the switch.
		assertEquals(255, bo.know.getColor().g);
		assertEquals(Arrays.asList("Animals", "ABC"), openList());
		// Only the know list is at scale 1; the other two are folded to 0.
		assertEquals("1.0 0.0 0.0", bo.slayer_know.getScaleY() + " " + bo.slayer_game.getScaleY() + " " + bo.slayer_music.getScaleY());
		assertEquals(bo.know.getPositionY(), bo.selected.getPositionY(), 0);
		assertEquals("1 1 - -", badge(bo.knowsLabel) + " " + badge(bo.gamesLabel) + " " + badge(bo.musicsLabel) + " " + badge(bo.otherLabel));
	}

	@Test
	public void swipeAndNextPostDriveToTheOtherStation() {
		BoxLayer3Bo bo = box();
		// A leftward swipe starts the drive: after 4 s the background has moved left past 0, after
		// 9 s in all the second station is up.
		GameRun.drag(450, 430, 250, 430);
		GameRun.play(4);
		assertTrue(bo.bg1.getPositionX() < 0);
		GameRun.play(5);
		assertTrue(GameRun.screen() instanceof BoxLayer32);
		// A tap at (715, 130) drives back; 9.5 s brings the first station again.
		GameRun.tap(715, 130);
		GameRun.play(9.5f);
		assertTrue(GameRun.screen() instanceof BoxLayer3);
	}

	@Test
	public void ownCellAndGoSelfOpenTheGame() {
		box();
		// This app's own cell opens the loading layer and then the welcome layer; (56, 437)
		// returns to the box, and (60, 410) opens the game again.
		GameRun.tap(85, 270);
		assertTrue(GameRun.screen() instanceof LoadingLayer);
		GameRun.play(5.5f);
		assertTrue(GameRun.screen() instanceof WelcomeLayer);
		GameRun.tap(56, 437);
		GameRun.play(2);
		GameRun.tap(60, 410);
		assertTrue(GameRun.screen() instanceof LoadingLayer);
		GameRun.play(5.5f);
		assertTrue(GameRun.screen() instanceof WelcomeLayer);
	}

	@Test
	public void appCellLaunchesTheAppOrShowsItsInfo() {
		install("abc");
		GameRun.start(false);
		GameRun.play(1);
		// Puzzle gets a download link and animals an empty one, so Download must use the link for
		// one and the store page for the other.
		catalogue("UPDATE app_info SET app_url=? WHERE app_key=?", "http://apps.example/puzzle.apk", PKG + "puzzle");
		catalogue("UPDATE app_info SET app_url=? WHERE app_key=?", "", PKG + "animals");
		GameRun.play(8);
		// Puzzle is not installed, so its cell opens the info panel, the child tagged 160.
		GameRun.tap(207, 270);
		GameRun.play(0.5f);
		Node info = GameRun.screen().getChild(160);
		assertEquals(Arrays.asList("Baby Puzzle", "Version:   2.1", "Size:   12MB", "Price:   Free",
				"Put the pieces together.\r\nThree levels for little hands."), texts(info));
		GameRun.tap(600, 330); // Download: the catalogue's link, else the store page
		assertEquals("[http://apps.example/puzzle.apk]", started().toString());
		// Closes the panel; it must be removed from the screen.
		GameRun.tap(665, 405);
		GameRun.play(0.5f);
		assertNull(GameRun.screen().getChild(160));
		// Switches the category, so the same cell position now holds animals.
		GameRun.tap(715, 325);
		GameRun.play(0.5f);
		GameRun.tap(85, 270);
		GameRun.play(0.5f);
		GameRun.tap(600, 330);
		assertEquals("[market://details?id=com.ralbetec.jalnoren.animals]", started().toString());
		GameRun.tap(665, 405);
		GameRun.play(0.5f);
		// abc is installed, so its cell launches it with launchFlag true instead of opening the
		// panel.
		GameRun.tap(207, 270);
		assertEquals("[com.ralbetec.jalnoren.abc true]", started().toString());
	}

	@Test
	public void downloadAllOpensTheStoreForEachAppNotInstalled() {
		install("songs");
		box();
		// songs is installed and is the one app left out of the seven store pages expected.
		GameRun.tap(690, 445);
		TreeSet<String> expected = new TreeSet<String>();
		for (String app : new String[] { "puzzle", "animals", "abc", "piano", "dinosaur", "math", "drawing" }) {
			expected.add("market://details?id=" + PKG + app);
		}
		assertEquals(expected, started());
	}

	@Test
	public void aboutOpensBoxLayer4AndBackReturns() {
		box();
		Node station = GameRun.screen();
		GameRun.tap(760, 445);
		assertTrue(GameRun.screen() instanceof BoxLayer4);
		BoxLayer4_Back back = GameRun.find(GameRun.screen(), BoxLayer4_Back.class).get(0);
		// The drag begins on the back button and ends elsewhere, yet still returns to the very
		// same station instance.
		GameRun.drag(55, 425, 300, 300);
		assertSame(station, GameRun.screen());
		assertEquals(255, back.getColor().g);
	}

	@Test
	public void returnButtonLeadsIntoTheBox() {
		GameRun.start(true);
		GameRun.play(5.5f);
		assertTrue(GameRun.screen() instanceof WelcomeLayer);
		// the box was never shown: the catalogue is not copied yet
		assertFalse(RuntimeEnvironment.getApplication().getDatabasePath("box.db").exists());
		// A drag that starts on the return button and leaves it does not switch screens; the tap
		// below does.
		GameRun.drag(56, 437, 200, 437);
		GameRun.play(2);
		assertTrue(GameRun.screen() instanceof WelcomeLayer);
		GameRun.tap(56, 437);
		GameRun.play(2);
		assertTrue(GameRun.screen() instanceof BoxLayer3);
		assertEquals(Arrays.asList("Hospital", "Puzzle"), openList());
	}

	@Test
	public void appTappedInTheBoxsFirstSecondShowsItsInfoAndCloses() {
		GameRun.start(false);
		// Polls in 50 ms steps, at most 10 s, so the tap lands within the station's first second.
		for (int i = 0; i < 200 && !(GameRun.screen() instanceof BoxLayer3); i++) {
			GameRun.play(0.05f);
		}
		BoxLayer3Bo bo = ((BoxLayer3) GameRun.screen()).bo;
		GameRun.tap(207, 270);
		GameRun.play(0.4f);
		// While the panel is open the know post is disabled, and closing the panel enables it
		// again.
		assertFalse(bo.know.isEnabled());
		GameRun.tap(665, 405);
		GameRun.play(0.4f);
		assertNull(GameRun.screen().getChild(160));
		assertTrue(bo.know.isEnabled());
	}

	@Test
	public void appOfTheSecondStationStartsThere() {
		GameRun.start(false);
		GameRun.play(1);
		// Setting app_type2 to 8 for this app makes the box start at the second station.
		catalogue("UPDATE app_info SET app_type2=? WHERE app_key=?", 8, PKG + "babyhospital");
		GameRun.play(8);
		assertTrue(GameRun.screen() instanceof BoxLayer32);
		assertEquals(Arrays.asList("Hospital", "Numbers"), openList());
	}

	@Test
	public void dragsAndAnOpenInfoPanelOpenNothing() {
		BoxLayer3Bo bo = box();
		// A 20 px drag from a cell is not a tap: no panel opens and the background stays at x =
		// 400.
		GameRun.drag(207, 270, 227, 270);
		GameRun.play(1);
		assertNull(GameRun.screen().getChild(160));
		assertEquals(400, bo.bg1.getPositionX(), 0);
		GameRun.tap(207, 270);
		// With the panel open, neither the swipe nor the tap at (750, 325) moves the station or
		// switches the list.
		GameRun.drag(450, 430, 250, 430);
		GameRun.tap(750, 325);
		GameRun.play(1);
		assertEquals(400, bo.bg1.getPositionX(), 0);
		assertEquals(Arrays.asList("Hospital", "Puzzle"), openList());
	}
}
