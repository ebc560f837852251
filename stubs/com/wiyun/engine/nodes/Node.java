// Stand-in for WiEngine (com.wiyun.engine): scene-graph node (children, geometry, timers, actions, touch hooks); written from the game's callers.
package com.wiyun.engine.nodes;

import android.view.MotionEvent;

import com.wiyun.engine.BaseObject;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;

/**
 * Keeps children sorted by z, with equal z in insertion order, and runs onEnter and onExit down
 * the tree as nodes join or leave a running parent. Once per frame, tick fires this node's timers,
 * steps its actions unless paused, then recurses into children still attached. Geometry maps
 * points through each ancestor's anchor, scale and clockwise rotation. Nothing is drawn: jDraw is
 * never called, and visible, alpha, color and noDraw are only stored, unlike WiEngine, which
 * renders the tree with OpenGL.
 */
public class Node extends BaseObject {
	Node parent;
	final ArrayList<Node> children = new ArrayList<Node>();
	final ArrayList<Timer> timers = new ArrayList<Timer>();
	final ArrayList<Action> actions = new ArrayList<Action>();
	int z, tag = -1, alpha = 255, priority;
	float x, y, ax = 0.5f, ay = 0.5f, sx = 1, sy = 1, rotation, width, height;
	boolean visible = true, enabled = true, touchEnabled, running, actionsPaused, noDraw;
	WYColor3B color = WYColor3B.make(255, 255, 255);
	INodeVirtualMethods jvm;

	public Node() {
	}

	// ---- children
	public void addChild(Node n) {
		addChild(n, n.z);
	}

	public void addChild(Node n, int z) {
		if (n.parent == this)
			return;
		if (n.parent != null)
			n.parent.removeChild(n, false);
		n.z = z;
		insert(n);
		n.parent = this;
		if (running)
			n.onEnter();
	}

	private void insert(Node n) {
		int i = 0;
		while (i < children.size() && children.get(i).z <= n.z)
			i++;
		children.add(i, n);
	}

	public void reorderChild(Node n, int z) {
		if (children.remove(n)) {
			n.z = z;
			insert(n);
		}
	}

	public void removeChild(Node n, boolean cleanup) {
		if (n == null || n.parent != this)
			return;
		children.remove(n);
		if (n.running)
			n.onExit();
		n.parent = null;
		if (cleanup)
			n.cleanup();
	}

	public void removeChild(int tag, boolean cleanup) {
		removeChild(getChild(tag), cleanup);
	}

	private void cleanup() {
		stopAllActions();
		timers.clear();
		for (Node c : new ArrayList<Node>(children))
			c.cleanup();
	}

	public Node getChild(int tag) {
		for (Node c : children)
			if (c.tag == tag)
				return c;
		return null;
	}

	public ArrayList<Node> getChildren() {
		return new ArrayList<Node>(children);
	}

	public Node getParent() {
		return parent;
	}

	// ---- running state
	public void onEnter() {
		running = true;
		for (Node c : new ArrayList<Node>(children))
			if (c.parent == this && !c.running)
				c.onEnter();
		if (jvm != null)
			jvm.jOnEnter();
	}

	public void onExit() {
		for (Node c : new ArrayList<Node>(children))
			if (c.parent == this && c.running)
				c.onExit();
		running = false;
		if (jvm != null)
			jvm.jOnExit();
	}

	public boolean isRunning() {
		return running;
	}

	public void setJavaVirtualMethods(INodeVirtualMethods m) {
		jvm = m;
	}

	public void setNoDraw(boolean b) {
		noDraw = b;
	}

	/** One frame: this node's timers and actions, then its children's. */
	void tick(float dt) {
		if (!running)
			return;
		Timer.tickAll(timers, dt, this);
		for (Action a : actions.toArray(new Action[0])) {
			if (!running || actionsPaused)
				break;
			if (!actions.contains(a))
				continue;
			a.step(dt);
			if (a.isDone() && actions.remove(a))
				a.stop();
		}
		for (Node c : children.toArray(new Node[0]))
			if (c.parent == this)
				c.tick(dt);
	}

	// ---- geometry
	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getPositionX() {
		return x;
	}

	public float getPositionY() {
		return y;
	}

	public void setAnchor(float x, float y) {
		ax = x;
		ay = y;
	}

	public void setScale(float s) {
		sx = sy = s;
	}

	public void setScale(float sx, float sy) {
		this.sx = sx;
		this.sy = sy;
	}

	public void setScaleX(float s) {
		sx = s;
	}

	public void setScaleY(float s) {
		sy = s;
	}

	public float getScale() {
		return sx;
	}

	public float getScaleX() {
		return sx;
	}

	public float getScaleY() {
		return sy;
	}

	/** Degrees, positive is clockwise. */
	public void setRotation(float r) {
		rotation = r;
	}

	public float getRotation() {
		return rotation;
	}

	public void setContentSize(float w, float h) {
		width = w;
		height = h;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	private float[] toParent(float lx, float ly) {
		double r = Math.toRadians(rotation);
		float c = (float) Math.cos(r), s = (float) Math.sin(r);
		float px = (lx - ax * width) * sx, py = (ly - ay * height) * sy;
		return new float[] { x + px * c + py * s, y - px * s + py * c };
	}

	private float[] fromParent(float px, float py) {
		double r = Math.toRadians(rotation);
		float c = (float) Math.cos(r), s = (float) Math.sin(r);
		float dx = px - x, dy = py - y;
		float lx = dx * c - dy * s, ly = dx * s + dy * c;
		return new float[] { (sx == 0 ? 0 : lx / sx) + ax * width, (sy == 0 ? 0 : ly / sy) + ay * height };
	}

	public WYPoint convertToWorldSpace(float lx, float ly) {
		float[] p = { lx, ly };
		for (Node n = this; n != null; n = n.parent)
			p = n.toParent(p[0], p[1]);
		return WYPoint.make(p[0], p[1]);
	}

	public WYPoint convertToNodeSpace(float wx, float wy) {
		float[] p = parent == null ? new float[] { wx, wy } : toArray(parent.convertToNodeSpace(wx, wy));
		p = fromParent(p[0], p[1]);
		return WYPoint.make(p[0], p[1]);
	}

	private static float[] toArray(WYPoint p) {
		return new float[] { p.x, p.y };
	}

	public boolean hitTest(float wx, float wy) {
		WYPoint p = convertToNodeSpace(wx, wy);
		return p.x >= 0 && p.x <= width && p.y >= 0 && p.y <= height;
	}

	public WYRect getBoundingBoxRelativeToWorld() {
		float x0 = Float.MAX_VALUE, y0 = Float.MAX_VALUE, x1 = -Float.MAX_VALUE, y1 = -Float.MAX_VALUE;
		for (int i = 0; i < 4; i++) {
			WYPoint p = convertToWorldSpace(i % 2 == 0 ? 0 : width, i < 2 ? 0 : height);
			x0 = Math.min(x0, p.x);
			y0 = Math.min(y0, p.y);
			x1 = Math.max(x1, p.x);
			y1 = Math.max(y1, p.y);
		}
		return WYRect.make(x0, y0, x1 - x0, y1 - y0);
	}

	// ---- look and state
	public void setVisible(boolean v) {
		visible = v;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setEnabled(boolean b) {
		enabled = b;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setAlpha(int a) {
		alpha = a;
	}

	public int getAlpha() {
		return alpha;
	}

	public void setColor(WYColor3B c) {
		color = c;
	}

	public WYColor3B getColor() {
		return color;
	}

	public void setTag(int t) {
		tag = t;
	}

	// ---- timers
	public void schedule(TargetSelector s, float interval) {
		unschedule(s);
		timers.add(new Timer(s, interval));
	}

	public void scheduleOnce(TargetSelector s) {
		scheduleOnce(s, 0);
	}

	public void scheduleOnce(TargetSelector s, float delay) {
		unschedule(s);
		Timer t = new Timer(s, delay);
		t.setOneShot(true);
		timers.add(t);
	}

	public void unschedule(TargetSelector s) {
		for (Timer t : timers.toArray(new Timer[0]))
			if (t.sel == s)
				timers.remove(t);
	}

	// ---- actions
	public void runAction(Action a) {
		actions.remove(a);
		actions.add(a);
		a.start(this);
	}

	public void stopAllActions() {
		Action[] all = actions.toArray(new Action[0]);
		actions.clear();
		for (Action a : all)
			if (a.isRunning())
				a.stop();
	}

	public void pauseAllActions() {
		actionsPaused = true;
	}

	public void pauseAllActions(boolean includeChildren) {
		actionsPaused = true;
		if (includeChildren)
			for (Node c : children)
				c.pauseAllActions(true);
	}

	public void resumeAllActions() {
		actionsPaused = false;
		for (Node c : children)
			c.resumeAllActions();
	}

	// ---- touches
	public void setTouchEnabled(boolean b) {
		touchEnabled = b;
	}

	public boolean isTouchEnabled() {
		return touchEnabled;
	}

	public void setTouchPriority(int p) {
		priority = p;
	}

	public boolean wyTouchesBegan(MotionEvent e) {
		return false;
	}

	public boolean wyTouchesMoved(MotionEvent e) {
		return false;
	}

	public boolean wyTouchesEnded(MotionEvent e) {
		return false;
	}

	public boolean wyTouchesCancelled(MotionEvent e) {
		return false;
	}

	public boolean wyTouchesPointerBegan(MotionEvent e) {
		return false;
	}

	public boolean wyTouchesPointerEnded(MotionEvent e) {
		return false;
	}

	protected boolean onBackButton() {
		return false;
	}
}
