/*
 * Detaches the action's target node from its parent when the action stops. When isDone is true, it
 * does so only if the action reports it finished, so an action stopped early leaves the node in
 * place.
 */
package com.ralbetec.jalnoren.base.callback;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.nodes.Node;

public class RemoveSelfCallBack implements Action.Callback {
	boolean isDone = false;

	public RemoveSelfCallBack() {
		this.isDone = false;
	}

	public RemoveSelfCallBack(boolean isDone) {
		this.isDone = isDone;
	}

	public void onStart(int actionPointer) {

	}

	public void onStop(int actionPointer) {

		Action action = Action.from(actionPointer);

		Node node = action.getTarget();
		if (isDone) {
			if (action.isDone()) {
				node.getParent().removeChild(node, true);
			}
		}else{
			node.getParent().removeChild(node, true);
		}
	}

	public void onUpdate(int actionPointer, float t) {

	}

}
