/*
 * Animates a stage curtain by swapping its texture through five frames, 1, 3, 5, 7 and 8, on a
 * 0.18s timer. The sprite starts on frame 8. open() jumps to frame 1 and steps up to 8, and
 * close() steps down from 7 to 1. Both sequences share one DelayTime and five CallFunc actions
 * built in the constructor. jOnExit hands those shared actions to autorelease, and it runs only
 * because the constructor registers the sprite for the node callbacks.
 */
package com.ralbetec.jalnoren.babyhospital.sprite;

import com.ralbetec.jalnoren.babyhospital.R;
import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.INodeVirtualMethods;

// 游戏层-幕布
public class GameLayer_Curtain extends SYSprite implements INodeVirtualMethods {

	/**
	 * Used only to play the curtain sound at the start of open and close.
	 */
	SYBo bo;
	boolean isOpen;
	/**
	 * Holds the sequence most recently started by open or close.
	 */
	Sequence sequence;
	DelayTime delayTime;
	CallFunc exchangeCurtain1;
	CallFunc exchangeCurtain3;
	CallFunc exchangeCurtain5;
	CallFunc exchangeCurtain7;
	CallFunc exchangeCurtain8;

	public GameLayer_Curtain(float x, float y) {
		super(Textures.curtain8, x, y);
		isOpen = true;
		bo = new SYBo();
		// One DelayTime and one CallFunc per frame are built once and reused in both sequences, at
		// 0.18s per step. They are kept for open and close, so they are handed to autorelease
		// only when the curtain leaves the scene (jOnExit).
		delayTime = DelayTime.make(0.18f);
		// Each CallFunc calls the exchange method by its name string, so those names must match
		// the public methods below.
		exchangeCurtain1 = CallFunc.make(this, "exchangeCurtain1");
		exchangeCurtain3 = CallFunc.make(this, "exchangeCurtain3");
		exchangeCurtain5 = CallFunc.make(this, "exchangeCurtain5");
		exchangeCurtain7 = CallFunc.make(this, "exchangeCurtain7");
		exchangeCurtain8 = CallFunc.make(this, "exchangeCurtain8");
		// Without this registration the engine would not call jOnExit, and the shared actions
		// would never be handed to autorelease.
		setJavaVirtualMethods(this);

		setScale(1.25f);
	}

	public void open() { // 幕布动画
		bo.playEffect(R.raw.drawcurtain, 0.2f);
		// The texture is set before the sequence starts, so the first visible step is frame 1 even
		// though exchangeCurtain1 also fires after 0.18s.
		setTexture(Textures.curtain1);
		// Five waits of 0.18s make the opening take 0.9s and end on frame 8.
		sequence = (Sequence) Sequence.make(delayTime, exchangeCurtain1,
				delayTime, exchangeCurtain3, delayTime, exchangeCurtain5,
				delayTime, exchangeCurtain7, delayTime,
				exchangeCurtain8).autoRelease();
		runAction(sequence);
	}

	public void close() { // 关上
		bo.playEffect(R.raw.drawcurtain, 0.2f);
		// Four waits of 0.18s make the closing take 0.72s and end on frame 1, without setting
		// frame 8 first.
		sequence = (Sequence) Sequence.make(delayTime, exchangeCurtain7,
				delayTime, exchangeCurtain5, delayTime,
				exchangeCurtain3, delayTime, exchangeCurtain1).autoRelease();
		runAction(sequence);
	}

	/**
	 * Each exchange method only swaps the texture and is reached through the CallFunc of the same
	 * name.
	 */
	public void exchangeCurtain1() {
		setTexture(Textures.curtain1);
	}

	public void exchangeCurtain3() {
		setTexture(Textures.curtain3);
	}

	public void exchangeCurtain5() {
		setTexture(Textures.curtain5);
	}

	public void exchangeCurtain7() {
		setTexture(Textures.curtain7);
	}

	public void exchangeCurtain8() {
		setTexture(Textures.curtain8);
	}

	@Override
	public void jOnExit() {
		// These six actions are reused by every open and close, so they are released only when the
		// node leaves the scene.
		delayTime.autoRelease();
		exchangeCurtain1.autoRelease();
		exchangeCurtain3.autoRelease();
		exchangeCurtain5.autoRelease();
		exchangeCurtain7.autoRelease();
		exchangeCurtain8.autoRelease();
	}

	@Override
	public void jOnEnter() {}

	@Override
	public void jOnEnterTransitionDidFinish() {}

	@Override
	public void jDraw() {}
}
