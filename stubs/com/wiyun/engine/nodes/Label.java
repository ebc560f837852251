// Stand-in for WiEngine (com.wiyun.engine): a text node; its size is estimated from the text and font size; written from the game's callers.
package com.wiyun.engine.nodes;

public class Label extends Node {
	private String text;
	private final float size, wrap;

	protected Label(String text, float size, float wrap) {
		this.size = size;
		this.wrap = wrap;
		setText(text);
	}

	public static Label make(String text, float size) {
		return new Label(text, size, 0);
	}

	/**
	 * style and font are ignored in this stub, unlike WiEngine, which draws the text in that font.
	 */
	public static Label make(String text, float size, int style, String font) {
		return new Label(text, size, 0);
	}

	public static Label make(String text, float size, int style, String font, float width) {
		return new Label(text, size, width);
	}

	public void setText(String t) {
		text = t;
		float w = t == null ? 0 : t.length() * size * 0.6f;
		int lines = wrap > 0 ? Math.max(1, (int) Math.ceil(w / wrap)) : 1;
		setContentSize(wrap > 0 ? Math.min(w, wrap) : w, size * lines);
	}

	public String getText() {
		return text;
	}
}
