/*
 * Gives the scratch-game giraffe two reactions, rightGiraffe and wrongGiraffe. Each queues sounds,
 * snaps to the first frame of its sequence and plays a fixed frame list from giraffe.plist.
 */
package com.ralbetec.jalnoren.babyhospital.sprite;

import com.ralbetec.jalnoren.babyhospital.R;
import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class ScratchLayer_Giraffe extends SYSprite {
	public ScratchLayer_Giraffe(Texture2D tex, WYRect rect, float x, float y) {
		super(tex, rect, x, y);
	}

	/**
	 * Field initialisers run after the super constructor, so each giraffe builds both frame arrays
	 * once. The right sequence alternates rightGiraffe1 and rightGiraffe2 three times before its
	 * seventh frame.
	 */
	WYRect[] rightGiraffeRect = SYZwoptexManager.getFrameRects("game/scratch/giraffe.plist", new String[] { "rightGiraffe1.png",
			"rightGiraffe2.png", "rightGiraffe1.png", "rightGiraffe2.png", "rightGiraffe1.png", "rightGiraffe2.png",
			"wrongGiraffe1.png", });
	WYRect[] wrongGiraffeRect = SYZwoptexManager.getFrameRects("game/scratch/giraffe.plist", new String[] {
			"wrongGiraffe1.png", "wrongGiraffe2.png", "wrongGiraffe1.png", "wrongGiraffe2.png", "wrongGiraffe1.png", });

	public void rightGiraffe() {
		SYBo bo = new SYBo();
		bo.playEffect(R.raw.giraffe_clap, 0);
		// The clap effect is requested three times, with second arguments 0, 0.4 and 0.8.
		bo.playEffect(R.raw.giraffe_clap, 0.4f);
		bo.playEffect(R.raw.giraffe_clap, 0.8f);
		// Setting the first frame here shows it at once, whatever frame an earlier reaction left
		// on screen.
		setTextureRect(SYZwoptexManager.getFrameRect("game/scratch/giraffe.plist", "rightGiraffe1.png"));
		playAnimate(0.2f, rightGiraffeRect, false, true);
	}

	public void wrongGiraffe() {
		SYBo bo = new SYBo();
		bo.playEffect(R.raw.no, 0);
		bo.playEffect(R.raw.no, 0.6f);

		setTextureRect(SYZwoptexManager.getFrameRect("game/scratch/giraffe.plist", "wrongGiraffe1.png"));
		playAnimate(0.17f, wrongGiraffeRect, false, true);
	}

}
