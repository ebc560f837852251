/*
 * A door sprite, drawn 1.62 times larger, that shows its first frame until open is called. open
 * starts the entering sound and plays the opening frames in the same call.
 */
package com.ralbetec.jalnoren.babyhospital.sprite;

import com.ralbetec.jalnoren.babyhospital.R;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;

public class GameLayer_Door extends SYSprite {

	public GameLayer_Door(float x, float y) {
		super(Textures.door, SYZwoptexManager.getFrameRect("game/door.plist", "door1.png"), x, y);
		setScale(1.62f);
		
	}
	
	public void open(){
		AudioManager.playEffect(R.raw.enterthedoor);
		// Twelve frames at 0.13 s make the opening last about 1.56 s. The sound starts at the same
		// moment as the first frame.
		playAnimate(0.13f, new WYRect[]{
				SYZwoptexManager.getFrameRect("game/door.plist", "door1.png"),
				SYZwoptexManager.getFrameRect("game/door.plist", "door4.png"),
				SYZwoptexManager.getFrameRect("game/door.plist", "door5.png"),
				SYZwoptexManager.getFrameRect("game/door.plist", "door6.png"),
				SYZwoptexManager.getFrameRect("game/door.plist", "door7.png"),
				SYZwoptexManager.getFrameRect("game/door.plist", "door8.png"),
				SYZwoptexManager.getFrameRect("game/door.plist", "door9.png"),
				SYZwoptexManager.getFrameRect("game/door.plist", "door10.png"),
				SYZwoptexManager.getFrameRect("game/door.plist", "door14.png"),
				SYZwoptexManager.getFrameRect("game/door.plist", "door15.png"),
				SYZwoptexManager.getFrameRect("game/door.plist", "door16.png"),
				SYZwoptexManager.getFrameRect("game/door.plist", "door17.png")
		},false,true);
	}

}
