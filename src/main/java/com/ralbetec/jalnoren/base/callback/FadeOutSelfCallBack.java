/*
 * When the watched action stops, starts a fade-out on its target node. It chains a
 * RemoveSelfCallBack so the node leaves its parent once the fade ends. When isDone is set, this
 * happens only if the stopped action reports it finished.
 */
package com.ralbetec.jalnoren.base.callback;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.FadeOut;
import com.wiyun.engine.nodes.Node;

public class FadeOutSelfCallBack implements Action.Callback {
	boolean isDone = false;

	/**
	 * Whole seconds, so the default gives a 1 s fade.
	 */
	int fadeoutSecond = 1;

	public FadeOutSelfCallBack() {
		this.isDone = false;
	}

	public FadeOutSelfCallBack(boolean isDone, int fadeoutSecond) {
		this.isDone = isDone;
		this.fadeoutSecond = fadeoutSecond;
	}

	public void onStart(int actionPointer) {

	}

	public void onStop(int actionPointer) {

		Action action = Action.from(actionPointer);

		Node node = action.getTarget();
		if (isDone) {
			if (action.isDone()) {
				FadeOut fadeout = (FadeOut) FadeOut.make(fadeoutSecond)
						.autoRelease();
				node.runAction(fadeout);
				fadeout.setCallback(new RemoveSelfCallBack());
			}
		} else {
			FadeOut fadeout = (FadeOut) FadeOut.make(fadeoutSecond)
					.autoRelease();
			node.runAction(fadeout);
			fadeout.setCallback(new RemoveSelfCallBack());
		}
	}

	public void onUpdate(int actionPointer, float t) {

	}

}
