/*
 * Runs the box and the welcome screen against a local CatalogueServer serving a temporary copy of
 * the test resource tree. Requests reach it through the http.proxyHost and http.proxyPort
 * properties. Each test starts the server with port 0, empties the SD-card tree and resets the
 * static cancel flag; afterwards it stops the server and clears the proxy properties. Timed checks
 * are made due by writing past timestamps into shared preferences with setTime. waitFor idles the
 * main looper while background threads post back. The server's request log shows which checks and
 * downloads actually ran.
 */
package com.ralbetec.jalnoren.box;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.ralbetec.jalnoren.babyhospital.GameRun;
import com.ralbetec.jalnoren.babyhospital.layer.WelcomeLayer;
import com.ralbetec.jalnoren.base.util.SharedPreUtil;
import com.ralbetec.jalnoren.box.bo.DataBaseBo;
import com.ralbetec.jalnoren.box.bo.VersionBo;
import com.ralbetec.jalnoren.box.sprite.BoxLayer3_AdWord;
import com.ralbetec.jalnoren.box.sprite.BoxLayer3_CarAd2;
import com.ralbetec.jalnoren.server.CatalogueServer;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The box against the catalogue server stand-in (sample data in src/test/resources/server), and with it down. */
@RunWith(RobolectricTestRunner.class)
public class BoxOnlineTest {
	/**
	 * The stars app's logo file name, used both under the server's img/en folder and under the SD
	 * image path.
	 */
	static final String STARS_LOGO = "com.ralbetec.jalnoren.stars.icon.png";
	/**
	 * Milliseconds in one hour; setTime arguments are multiples of it, such as 25 h or 73 h.
	 */
	static final long HOUR = 60 * 60 * 1000;

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	File root;
	CatalogueServer server;

	@Before
	public void startServer() throws IOException {
		// The resources are copied so a test can delete or truncate served files without changing
		// the originals.
		root = tmp.newFolder("server");
		FileUtils.copyDirectory(new File("src/test/resources/server"), root);
		server = new CatalogueServer(root);
		server.start(0);
		server.useAsProxy();
		// Removes files downloaded by earlier tests, so each download is observed from scratch.
		FileUtils.deleteQuietly(new File(BoxConst.SDCARD_ROOT_PATH));
		// Static flag; reset so a cancel in one test does not silence the version check in the
		// next.
		VersionBo.cancelUpdate = false;
	}

	@After
	public void stopServer() {
		server.stop();
		// Cleared so requests after this test do not go to a proxy that has stopped.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		FileUtils.deleteQuietly(new File(BoxConst.SDCARD_ROOT_PATH));
	}

	@Test
	public void theBoxFollowsTheServerAndKeepsItWhenTheServerIsDown() {
		enterBox();
		// Waits until both the mall flag and the stars app's type from the served data are stored
		// locally.
		waitFor("catalogue and ads", () -> "0".equals(SharedPreUtil.getValue("show_baby_mall_en"))
				&& new DataBaseBo().getAppType("com.ralbetec.jalnoren.stars") == 2);
		// The second entry shows the box built from what the first entry stored.
		assertShowsTheServedData(enterBox());

		server.stop();
		// With the server down, timestamps 25 h old make both checks due, so the box tries them,
		// fails, and must still show the stored data.
		setTime("app_lastUpdateTime", 25 * HOUR);
		setTime("ad_lastUpdateTime", 25 * HOUR);
		enterBox();
		assertShowsTheServedData(enterBox());
	}

	@Test
	public void aNewerVersionShowsTheTipAndUpdateDownloadsAndOpensTheApk() throws IOException {
		Node welcome = enterWelcomeOnWifi();
		answerTheTip(DialogInterface.BUTTON_POSITIVE);
		// The progress label reads "updating N%" while the apk downloads.
		waitFor("progress", () -> texts(welcome).stream().anyMatch(t -> t.matches("updating \\d+%.*")));
		Intent[] started = new Intent[1];
		// The started intent is caught inside the condition through a one-element array, because a
		// lambda can only assign into an effectively final holder.
		waitFor("installer", () -> (started[0] = shadowOf(GameRun.main).getNextStartedActivity()) != null);
		assertEquals(Intent.ACTION_VIEW, started[0].getAction());
		assertEquals("application/vnd.android.package-archive", started[0].getType());
		// Byte-for-byte comparison of the served apk with the file the installer intent points at.
		assertArrayEquals(Files.readAllBytes(new File(root, "app/com.ralbetec.jalnoren.babyhospital.apk").toPath()),
				Files.readAllBytes(new File(started[0].getData().getPath()).toPath()));
		// The progress label must be gone once the download is handed over.
		assertFalse(texts(welcome).stream().anyMatch(t -> t.startsWith("updating")));
	}

	@Test
	public void aFailedDownloadEndsTheProgress() throws Exception {
		// With the apk gone from the server, the download request fails.
		new File(root, "app/com.ralbetec.jalnoren.babyhospital.apk").delete();
		Node welcome = enterWelcomeOnWifi();
		answerTheTip(DialogInterface.BUTTON_POSITIVE);
		// Waits until the apk has been requested twice.
		waitFor("download", () -> server.requests.stream().filter(r -> r.contains(".apk")).count() == 2);
		// Gives the failing download thread time to finish before the label is checked.
		Thread.sleep(1500);
		waitFor("progress ends", () -> texts(welcome).stream().noneMatch(t -> t.startsWith("updating")));
		assertNull(shadowOf(GameRun.main).getNextStartedActivity());
	}

	@Test
	public void cancelStopsTheUpdate() {
		Node welcome = enterWelcomeOnWifi();
		answerTheTip(DialogInterface.BUTTON_NEGATIVE);
		GameRun.play(2);
		assertTrue(texts(welcome).stream().noneMatch(t -> t.startsWith("updating")));
		assertNull(shadowOf(GameRun.main).getNextStartedActivity());
		assertTrue(server.requests.stream().noneMatch(r -> r.contains(".apk")));

		// three days later, the same run of the app: no new check
		setTime("single_lastUpdateTime", 73 * HOUR);
		// Cleared so only requests made after this point count. The static VersionBo.cancelUpdate
		// left true above is expected to suppress getVersion.php even though 73 h have passed.
		server.requests.clear();
		enterWelcomeOnWifi();
		GameRun.play(1);
		assertTrue(server.requests.stream().noneMatch(r -> r.contains("getVersion.php")));
	}

	@Test
	public void aSessionIsRecordedAndUploadedOnceTheIntervalHasPassed() throws Exception {
		// A record is a number, a dash, a number and a semicolon, as recordASession asserts.
		String record = recordASession();
		// 73 h ago makes the upload due on the next launchFlag start.
		setTime("collect_upload_time", 73 * HOUR);
		GameRun.start(true);
		// A successful upload empties the stored records.
		waitFor("upload", () -> SharedPreUtil.getValue("collect_data").isEmpty());
		// The exact GET line logged by the server, with the record URL-encoded as the data
		// parameter.
		assertTrue(server.requests.contains("GET http://app-en.data.toybox.example/api.php?s=Data"
				+ "&app_key=com.ralbetec.jalnoren.babyhospital&data=" + URLEncoder.encode(record, "UTF-8")));
	}

	@Test
	public void theChecksWaitTheirIntervalsAndAFailedUploadKeepsTheRecords() throws Exception {
		enterBox();
		waitFor("ads", () -> "0".equals(SharedPreUtil.getValue("show_baby_mall_en")));
		// nine hours later: the ads again (every 8 h), not the catalogue (daily)
		setTime("ad_lastUpdateTime", 9 * HOUR);
		setTime("app_lastUpdateTime", 9 * HOUR);
		// Cleared so only this entry's requests are checked.
		server.requests.clear();
		enterBox();
		waitFor("ads again", () -> server.requests.stream().anyMatch(r -> r.contains("checkbabymall.php")));
		// The catalogue is last updated 9 h ago, too recent for its daily check, so getAppList.php
		// is never requested.
		assertTrue(server.requests.stream().noneMatch(r -> r.contains("getAppList.php")));

		// the data server answers an error: the records stay for the next upload
		new File(root, "api.php@s").delete();
		String record = recordASession();
		setTime("collect_upload_time", 73 * HOUR);
		GameRun.start(true);
		waitFor("upload", () -> server.requests.stream().anyMatch(r -> r.contains("s=Data")));
		// Lets the failed upload's handling finish before checking that the records were kept
		// unchanged.
		Thread.sleep(300);
		assertEquals(record, SharedPreUtil.getValue("collect_data"));
	}

	@Test
	public void aBrokenDownloadIsReplaced() throws IOException {
		// Both served files are cut to their first 60 bytes, so the first download stores broken
		// copies.
		File logo = new File(root, "img/en/" + STARS_LOGO), board = new File(root, "car_ad/800_480/board.png");
		byte[] goodLogo = Files.readAllBytes(logo.toPath()), goodBoard = Files.readAllBytes(board.toPath());
		Files.write(logo.toPath(), Arrays.copyOf(goodLogo, 60));
		Files.write(board.toPath(), Arrays.copyOf(goodBoard, 60));
		enterBox();
		// Waits for the 60-byte copies on the SD card and for the catalogue to be stored.
		waitFor("downloads", () -> new File(BoxConst.SDCARD_IMG_PATH, STARS_LOGO).length() == 60
				&& new File(BoxConst.SDCARD_IMG_PATH, "car_ad/board.png").length() == 60
				&& new DataBaseBo().getAppType("com.ralbetec.jalnoren.stars") == 2);
		// Restores the full files on the server for the next download.
		Files.write(logo.toPath(), goodLogo);
		Files.write(board.toPath(), goodBoard);

		Node box = enterBox();
		// With the broken downloads, this entry shows the ad word and the default logo instead of
		// the downloaded images.
		assertEquals("Toy shop sale", GameRun.find(box, BoxLayer3_AdWord.class).get(0).getText());
		assertEquals("800_480/box/defaultlogo.png", logoOf(box, 107, 1));
		// The next round replaces the broken copies with files of the full served length.
		waitFor("downloads again", () -> new File(BoxConst.SDCARD_IMG_PATH, STARS_LOGO).length() == goodLogo.length
				&& new File(BoxConst.SDCARD_IMG_PATH, "car_ad/board.png").length() == goodBoard.length);
		assertShowsTheServedData(enterBox());
	}

	/**
	 * Expectations drawn from the sample data in the served resource tree.
	 */
	void assertShowsTheServedData(Node box) {
		assertTrue(box instanceof BoxLayer3);
		assertTrue(textures(box).contains("800_480/box/season/summer/bg1.png"));
		assertEquals(BoxConst.SDCARD_IMG_PATH + "car_ad/board.png",
				GameRun.find(box, BoxLayer3_CarAd2.class).get(0).getTexture().getPath());
		assertTrue(GameRun.find(box, BoxLayer3_AdWord.class).isEmpty());
		assertTrue(box.getChild(112).isVisible());
		assertEquals("[Animals, Stars, coming soon, coming soon, coming soon]", texts(box.getChild(107)).toString());
		assertEquals(BoxConst.SDCARD_IMG_PATH + STARS_LOGO, logoOf(box, 107, 1));
		assertTrue(textures(cell(box, 108, 1)).contains("800_480/box/hot.png"));
	}

	static Node enterBox() {
		GameRun.start(false);
		// 8 s of game time from a normal start to the box screen.
		GameRun.play(8);
		return GameRun.screen();
	}

	static Node enterWelcomeOnWifi() {
		GameRun.start(true);
		ConnectivityManager cm = (ConnectivityManager) GameRun.main.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Reports an active Wi-Fi connection before the welcome screen appears.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		GameRun.play(5);
		assertTrue(GameRun.screen() instanceof WelcomeLayer);
		return GameRun.screen();
	}

	/**
	 * The tip button is found by its texture and must be running (on stage) before it is tapped;
	 * the tap opens an AlertDialog whose given button is then clicked.
	 */
	static void answerTheTip(int button) {
		Node welcome = GameRun.screen();
		Node[] tip = new Node[1];
		waitFor("tip", () -> (tip[0] = GameRun.find(welcome, Button.class).stream()
				.filter(b -> textures(b).contains("800_480/box/update_tips.png")).findFirst().orElse(null)) != null
				&& tip[0].isRunning());
		GameRun.tap(tip[0].getPositionX(), tip[0].getPositionY());
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(button).performClick();
		GameRun.play(0.05f);
	}

	static String recordASession() {
		GameRun.start(true);
		GameRun.play(2);
		// Pausing the activity writes the session record into collect_data.
		new Instrumentation().callActivityOnPause(GameRun.main);
		String record = SharedPreUtil.getValue("collect_data");
		assertTrue(record, record.matches("\\d+-\\d+;"));
		return record;
	}

	static void setTime(String key, long ago) {
		// Stores the current time minus ago, so a later check reads it as that old.
		SharedPreUtil.setValue(GameRun.main, key, System.currentTimeMillis() - ago);
	}

	static Node cell(Node box, int listTag, int i) {
		// A cell is the i-th child of the first child of the node tagged listTag.
		return box.getChild(listTag).getChildren().get(0).getChildren().get(i);
	}

	static String logoOf(Node box, int listTag, int i) {
		// The second sprite in the cell holds the logo.
		return GameRun.find(cell(box, listTag, i), Sprite.class).get(1).getTexture().getPath();
	}

	static List<String> texts(Node n) {
		List<String> out = new ArrayList<String>();
		for (Label l : GameRun.find(n, Label.class)) {
			out.add(l.getText());
		}
		return out;
	}

	static List<String> textures(Node n) {
		List<String> out = new ArrayList<String>();
		for (Sprite s : GameRun.find(n, Sprite.class)) {
			// A sprite without a texture adds a null entry, keeping one entry per sprite.
			out.add(s.getTexture() == null ? null : s.getTexture().getPath());
		}
		return out;
	}

	/** Background threads post to the engine thread: idle it (no game time) until the condition holds, at most 10 s. */
	static void waitFor(String what, BooleanSupplier done) {
		// A real-time deadline of 10 s; each pass sleeps 10 ms and idles the looper without moving
		// game time forward.
		for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean();) {
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
