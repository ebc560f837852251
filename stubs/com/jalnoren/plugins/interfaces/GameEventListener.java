// Stand-in for the host app framework (com.jalnoren): a plug-in told when the game reaches its gameplay scene.
package com.jalnoren.plugins.interfaces;

public interface GameEventListener {
	void onGameplayScene();
}
