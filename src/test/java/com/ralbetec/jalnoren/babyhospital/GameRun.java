package com.ralbetec.jalnoren.babyhospital;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.Const;
import com.wiyun.engine.nodes.AtlasLabel;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYRect;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

/** Starts Main under Robolectric, plays game time, touches the surface and describes the scene; used by the tests and the launcher. */
public final class GameRun {
	/**
	 * The activity of the latest start; touch() and the box tests read it, so every start replaces
	 * it.
	 */
	public static Main main;

	/**
	 * With launchFlag true the intent carries the "launchFlag" extra. With false the extra is left
	 * out rather than set to false.
	 */
	public static Main start(boolean launchFlag) {
		// the device: every sound can be played, and it has an accelerometer
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		// The accelerometer is added only when none is registered, so several starts in one
		// process never add a second one.
		if (sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null) {
			shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Main.class);
		if (launchFlag) {
			intent.putExtra("launchFlag", true);
		}
		main = Robolectric.buildActivity(Main.class, intent).setup().visible().get();
		// A tenth of a second of game time lets the first scene run before callers look at it.
		play(0.1f);
		return main;
	}

	/** Idles the main looper in small steps, giving the game's background threads time to post, and once more at the end. */
	public static void play(float seconds) {
		try {
			// Time goes in 20 ms steps and a part step counts as a whole one. For example, 0.05 s
			// runs 3 steps (60 ms) and 0.02 s runs 1.
			for (long ms = 0; ms < seconds * 1000; ms += 20) {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
				// The real 1 ms sleep gives the game's own threads a chance to run and post
				// between idles.
				Thread.sleep(1);
			}
			Thread.sleep(5);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
		// This last idle runs whatever those threads posted, without moving the clock on.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Sends one MotionEvent at base-size coordinates (origin bottom left) through the surface view. */
	public static void touch(int action, float x, float y) {
		float sw = main.surfaceView.getWidth(), sh = main.surfaceView.getHeight();
		long now = SystemClock.uptimeMillis();
		// Base y counts up from the bottom and view y counts down from the top. So base y =
		// BASE_HEIGHT lands on view row 0, and both axes scale by view size over base size.
		MotionEvent e = MotionEvent.obtain(now, now, action, x * sw / Const.BASE_WIDTH, (Const.BASE_HEIGHT - y) * sh / Const.BASE_HEIGHT, 0);
		main.surfaceView.dispatchTouchEvent(e);
		e.recycle();
	}

	public static void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		play(0.05f);
	}

	public static void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= 10; i++) {
			// The moves are evenly spaced and the tenth lands exactly on (x2, y2).
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
			// Game time between moves makes each one a separate step for the engine.
			play(0.02f);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		play(0.05f);
	}

	/** The first layer of the running scene (the screen the player sees). */
	public static Node screen() {
		Node scene = Director.getInstance().getRunningScene();
		// This is null when no scene runs or the scene has no children. Callers take the first
		// child to be the visible layer.
		return scene == null || scene.getChildren().isEmpty() ? null : scene.getChildren().get(0);
	}

	/** Every node under root, depth first, that is an instance of type. */
	public static <T> List<T> find(Node root, Class<T> type) {
		List<T> out = new ArrayList<T>();
		// Root itself is included, ahead of its descendants.
		if (type.isInstance(root)) {
			out.add(type.cast(root));
		}
		for (Node n : root.getChildren()) {
			out.addAll(find(n, type));
		}
		return out;
	}

	public static String describe(Node n, String indent) {
		// Positions and sizes are rounded to whole pixels.
		StringBuilder sb = new StringBuilder(indent).append(n.getClass().getSimpleName())
				.append(String.format(" pos=(%.0f,%.0f) size=%.0fx%.0f", n.getPositionX(), n.getPositionY(), n.getWidth(), n.getHeight()));
		if (!n.isVisible()) {
			sb.append(" hidden");
		}
		// A sprite without a texture prints no tex or frame part.
		if (n instanceof Sprite && ((Sprite) n).getTexture() != null) {
			WYRect r = ((Sprite) n).getTextureRect();
			sb.append(" tex=").append(((Sprite) n).getTexture().getPath())
					.append(String.format(" frame=(%.0f,%.0f,%.0f,%.0f)", r.x, r.y, r.width, r.height));
		}
		if (n instanceof Label) {
			sb.append(" text='").append(((Label) n).getText()).append('\'');
		}
		if (n instanceof AtlasLabel) {
			sb.append(" text='").append(((AtlasLabel) n).getText()).append('\'');
		}
		sb.append('\n');
		for (Node c : n.getChildren()) {
			sb.append(describe(c, indent + "  "));
		}
		return sb.toString();
	}
}
