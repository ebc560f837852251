/*
 * Drives the fever treatment under Robolectric, from the thermometer in GameLayer to FeverLayer,
 * whose two clouds lead to the patch room or the syringe room, each ending in GameOverLayer.
 * feverRoom sets CommentConst's static animal, trouble and round fields and switches straight to
 * FeverLayer through SYBo.gotoLayer, so most tests skip the earlier screens. Sprites with no class
 * of their own are found by comparing their texture rects with frames from the plists. Touches,
 * drags and game time go through GameRun. AudioManager.played records the names of sounds played
 * and is cleared on entry, so sound checks only see what happened in the room.
 */
package com.ralbetec.jalnoren.babyhospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.babyhospital.business.FeverLayerBo;
import com.ralbetec.jalnoren.babyhospital.layer.FeverLayer;
import com.ralbetec.jalnoren.babyhospital.layer.FeverPatchLayer;
import com.ralbetec.jalnoren.babyhospital.layer.FeverSyringeLayer;
import com.ralbetec.jalnoren.babyhospital.layer.GameLayer;
import com.ralbetec.jalnoren.babyhospital.layer.GameOverLayer;
import com.ralbetec.jalnoren.babyhospital.sprite.FeverPatchLayer_FeverPatch;
import com.ralbetec.jalnoren.babyhospital.sprite.FeverSyringeLayer_Bandaid;
import com.ralbetec.jalnoren.babyhospital.sprite.GameLayer_Treatment_Thermometer;
import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.SYLayer;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.box2d.Box2D;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;

import java.util.ArrayList;
import java.util.Arrays;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.joints.Joint;
import org.jbox2d.dynamics.joints.JointType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeverTest {
	/**
	 * WHICH_ANIMALS values paired by index with HAPPY and with the panda_, goose_ and lion_ keys:
	 * index 0 is the panda, 1 the goose, 2 the lion.
	 */
	static final int[] ANIMALS = { 3, 4, 1 };
	/**
	 * Atlas plists whose frame rects shows() compares against.
	 */
	static final String THERMO = "game/fever/thermometer.plist", EQUIP = "game/fever/equipment.plist", DRIP = "game/fever/hangingBottle.plist";
	static final String[] HAPPY = { "happy_panda", "happy_goose", "happy_lion" };

	/** Starts the game and opens the fever room as GameLayerBo.gotoTreatmentRoomSelect does once the thermometer was chosen. */
	static Node feverRoom(int animal) {
		GameRun.start(true);
		GameRun.play(4.5f);
		CommentConst.WHICH_ANIMALS = animal;
		// Trouble 4 is the one GameLoopTest marks as fever; INTROUBLES_TIMES set to 1 makes this
		// the first round.
		CommentConst.WHICH_TROUBLES = 4;
		CommentConst.INTROUBLES_TIMES = 1;
		// Cleared so sound assertions only see what plays from the fever room onward.
		AudioManager.played.clear();
		new SYBo().gotoLayer(GameRun.screen(), "FeverLayer", "loadFeverLayer", SYLayer.REALSE_ALL_NOT, SYLayer.LOADING_NOT);
		// 3.5 s lets the switch finish; callers cast the result to FeverLayer.
		GameRun.play(3.5f);
		return GameRun.screen();
	}

	static boolean shows(Sprite s, String plist, String frame) {
		// Animated sprites change their texture rect per frame, so comparing rects tells which
		// frame a sprite shows right now, for example whether the drip has left its first frame.
		WYRect a = s.getTextureRect(), b = SYZwoptexManager.getFrameRect(plist, frame);
		// Floats are compared exactly, so both rects must come from the same frame data.
		return a.x == b.x && a.y == b.y && a.width == b.width && a.height == b.height;
	}

	/** The last sprite drawn with the frame. */
	static Sprite withFrame(Node root, String plist, String frame) {
		// Keeps the last match in GameRun.find order and returns null if no sprite shows the
		// frame, so callers would fail on the next use.
		Sprite last = null;
		for (Sprite s : GameRun.find(root, Sprite.class)) {
			if (shows(s, plist, frame)) {
				last = s;
			}
		}
		return last;
	}

	/** Presses the needle and moves it above the spot, then down onto it, as a player aims it. */
	static void aimNeedle(Sprite needle, float x, float y) {
		float x0 = needle.getPositionX(), y0 = needle.getPositionY();
		GameRun.touch(MotionEvent.ACTION_DOWN, x0, y0);
		// Moves 1 to 20 go in a straight line to 80 px above the target; moves 21 to 30 descend 7
		// px each, so move 30 is at y + 80 - 70 = y + 10. Each move is followed by 0.05 s of play,
		// 1.5 s in all.
		for (int i = 1; i <= 30; i++) {
			GameRun.touch(MotionEvent.ACTION_MOVE, i <= 20 ? x0 + (x - x0) * i / 20 : x, i <= 20 ? y0 + (y + 80 - y0) * i / 20 : y + 80 - (i - 20) * 7);
			GameRun.play(0.05f);
		}
		// Release happens 10 px above the target, where the last move ended.
		GameRun.touch(MotionEvent.ACTION_UP, x, y + 10);
	}

	@Test
	public void thermometerShowsTheFeverAndTheCloudsOpenTheTreatments() {
		int[] before = { 4, 0, 3 }; // the previous animal that makes GameLayerBo's fallback draw panda, goose, lion
		for (int i = 0; i < 3; i++) {
			GameRun.start(true);
			GameRun.play(4.5f);
			// With every animal marked as already come, the animal drawn depends on GameLayerBo's
			// fallback and the previous animal set just below.
			CommentConst.PANDA_END = CommentConst.GOOSE_END = CommentConst.Lion_END = true;
			CommentConst.WHICH_ANIMALS = before[i];
			CommentConst.INTROUBLES_TIMES = 0;
			// Fever (4) heads the level list and INTROUBLES_TIMES is 0, so the next GameLayer
			// opens on a fever round.
			CommentConst.randomLevelList = new ArrayList<Integer>(Arrays.asList(4, 1, 2, 3));
			new SYBo().gotoLayer(GameRun.screen(), "GameLayer", "loadGameLayer", SYLayer.REALSE_ALL_NOT, SYLayer.LOADING_NOT);
			// 13 s lets GameLayer's intro finish before the thermometer is tapped.
			GameRun.play(13);
			assertTrue(GameRun.screen() instanceof GameLayer);
			Node tool = GameRun.find(GameRun.screen(), GameLayer_Treatment_Thermometer.class).get(0);
			GameRun.tap(tool.getPositionX(), tool.getPositionY());
			GameRun.play(2.5f);
			assertEquals(ANIMALS[i], CommentConst.WHICH_ANIMALS);
			FeverLayer room = (FeverLayer) GameRun.screen();
			FeverLayerBo bo = room.feverLayerBo;
			// The clouds are hidden at first and appear only after the thermometer reading, about
			// 4 s later.
			assertFalse(bo.cloudSyringe.isVisible());
			GameRun.play(4);
			SYSprite thermometer = i == 0 ? bo.pandaThermometer : i == 1 ? bo.gooseThermometer : bo.lionThermometer;
			assertTrue(thermometer.isVisible() && thermometer.getChildren().get(0).isVisible());
			// thermometer2.png is the reading shown before treatment; after a cure the display
			// shows thermometer12.png.
			assertTrue(shows(bo.thermometer_display, THERMO, "thermometer2.png"));
			assertTrue(bo.cloudSyringe.isVisible() && bo.cloudFeverPatch.isVisible());
			GameRun.play(1.5f);
			// The goose takes the patch cloud and the others the syringe cloud, so both rooms get
			// opened across the loop.
			Node cloud = i == 1 ? bo.cloudFeverPatch : bo.cloudSyringe;
			GameRun.tap(cloud.getPositionX(), cloud.getPositionY());
			GameRun.play(2);
			assertEquals(i == 1 ? FeverPatchLayer.class : FeverSyringeLayer.class, GameRun.screen().getClass());
		}
	}

	@Test
	public void patchOnTheForeheadPastedHalfByHalfCuresTheFever() {
		for (int i = 0; i < 3; i++) {
			feverRoom(ANIMALS[i]);
			GameRun.play(3);
			// In these tests (560, 150) is the patch cloud and (560, 360) the syringe cloud.
			GameRun.tap(560, 150);
			GameRun.play(4.5f);
			FeverPatchLayer layer = (FeverPatchLayer) GameRun.screen();
			FeverPatchLayer_FeverPatch patch = GameRun.find(layer, FeverPatchLayer_FeverPatch.class).get(0);
			String key = i == 0 ? "panda_" : i == 1 ? "goose_" : "lion_";
			// The target for this animal's patch is read through the patch's own px and py lookups
			// under "feverpatchlayer".
			float tx = patch.px("feverpatchlayer", key + "right_fever_patch"), ty = patch.py("feverpatchlayer", key + "right_fever_patch");
			GameRun.drag(600, 100, 450, 400);
			GameRun.play(0.6f);
			// A patch dropped far from the forehead goes back to its start at (600, 100) within
			// 0.6 s.
			assertEquals(600, patch.getPositionX(), 0.5f);
			assertEquals(100, patch.getPositionY(), 0.5f);
			GameRun.drag(600, 100, tx + 20, ty - 10);
			GameRun.play(0.6f);
			// Dropped 20 px right and 10 px below the target, the patch snaps onto the exact
			// target.
			assertEquals(tx, patch.getPositionX(), 0.5f);
			assertEquals(ty, patch.getPositionY(), 0.5f);
			assertTrue(layer.feverPatchLayerBo.arrowTop.isVisible());
			// One tap on each half of the patch, left then right, pastes it.
			GameRun.tap(tx - 30, ty);
			GameRun.tap(tx + 30, ty);
			GameRun.play(2.5f);
			assertTrue(shows(layer.feverPatchLayerBo.thermometer_display, THERMO, "thermometer12.png"));
			// At this point the reading is cured but the happy sound has not played; it comes only
			// after the patch is hidden, 0.6 s later.
			assertFalse(AudioManager.played.contains(HAPPY[i]));
			GameRun.play(0.6f);
			assertFalse(patch.isVisible());
			assertTrue(AudioManager.played.contains(HAPPY[i]));
			GameRun.play(2);
			assertTrue(GameRun.screen() instanceof GameOverLayer);
		}
	}

	@Test
	public void needleOnTheSoreSpotThenBandaidOnTheSwellingCuresTheFever() {
		for (int i = 0; i < 3; i++) {
			feverRoom(ANIMALS[i]);
			GameRun.play(3);
			GameRun.tap(560, 360);
			GameRun.play(3);
			Node layer = GameRun.screen();
			Sprite sore = withFrame(layer, EQUIP, "affectedPart.png");
			Sprite spot = withFrame(layer, EQUIP, "spot.png");
			// The spot marker sits exactly on the sore.
			assertEquals(sore.getPositionX(), spot.getPositionX(), 0.5f);
			assertEquals(sore.getPositionY(), spot.getPositionY(), 0.5f);
			Sprite needle = withFrame(layer, EQUIP, "needle.png");
			Sprite drip = withFrame(layer, DRIP, "hangingBottle1.png");
			aimNeedle(needle, sore.getPositionX(), sore.getPositionY());
			GameRun.play(2);
			// Once the needle is in the sore, the drip bottle leaves its first frame within 2 s.
			assertFalse(shows(drip, DRIP, "hangingBottle1.png"));
			GameRun.play(4.5f);
			// A null parent means the needle was removed from the scene, not just hidden.
			assertNull(needle.getParent());
			FeverSyringeLayer_Bandaid bandaid = GameRun.find(layer, FeverSyringeLayer_Bandaid.class).get(0);
			assertTrue(bandaid.isVisible());
			GameRun.drag(620, 70, 500, 400);
			GameRun.play(0.5f);
			// A bandaid dropped away from the sore goes back to (620, 70).
			assertEquals(620, bandaid.getPositionX(), 0.5f);
			assertEquals(70, bandaid.getPositionY(), 0.5f);
			GameRun.drag(620, 70, sore.getPositionX(), sore.getPositionY());
			GameRun.play(3);
			// Dropped on the sore, the bandaid is hidden within 3 s and the happy sound follows.
			assertFalse(bandaid.isVisible());
			GameRun.play(4.5f);
			assertTrue(AudioManager.played.contains(HAPPY[i]));
			GameRun.play(2.5f);
			assertTrue(GameRun.screen() instanceof GameOverLayer);
		}
	}

	@Test
	public void cloudsOpenNothingUntilGrownAndOnlyTheFirstChosen() {
		// Panda is 3 in ANIMALS and goose 4, so this room shows the goose.
		FeverLayer room = (FeverLayer) feverRoom(4);
		assertTrue(room.feverLayerBo.cloudSyringe.isVisible());
		GameRun.tap(560, 360);
		GameRun.play(2);
		// Right after entering, a tap on the syringe cloud opens nothing and plays no click.
		assertTrue(GameRun.screen() instanceof FeverLayer);
		assertFalse(AudioManager.played.contains("box_click"));
		GameRun.tap(560, 150);
		// The patch cloud is tapped and, with no play in between, the syringe cloud too; only the
		// patch room opens and only one click plays.
		GameRun.tap(560, 360);
		GameRun.play(2);
		assertTrue(GameRun.screen() instanceof FeverPatchLayer);
		assertEquals(1, AudioManager.played.stream().filter("box_click"::equals).count());
	}

	@Test
	public void patchWaitsThreeSecondsThenOnlyTheOtherHalfFinishesIt() {
		feverRoom(3);
		GameRun.play(3);
		GameRun.tap(560, 150);
		GameRun.play(2);
		FeverPatchLayer layer = (FeverPatchLayer) GameRun.screen();
		FeverPatchLayer_FeverPatch patch = GameRun.find(layer, FeverPatchLayer_FeverPatch.class).get(0);
		GameRun.drag(600, 100, 300, 285);
		// Dragged 2 s after entering, the patch has not moved; after 1.5 s more the same drag
		// works.
		assertEquals(600, patch.getPositionX(), 0.5f);
		GameRun.play(1.5f);
		GameRun.drag(600, 100, 300, 285);
		GameRun.play(0.6f);
		GameRun.tap(330, 285);
		// Two taps on the same half leave the arrow showing and the fever reading unchanged.
		GameRun.tap(330, 285);
		GameRun.play(3);
		assertTrue(layer.feverPatchLayerBo.arrowTop.isVisible());
		assertTrue(shows(layer.feverPatchLayerBo.thermometer_display, THERMO, "thermometer2.png"));
		// Only a tap on the other half finishes the patch and cures the fever.
		GameRun.tap(270, 285);
		GameRun.play(2.5f);
		assertFalse(layer.feverPatchLayerBo.arrowTop.isVisible());
		assertTrue(shows(layer.feverPatchLayerBo.thermometer_display, THERMO, "thermometer12.png"));
	}

	@Test
	public void needleLetGoOffTheSpotStartsNoDripUntilAimedAgain() {
		feverRoom(1);
		GameRun.play(3);
		GameRun.tap(560, 360);
		GameRun.play(3);
		Node layer = GameRun.screen();
		Sprite sore = withFrame(layer, EQUIP, "affectedPart.png");
		Sprite needle = withFrame(layer, EQUIP, "needle.png");
		Sprite drip = withFrame(layer, DRIP, "hangingBottle1.png");
		// A drag starting away from the needle does not move it; it stays right of x 400.
		GameRun.drag(100, 400, 100, 300);
		assertTrue(needle.getPositionX() > 400);
		// Aimed 60 px right of the sore, the needle drops more than 50 px within 2 s and the drip
		// stays on its first frame.
		aimNeedle(needle, sore.getPositionX() + 60, sore.getPositionY());
		float y = needle.getPositionY();
		GameRun.play(2);
		assertTrue(needle.getPositionY() < y - 50);
		assertTrue(shows(drip, DRIP, "hangingBottle1.png"));
		// Aimed at the sore again, the same needle starts the drip.
		aimNeedle(needle, sore.getPositionX(), sore.getPositionY());
		GameRun.play(2);
		assertFalse(shows(drip, DRIP, "hangingBottle1.png"));
	}

	@Test
	public void ropeHoldsTheNeedleByAPointOnTheNeedle() {
		feverRoom(1);
		GameRun.play(3);
		GameRun.tap(560, 360);
		GameRun.play(3);
		Sprite needle = withFrame(GameRun.screen(), EQUIP, "needle.png");
		Box2D box2d = GameRun.find(GameRun.screen(), Box2D.class).get(0);
		Vec2 anchor = new Vec2();
		// Walks the physics world's joint list and keeps anchor B of the last rope joint found.
		for (Joint j = box2d.getWorld().jb.getJointList(); j != null; j = j.getNext()) {
			if (j.getType() == JointType.ROPE) {
				j.getAnchorB(anchor);
			}
		}
		// the needle body reaches 6 and 22 pixels either side of its centre at 800x480
		assertEquals(needle.getPositionX(), box2d.meter2Pixel(anchor.x), 6.5f);
		// The tolerances are the needle body's reach plus half a pixel, so the anchor has to lie
		// on the needle.
		assertEquals(needle.getPositionY(), box2d.meter2Pixel(anchor.y), 22.5f);
	}
}
