/*
 * Drives whole game rounds through the waiting room into the stomachache, fracture and scratch
 * treatments. It checks them by node positions and visibility, by static CommentConst flags and
 * counters, and by the sound names gathered in AudioManager.played. toWaitingRoom seeds
 * randomLevelList right after Play so the rounds follow the given illness numbers; the tests pair
 * 1 with the pill, 2 with the x-ray and 3 with the magnifier. treat waits for that tool, taps it
 * and returns the treatment layer. The pill is steered either by MotionEvents or by accelerometer
 * events sent to the sensor listeners, and rolling() inspects the MediaPlayers collected by a
 * create listener.
 */
package com.ralbetec.jalnoren.babyhospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.view.MotionEvent;

import com.ralbetec.jalnoren.babyhospital.layer.*;
import com.ralbetec.jalnoren.babyhospital.sprite.*;
import com.ralbetec.jalnoren.base.SYBo;
import com.wiyun.engine.box2d.Box2D;
import com.wiyun.engine.box2d.dynamics.Body;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.sound.AudioManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;

/** J8-J10: the stomachache, fracture and scratch treatments, reached from the waiting room with the tool the illness needs. */
@RunWith(RobolectricTestRunner.class)
public class TreatmentTest {
	/**
	 * MediaPlayers created during this test, in creation order; the list belongs to the test
	 * instance, so each test starts empty.
	 */
	private final List<MediaPlayer> players = new ArrayList<MediaPlayer>();

	@Before
	public void setUp() {
		// Every MediaPlayer built after this point is appended, including the looping rolling
		// sound that rolling() looks for.
		ShadowMediaPlayer.setCreateListener((mp, shadow) -> players.add(mp));
		// A static flag that outlives a test; touch mode is restored here because the mode button
		// and the gravity test set it false.
		CommentConst.ISTOUCH = true;
		// Clears the static sound log so counts and exact sequences see only this test's sounds.
		AudioManager.played.clear();
	}

	private static SensorManager sensors() {
		return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
	}

	/** Welcome → Play, with the rounds' illnesses in the given order, → waiting room. */
	private static void toWaitingRoom(Integer... illnesses) {
		// A launchFlag start goes through the loading layer; 4.5 s of game time lets the welcome
		// layer with its Play button appear.
		GameRun.start(true);
		GameRun.play(4.5f);
		Node play = GameRun.find(GameRun.screen(), WelcomeLayer_PlayBtn.class).get(0);
		GameRun.tap(play.getPositionX(), play.getPositionY());
		// Replaced after the Play tap and before the 3 s wait, so the rounds that follow read the
		// given illnesses in this order.
		CommentConst.randomLevelList.clear();
		CommentConst.randomLevelList.addAll(Arrays.asList(illnesses));
		GameRun.play(3);
	}

	/** Waits in the waiting room for the tools, taps the given one and goes through the curtain. */
	private static Node treat(Class<? extends Node> tool) {
		// Polls at most 40 times for half a second each, 20 s of game time in all; if the tool
		// never shows, the get(0) below throws.
		for (int i = 0; i < 40 && GameRun.find(GameRun.screen(), tool).isEmpty(); i++) {
			GameRun.play(0.5f);
		}
		Node t = GameRun.find(GameRun.screen(), tool).get(0);
		GameRun.play(0.5f);
		GameRun.tap(t.getPositionX(), t.getPositionY());
		// 2.5 s covers the curtain, after which the treatment layer is the first child of the
		// running scene.
		GameRun.play(2.5f);
		return GameRun.screen();
	}

	/**
	 * True only if some collected player has the rolling sound as its source and is in STARTED
	 * state; a paused, stopped or ended player counts as silent.
	 */
	private boolean rolling() {
		for (MediaPlayer mp : players) {
			if (shadowOf(mp).getSourceResId() == R.raw.drug_run_sound && shadowOf(mp).getState() == ShadowMediaPlayer.State.STARTED) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Worked example: tilt(1, 0) sends {0, -1, 0}, so a = atan2(-1, 0) = -90° and the push is
	 * (-sin a, cos a) = (1, 0), to the right; in general the pill is pushed toward (dx, dy).
	 */
	private void tilt(float dx, float dy) {
		// the layer pushes the pill along (-sin a, cos a), a = atan2(y, x) of the reading
		shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensors().getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
				.setValues(new float[] {dy, -dx, 0}).setTimestamp(System.nanoTime()).build());
	}

	/** Rolls the pill to each germ still there, down the open middle row of the maze, by finger or by tilt. */
	private void feedGerms(boolean tilting) {
		// Read once; an eaten germ stays in the list but hidden, so the target is picked by
		// visibility on each pass.
		List<StomachacheLayer_Monster> germs = GameRun.find(GameRun.screen(), StomachacheLayer_Monster.class);
		Node pill = GameRun.find(GameRun.screen(), StomachacheLayer_Capsule.class).get(0);
		// At most six attempts, stopping as soon as three germs have been eaten.
		for (int n = 0; n < 6 && CommentConst.EAT_MONSTERS < 3; n++) {
			// Takes the first visible of the first three germs, falling back to index 2 when
			// neither of the first two is visible.
			Node g = germs.get(germs.get(0).isVisible() ? 0 : germs.get(1).isVisible() ? 1 : 2);
			float x = pill.getPositionX(), y = pill.getPositionY();
			// Waypoints from the pill's current spot: straight up or down to y = 240, across to
			// the germ's x, then to the germ itself.
			float[][] way = {{x, y}, {x, 240}, {g.getPositionX(), 240}, {g.getPositionX(), g.getPositionY()}};
			// Snapshot of the count, so the inner loops stop the moment this germ is eaten.
			int eaten = CommentConst.EAT_MONSTERS;
			// In finger mode the pill is pressed first, and the rolling sound must already be
			// playing 20 ms later.
			if (!tilting) {
				GameRun.touch(MotionEvent.ACTION_DOWN, x, y);
				GameRun.play(0.02f);
				assertTrue(rolling());
			}
			for (int i = 1; i < way.length; i++) {
				// Up to 40 steps of 20 ms per leg. In touch mode the finger reaches the waypoint
				// at step 20 (min(s, 20) / 20 = 1) and holds there, giving the pill time to catch
				// up. In tilt mode each step recomputes the reading from the pill's current
				// position toward the waypoint.
				for (int s = 1; s <= 40 && CommentConst.EAT_MONSTERS == eaten; s++) {
					if (tilting) {
						tilt(way[i][0] - pill.getPositionX(), way[i][1] - pill.getPositionY());
					} else {
						GameRun.touch(MotionEvent.ACTION_MOVE, way[i - 1][0] + (way[i][0] - way[i - 1][0]) * Math.min(s, 20) / 20,
								way[i - 1][1] + (way[i][1] - way[i - 1][1]) * Math.min(s, 20) / 20);
					}
					GameRun.play(0.02f);
				}
			}
			if (!tilting) {
				// Releasing at the germ must stop the rolling sound at once.
				GameRun.touch(MotionEvent.ACTION_UP, g.getPositionX(), g.getPositionY());
				assertFalse(rolling());
			}
			// 2.5 s for the eaten germ to vanish before the next one is chosen.
			GameRun.play(2.5f);
		}
	}

	@Test
	public void pillRolledToEveryGermByFingerThenByTiltCuresTheStomachache() {
		// Two leading 1s make both of the first two rounds stomachaches.
		toWaitingRoom(1, 1, 2, 3);
		for (int round = 0; round < 2; round++) {
			assertTrue(treat(GameLayer_Treatment_Pill.class) instanceof StomachacheLayer);
			GameRun.play(3);
			// The second round switches to tilt mode with the mode button; ISTOUCH turning false
			// shows the switch took effect.
			if (round == 1) {
				Node mode = GameRun.find(GameRun.screen(), StomachacheLayer_TouchSelectBtn.class).get(0);
				GameRun.tap(mode.getPositionX(), mode.getPositionY());
				assertFalse(CommentConst.ISTOUCH);
			}
			// Cleared each round, so the three die sounds and two pilllaugh sounds are counted for
			// this round only.
			AudioManager.played.clear();
			feedGerms(round == 1);
			assertEquals(3, CommentConst.EAT_MONSTERS);
			assertEquals(3, Collections.frequency(AudioManager.played, "die"));
			for (Node g : GameRun.find(GameRun.screen(), StomachacheLayer_Monster.class)) {
				assertFalse(g.isVisible());
			}
			// 5.5 s for the cured sequence to play through to the game-over layer.
			GameRun.play(5.5f);
			assertEquals(2, Collections.frequency(AudioManager.played, "pilllaugh"));
			assertTrue(GameRun.screen() instanceof GameOverLayer);
			// 3 s for the game-over layer to lead back to the waiting room for the next round.
			GameRun.play(3);
		}
	}

	@Test
	public void backInTouchModeAReleasedPillStaysWhereItWasDropped() {
		toWaitingRoom(1, 2, 3, 4);
		treat(GameLayer_Treatment_Pill.class);
		GameRun.play(3);
		Node mode = GameRun.find(GameRun.screen(), StomachacheLayer_TouchSelectBtn.class).get(0);
		Node pill = GameRun.find(GameRun.screen(), StomachacheLayer_Capsule.class).get(0);
		// Puts the pill on the middle row first, so the tilt that follows can roll it along that
		// row.
		GameRun.drag(pill.getPositionX(), pill.getPositionY(), pill.getPositionX(), 240);
		GameRun.tap(mode.getPositionX(), mode.getPositionY()); // tilt, along the middle row
		// By the mapping in tilt, a reading of (100, 0) pushes the pill to the right, so it is
		// moving when touch mode comes back.
		tilt(100, 0);
		GameRun.play(0.2f);
		// The second tap switches back to touch mode.
		GameRun.tap(mode.getPositionX(), mode.getPositionY());
		assertTrue(CommentConst.ISTOUCH);
		GameRun.play(1);
		// dragged slowly and held before release, so that nothing but a force could move it on
		float x = pill.getPositionX() - 60, y = pill.getPositionY();
		GameRun.touch(MotionEvent.ACTION_DOWN, x + 60, y);
		for (int i = 1; i <= 20; i++) {
			GameRun.touch(MotionEvent.ACTION_MOVE, x + 60 - 3 * i, y);
			GameRun.play(0.02f);
		}
		// Holding half a second at the target lets the pill come to rest under the finger before
		// the release.
		GameRun.play(0.5f);
		GameRun.touch(MotionEvent.ACTION_UP, x, y);
		// Measured right after release; within 3 px a second later means no leftover tilt force or
		// speed carried it on.
		x = pill.getPositionX();
		GameRun.play(1);
		assertEquals(x, pill.getPositionX(), 3);
	}

	/**
	 * For animal "mouse" and i = 0 the key is "mouse_bone1_right"; the drop point comes from
	 * fracturesLayerBo.px and py for that key under "fractureslayer".
	 */
	private static void placeBone(FracturesLayer layer, String animal, int i) {
		Node b = layer.fracturesLayerBo.arrayBoneList.get(i);
		String key = animal + "_bone" + (i + 1) + "_right";
		GameRun.drag(b.getPositionX(), b.getPositionY(), layer.fracturesLayerBo.px("fractureslayer", key), layer.fracturesLayerBo.py("fractureslayer", key));
		GameRun.play(0.6f);
	}

	@Test
	public void bonesDraggedIntoPlaceSetTheFractureOnce() {
		// Two leading 2s make the first two rounds fractures.
		toWaitingRoom(2, 2, 1, 3);
		Set<Integer> animals = new HashSet<Integer>();
		for (int round = 0; round < 2; round++) {
			FracturesLayer layer = (FracturesLayer) treat(GameLayer_Treatment_XRay.class);
			// Recorded per round; the final assertion wants two different animals, 2 and 3, across
			// the two rounds.
			animals.add(CommentConst.WHICH_ANIMALS);
			// Animal 2 uses the mouse keys; any other value uses the panda keys.
			String a = CommentConst.WHICH_ANIMALS == 2 ? "mouse" : "panda";
			// 4.5 s before the bones accept drags.
			GameRun.play(4.5f);
			Node first = layer.fracturesLayerBo.arrayBoneList.get(0);
			float homeX = first.getPositionX(), homeY = first.getPositionY();
			placeBone(layer, a, 0);
			assertEquals(1, CommentConst.BONE_COUNT);
			// Dragging a placed bone away to (400, 420) must unplace it: the count drops back to
			// 0, the bone returns home within half a pixel, and wrong_bone plays.
			GameRun.drag(first.getPositionX(), first.getPositionY(), 400, 420);
			GameRun.play(0.6f);
			assertEquals(0, CommentConst.BONE_COUNT);
			assertEquals(homeX, first.getPositionX(), 0.5f);
			assertEquals(homeY, first.getPositionY(), 0.5f);
			assertTrue(AudioManager.played.contains("wrong_bone"));
			// All four bones, the first one again included, so the count reaches exactly 4.
			for (int i = 0; i < 4; i++) {
				placeBone(layer, a, i);
			}
			assertEquals(4, CommentConst.BONE_COUNT);
			assertTrue(layer.fracturesLayerBo.bigBone.isVisible());
			AudioManager.played.clear();
			GameRun.play(5);
			// The exact order of sounds in the 5 s after the last bone, checked as a list.
			assertEquals(Arrays.asList("drawcurtain", a + "laugh", "drawcurtain"), AudioManager.played);
			assertTrue(GameRun.screen() instanceof GameOverLayer);
			GameRun.play(2);
		}
		// A set, because which of the two animals comes first is left to the game.
		assertEquals(new HashSet<Integer>(Arrays.asList(2, 3)), animals);
	}

	@Test
	public void scarWipedThenStitchedAfterTheCottonPad() {
		// Two leading 3s make the first two rounds scratches.
		toWaitingRoom(3, 3, 1, 2);
		Set<Integer> animals = new HashSet<Integer>();
		for (int round = 0; round < 2; round++) {
			ScratchLayer layer = (ScratchLayer) treat(GameLayer_Treatment_Magnifier.class);
			animals.add(CommentConst.WHICH_ANIMALS);
			GameRun.play(1);
			Node scar = GameRun.find(layer, ScratchLayer_Scar.class).get(0);
			// l and r lie 5 px inside the scar's left and right edges at its height, taking its
			// position as its centre.
			float l = scar.getPositionX() - scar.getWidth() / 2 + 5, r = scar.getPositionX() + scar.getWidth() / 2 - 5, y = scar.getPositionY();
			AudioManager.played.clear();
			// Wiping before the cotton pad has been used must play no sound at all.
			GameRun.drag(l, y, r, y);
			GameRun.play(1);
			assertEquals(Collections.emptyList(), AudioManager.played);
			Node pad = GameRun.find(layer, ScratchLayer_Tampon.class).get(0);
			// Tapping the pad takes it up, and it is hidden at once.
			GameRun.tap(pad.getPositionX(), pad.getPositionY());
			assertFalse(pad.isVisible());
			// A 20 px stroke is too short to stitch; two no sounds play within 2.7 s.
			GameRun.drag(l, y, l + 20, y);
			GameRun.play(2.7f);
			assertEquals(Arrays.asList("no", "no"), AudioManager.played);
			// A full-width stroke starts the suture: IS_SUTURE is set, then suture and three
			// giraffe_clap sounds are appended to the log.
			GameRun.drag(l, y, r, y);
			GameRun.play(2);
			assertTrue(CommentConst.IS_SUTURE);
			assertEquals(Arrays.asList("no", "no", "suture", "giraffe_clap", "giraffe_clap", "giraffe_clap"), AudioManager.played);
			// A third full stroke finishes it: the scar is hidden and IS_SUTURE is cleared.
			GameRun.drag(l, y, r, y);
			GameRun.play(2.5f);
			assertFalse(scar.isVisible());
			assertFalse(CommentConst.IS_SUTURE);
			GameRun.play(1.5f);
			assertTrue(GameRun.screen() instanceof GameOverLayer);
			GameRun.play(3);
		}
		// Two scratch rounds bring animals 4 and 5, in either order.
		assertEquals(new HashSet<Integer>(Arrays.asList(4, 5)), animals);
	}

	@Test
	public void gravityModeChosenInAnEarlierGameTiltsThePillFromTheStart() {
		CommentConst.ISTOUCH = false; // as the mode button left it; Play does not reset it
		toWaitingRoom(1, 2, 3, 4);
		treat(GameLayer_Treatment_Pill.class);
		GameRun.play(3);
		Node pill = GameRun.find(GameRun.screen(), StomachacheLayer_Capsule.class).get(0);
		float x = pill.getPositionX();
		// Ten readings 20 ms apart, each pushing right by the tilt mapping; more than 50 px shows
		// gravity mode was active from the layer's start.
		for (int i = 0; i < 10; i++) {
			tilt(1, 0);
			GameRun.play(0.02f);
		}
		assertTrue(pill.getPositionX() > x + 50);
	}

	@Test
	public void eachGermLaughsWithTheLaughOfItsColour() {
		toWaitingRoom(1, 2, 3, 4);
		treat(GameLayer_Treatment_Pill.class);
		// germ set 2 is purple, then red and blue (types 3 and 4 drawn as 0 and 1)
		for (int i = 0; i < 30 && CommentConst.STOMACHACHELAYER_MONSTERID != 2; i++) {
			// Reloads the stomachache layer in place through SYBo.gotoLayer, which draws a new
			// germ set on each load.
			new SYBo().gotoLayer(GameRun.screen(), "StomachacheLayer", "loadStomachacheLayer", false, false);
			GameRun.play(1.5f);
		}
		assertEquals(2, CommentConst.STOMACHACHELAYER_MONSTERID);
		AudioManager.played.clear();
		// Taps germs in find order, depth first; the expected sound names follow that order and
		// are spelled as the game registers them.
		for (Node g : GameRun.find(GameRun.screen(), StomachacheLayer_Monster.class)) {
			GameRun.tap(g.getPositionX(), g.getPositionY());
		}
		assertEquals(Arrays.asList("monsterlaygh2", "monsterlaygh3", "monsterlaugh1"), AudioManager.played);
	}

	@Test
	public void aPillRolledPastTheRightEdgeStartsAgain() {
		toWaitingRoom(1, 2, 3, 4);
		treat(GameLayer_Treatment_Pill.class);
		GameRun.play(3);
		Node pill = GameRun.find(GameRun.screen(), StomachacheLayer_Capsule.class).get(0);
		// The physics node of the layer; the loop finds the body whose user data is the capsule
		// node.
		Box2D box2d = GameRun.find(GameRun.screen(), Box2D.class).get(0);
		for (Body b = box2d.getWorld().getFirstBody(); b != null; b = b.getNext()) {
			if (b.getUserData() == pill) {
				b.setTransform(box2d.pixel2Meter(830), box2d.pixel2Meter(240), 0); // just past the right edge
			}
		}
		GameRun.play(0.1f);
		// The old capsule is taken off the scene, and exactly one capsule remains in the layer
		// afterwards.
		assertNull(pill.getParent());
		assertEquals(1, GameRun.find(GameRun.screen(), StomachacheLayer_Capsule.class).size());
	}

	@Test
	public void stoppedRollingSoundsAreReleasedEvenWhenPaused() {
		// A normal start only to get an activity with media in place.
		GameRun.start(false);
		MediaPlayer rolling = MediaManager.getLoopingMediaById(R.raw.drug_run_sound);
		MediaManager.playMedia(rolling);
		rolling.pause();
		// A looping player that is paused, not playing, still ends up in END state when stopped.
		MediaManager.stopMedia(rolling);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(rolling).getState());
		// loadMusic sets MediaManager.media; the player captured here must be in END state after
		// the next loadMusic, even though it was paused before being stopped.
		MediaManager.loadMusic();
		MediaPlayer preloaded = MediaManager.media;
		MediaManager.playMedia();
		MediaManager.pauseMedia();
		MediaManager.stopMedia();
		MediaManager.loadMusic();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(preloaded).getState());
	}
}
