// Stand-in for WiEngine (com.wiyun.engine): hooks a node can hand to the engine (see Node.setJavaVirtualMethods); written from the game's callers.
package com.wiyun.engine.nodes;

public interface INodeVirtualMethods {
	void jDraw();

	void jOnEnter();

	void jOnExit();

	void jOnEnterTransitionDidFinish();
}
