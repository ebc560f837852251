// Stand-in for WiEngine (com.wiyun.engine): runs scenes and frames on the main looper, maps window pixels to the base size and hands touches to nodes; written from the game's callers.
package com.wiyun.engine.nodes;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYSize;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class Director {
	public interface IDirectorLifecycleListener {
		void onDirectorScreenCaptured(String path);

		void onDirectorEnded();

		void onDirectorPaused();

		void onDirectorResumed();

		void onSurfaceChanged(int w, int h);

		void onSurfaceCreated();

		void onSurfaceDestroyed();
	}

	static final long FRAME_MS = 16;
	private static Director sInstance;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final ArrayList<IDirectorLifecycleListener> listeners = new ArrayList<IDirectorLifecycleListener>();
	private final ArrayList<Scene> stack = new ArrayList<Scene>();
	private final ArrayList<Node> tracked = new ArrayList<Node>();
	private final ArrayList<Layer> accelLayers = new ArrayList<Layer>();
	private Context context;
	private Scene running;
	private int baseW = 800, baseH = 480, surfW, surfH, scaleMode;
	private boolean paused, uiPaused, ended, created;
	private long last = SystemClock.uptimeMillis();
	private SensorEventListener sensorListener;

	/** One frame: global timers, then the running scene's timers and actions, by the real time passed. */
	private final Runnable frame = new Runnable() {
		public void run() {
			if (sInstance != Director.this || ended || paused)
				return;
			long now = SystemClock.uptimeMillis();
			float dt = (now - last) / 1000f;
			last = now;
			try {
				if (!uiPaused) {
					Timer.tickAll(Scheduler.getInstance().timers, dt, null);
					if (running != null)
						running.tick(dt);
				}
			} finally {
				handler.postDelayed(this, FRAME_MS);
			}
		}
	};

	private Director() {
		handler.postDelayed(frame, FRAME_MS);
	}

	public static synchronized Director getInstance() {
		if (sInstance == null || sInstance.handler.getLooper() != Looper.getMainLooper())
			sInstance = new Director();
		return sInstance;
	}

	/** A new surface view starts a fresh engine for its activity. */
	public static synchronized void attach(Context context) {
		Scheduler.reset();
		sInstance = new Director();
		sInstance.context = context;
	}

	public Context getContext() {
		return context;
	}

	public void addLifecycleListener(IDirectorLifecycleListener l) {
		listeners.add(l);
	}

	private IDirectorLifecycleListener[] listeners() {
		return listeners.toArray(new IDirectorLifecycleListener[0]);
	}

	/** Called by the surface view when it is laid out. */
	public void surfaceChanged(final int w, final int h) {
		surfW = w;
		surfH = h;
		handler.post(new Runnable() {
			public void run() {
				if (!created) {
					created = true;
					for (IDirectorLifecycleListener l : listeners())
						l.onSurfaceCreated();
				}
				for (IDirectorLifecycleListener l : listeners())
					l.onSurfaceChanged(w, h);
			}
		});
	}

	public void setScaleMode(int m) {
		scaleMode = m;
	}

	public void setBaseSize(int w, int h) {
		baseW = w;
		baseH = h;
	}

	public WYSize getWindowSize() {
		return WYSize.make(baseW, baseH);
	}

	/** Window pixels to base-size coordinates, origin bottom left. */
	public WYPoint convertToGL(float x, float y) {
		float fx = surfW > 0 ? (float) baseW / surfW : 1, fy = surfH > 0 ? (float) baseH / surfH : 1;
		return WYPoint.make(x * fx, baseH - y * fy);
	}

	// ---- threads
	public void runOnGLThread(Runnable r) {
		handler.post(r);
	}

	public void runThread(Runnable r) {
		new Thread(r).start();
	}

	// ---- lifecycle
	public void pause() {
		if (paused)
			return;
		paused = true;
		for (IDirectorLifecycleListener l : listeners())
			l.onDirectorPaused();
	}

	public void resume() {
		if (!paused)
			return;
		paused = false;
		last = SystemClock.uptimeMillis();
		handler.removeCallbacks(frame);
		handler.postDelayed(frame, FRAME_MS);
		for (IDirectorLifecycleListener l : listeners())
			l.onDirectorResumed();
	}

	public void pauseUI() {
		uiPaused = true;
	}

	public void resumeUI() {
		uiPaused = false;
	}

	public void end() {
		if (ended)
			return;
		ended = true;
		if (running != null)
			running.onExit();
		running = null;
		stack.clear();
		for (IDirectorLifecycleListener l : listeners())
			l.onDirectorEnded();
	}

	// ---- scenes
	public Scene getRunningScene() {
		return running;
	}

	private void show(Scene s) {
		if (running != null && running.running)
			running.onExit();
		running = s.inScene != null ? s.inScene : s;
		tracked.clear();
		running.onEnter();
	}

	public void runWithScene(Scene s) {
		show(s);
	}

	/** Transitions end at once: the new scene is running when this returns. */
	public void replaceScene(Scene s) {
		show(s);
	}

	public void pushScene(Scene s) {
		if (running != null)
			stack.add(running);
		show(s);
	}

	public void popScene() {
		if (!stack.isEmpty())
			show(stack.remove(stack.size() - 1));
	}

	// ---- input
	/** Touches: Began to touch-enabled nodes under the finger, topmost and higher priority first, until one returns true;
	 *  the rest of the gesture to every node that got Began, Ended wherever the finger is lifted; Cancelled on ACTION_CANCEL. */
	public void touch(MotionEvent e) {
		if (running == null || uiPaused)
			return;
		WYPoint p = convertToGL(e.getX(), e.getY());
		switch (e.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			tracked.clear();
			ArrayList<Node> hits = new ArrayList<Node>();
			collect(running, p, hits);
			Collections.sort(hits, new Comparator<Node>() {
				public int compare(Node a, Node b) {
					return b.priority - a.priority;
				}
			});
			for (Node n : hits) {
				if (!n.running || !n.touchEnabled)
					continue;
				tracked.add(n);
				if (n.wyTouchesBegan(e))
					break;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			for (Node n : tracked())
				n.wyTouchesMoved(e);
			break;
		case MotionEvent.ACTION_UP:
			for (Node n : tracked())
				n.wyTouchesEnded(e);
			tracked.clear();
			break;
		case MotionEvent.ACTION_CANCEL:
			for (Node n : tracked())
				n.wyTouchesCancelled(e);
			tracked.clear();
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			for (Node n : tracked())
				n.wyTouchesPointerBegan(e);
			break;
		case MotionEvent.ACTION_POINTER_UP:
			for (Node n : tracked())
				n.wyTouchesPointerEnded(e);
			break;
		}
	}

	/** The BACK key: onBackButton of the topmost node of the running scene that declares its own; false when none does. */
	public boolean back() {
		return running != null && !uiPaused && back(running);
	}

	private boolean back(Node n) {
		for (int i = n.children.size() - 1; i >= 0; i--)
			if (back(n.children.get(i)))
				return true;
		for (Class<?> c = n.getClass(); c != Node.class; c = c.getSuperclass()) {
			try {
				c.getDeclaredMethod("onBackButton");
				n.onBackButton();
				return true;
			} catch (NoSuchMethodException e) {
			}
		}
		return false;
	}

	private ArrayList<Node> tracked() {
		ArrayList<Node> l = new ArrayList<Node>();
		for (Node n : tracked)
			if (n.running)
				l.add(n);
		return l;
	}

	/** Topmost first: children in reverse z order before their parent; hidden or disabled subtrees are skipped. */
	private void collect(Node n, WYPoint p, ArrayList<Node> out) {
		if (!n.visible || !n.enabled)
			return;
		for (int i = n.children.size() - 1; i >= 0; i--)
			collect(n.children.get(i), p, out);
		if (n.touchEnabled && inside(n, p))
			out.add(n);
	}

	/** Layers and other zero-size nodes (not sprites) take touches anywhere; other nodes under the point. */
	private static boolean inside(Node n, WYPoint p) {
		return n instanceof Layer || (!(n instanceof Sprite) && n.width == 0 && n.height == 0) || n.hitTest(p.x, p.y);
	}

	void setAccelerometer(Layer l, boolean on) {
		accelLayers.remove(l);
		if (on)
			accelLayers.add(l);
		if (!on || sensorListener != null || context == null)
			return;
		SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		if (sm == null)
			return;
		sensorListener = new SensorEventListener() {
			public void onSensorChanged(SensorEvent ev) {
				for (Layer a : accelLayers.toArray(new Layer[0]))
					if (a.running)
						a.wyAccelerometerChanged(ev.values[0], ev.values[1], ev.values[2]);
			}

			public void onAccuracyChanged(Sensor s, int a) {
			}
		};
		sm.registerListener(sensorListener, sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
	}
}
