package com.ralbetec.jalnoren.babyhospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.PowerManager;

import com.ralbetec.jalnoren.box.BoxLayer1;
import com.ralbetec.jalnoren.box.LoadingLayer;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class MainStartTest {
	@Test
	public void normalStartShowsTheSplash() {
		GameRun.start(false);
		Node splash = GameRun.screen();
		assertTrue(splash instanceof BoxLayer1);
		Sprite logo = GameRun.find(splash, Sprite.class).get(0);
		assertEquals("800_480/box/welcome.png", logo.getTexture().getPath());
		// The logo position is in the same base-size coordinates, origin bottom left, that
		// GameRun.touch uses.
		assertEquals(400, logo.getPositionX(), 0);
		assertEquals(240, logo.getPositionY(), 0);
		Label copyright = GameRun.find(splash, Label.class).get(0);
		// The year is read from the clock at run time, so the expected text follows the current
		// year.
		assertEquals("Copyright©  2010 -" + Calendar.getInstance().get(Calendar.YEAR)
				+ " Sample Toys Co.,Limited.All Rights Reserved.", copyright.getText());
	}

	@Test
	public void launchFlagShowsTheLoadingCarMovingAlongTheBar() {
		GameRun.start(true);
		Node loading = GameRun.screen();
		assertTrue(loading instanceof LoadingLayer);
		// If no sprite's texture ends in loading/car1.png, car stays null and the following
		// getPositionX throws instead of failing an assertion.
		Sprite car = null;
		for (Sprite s : GameRun.find(loading, Sprite.class)) {
			if (s.getTexture().getPath().endsWith("loading/car1.png")) {
				car = s;
			}
		}
		float start = car.getPositionX();
		GameRun.play(2);
		assertTrue(car.getPositionX() > start);
	}

	@Test
	public void screenIsKeptBrightOnlyWhileTheGameIsInFront() {
		// Built without GameRun.start, so it has no launchFlag extra and no media or accelerometer
		// setup; it only needs the lifecycle.
		ActivityController<Main> run = Robolectric.buildActivity(Main.class).setup();
		// The latest wake lock created anywhere during setup, taken to be the one the activity
		// acquires.
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(lock.isHeld());
		run.pause().stop();
		assertFalse(lock.isHeld());
		run.restart().resume();
		assertTrue(lock.isHeld());
	}
}
