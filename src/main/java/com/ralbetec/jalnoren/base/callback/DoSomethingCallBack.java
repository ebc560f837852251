/*
 * Base for stop callbacks. It hands the action's target node to a subclass hook and, if the hook
 * returns true, detaches that node from its parent. When isDone is set, the hook runs only if the
 * stopped action reports it finished; otherwise it runs on every stop.
 */
package com.ralbetec.jalnoren.base.callback;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.nodes.Node;

public abstract class DoSomethingCallBack implements Action.Callback {
	boolean isDone = false;

	public DoSomethingCallBack() {
		this.isDone = false;
	}

	public DoSomethingCallBack(boolean isDone) {
		this.isDone = isDone;
	}

	public void onStart(int actionPointer) {

	}

	public void onStop(int actionPointer) {

		Action action = Action.from(actionPointer);

		Node node = action.getTarget();
		boolean isNodeHaveToBeRemoved = false;
		if (isDone){
			if (action.isDone()) {
				isNodeHaveToBeRemoved = doSomethingOnStop(node);
			}
		}else{
			isNodeHaveToBeRemoved = doSomethingOnStop(node);
		}
		
		if (isNodeHaveToBeRemoved){
			node.getParent().removeChild(node, true);
		}
	}

	public void onUpdate(int actionPointer, float t) {

	}

	protected abstract boolean doSomethingOnStop(Node node);

}
