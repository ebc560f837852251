// Stand-in for WiEngine (com.wiyun.engine): a button showing its normal node; a tap (press, then release over it) calls its TargetSelector; written from the game's callers.
package com.wiyun.engine.nodes;

import android.view.MotionEvent;

import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.utils.TargetSelector;

public class Button extends Node {
	private final TargetSelector selector;

	/**
	 * Only normal is shown here; WiEngine swaps in the state nodes.
	 */
	protected Button(Node normal, Node selected, Node disabled, Node focused, TargetSelector selector) {
		this.selector = selector;
		if (normal != null) {
			setContentSize(normal.getWidth(), normal.getHeight());
			normal.setPosition(normal.getWidth() * normal.ax, normal.getHeight() * normal.ay);
			addChild(normal);
		}
		setTouchEnabled(true);
	}

	public static Button make(Node normal, Node selected, Node disabled, Node focused, TargetSelector selector) {
		return new Button(normal, selected, disabled, focused, selector);
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent e) {
		return true;
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent e) {
		WYPoint p = Director.getInstance().convertToGL(e.getX(), e.getY());
		if (selector != null && hitTest(p.x, p.y))
			selector.invoke(0);
		return true;
	}
}
