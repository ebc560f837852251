// Stand-in for WiEngine (com.wiyun.engine): a layer whose scrollable children sit in an inner container node (no scrolling is done); written from the game's callers.
package com.wiyun.engine.nodes;

import com.wiyun.engine.types.WYColor4B;

public class ScrollableLayer extends ColorLayer {
	private final Node container = new Node();

	protected ScrollableLayer(WYColor4B c) {
		super(c);
		container.setAnchor(0, 0);
		addChild(container);
	}

	public static ScrollableLayer make() {
		return new ScrollableLayer(WYColor4B.make(0, 0, 0, 0));
	}

	public void addScrollableChild(Node n) {
		container.addChild(n);
	}

	public void setVertical(boolean b) {
	}

	public void setHorizontal(boolean b) {
	}

	public void setTopMargin(float m) {
	}

	public void setBottomMargin(float m) {
	}

	public void setRightMargin(float m) {
	}

	public void setVerticalThumb(NinePatchSprite s) {
	}

	public void setThumbFadeOutTime(float t) {
	}
}
