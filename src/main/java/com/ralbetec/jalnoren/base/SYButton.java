/*
 * Factory for engine buttons built from textures. Each make wraps the textures in SYSprite nodes
 * and picks a private constructor, which hands the nodes to Button, calls autoRelease and, in the
 * positioned variants, sets the position. Single-texture variants reuse one sprite for all four
 * state nodes, so the button looks the same when pressed. Two-texture variants give separate
 * normal and selected sprites and leave the other two state nodes null.
 */
package com.ralbetec.jalnoren.base;

import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

public class SYButton extends Button {

	public static SYButton make(final Texture2D text,final TargetSelector selector,float x,float y) {
		SYSprite sprite = new SYSprite(text);
		return new SYButton(sprite,selector,x,y);
	}
	
	/**
	 * Normal and selected textures are wrapped separately, so pressing swaps the image.
	 */
	public static SYButton make(Texture2D normalTex, Texture2D selectedTex, TargetSelector selector, float x, float y) {
		return new SYButton(new SYSprite(normalTex), new SYSprite(selectedTex), selector, x, y);
	}
	
	public static SYButton make(final Texture2D text,final TargetSelector selector) {
		SYSprite sprite = new SYSprite(text);
		return new SYButton(sprite,selector);
	}

	public static SYButton make(final Texture2D text,final WYRect rect,final TargetSelector selector,float x,float y) {
		SYSprite sprite = new SYSprite(text,rect);
		return new SYButton(sprite,selector,x,y);
	}

	public static SYButton make(final Texture2D text,final WYRect rect,final TargetSelector selector) {
		SYSprite sprite = new SYSprite(text,rect);
		return new SYButton(sprite,selector);
	}
	
	/**
	 * Each state takes a sub-rectangle of its texture, so both images can come from one atlas.
	 */
	public static SYButton make(final Texture2D text,final WYRect rect,final Texture2D text2,final WYRect rect2,final TargetSelector selector) {
		SYSprite sprite1 = new SYSprite(text,rect);
		SYSprite sprite2 = new SYSprite(text2,rect2);
		return new SYButton(sprite1,sprite2,selector);
	}

	
	private SYButton(Node sprite, Node sprite2,TargetSelector selector, float x,
			float y) {
		super(sprite, sprite2, null, null, selector);
		autoRelease();
		setPosition(x,y);
	}
	
	private SYButton(Node normal, Node selected,TargetSelector selector) {
		super(normal, selected, null, null, selector);
		autoRelease();
	}
	
	private SYButton(Node sprite,TargetSelector selector,float x,float y){
		super(sprite,sprite,sprite,sprite,selector);
		autoRelease();
		setPosition(x,y);
	}
	
	private SYButton(Node sprite,TargetSelector selector){
		super(sprite,sprite,sprite,sprite,selector);
		autoRelease();
	}

}
