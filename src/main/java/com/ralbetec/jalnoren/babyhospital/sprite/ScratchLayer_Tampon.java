/*
 * A tampon sprite that loops a five-frame laughing animation from creation and repeats the laugh
 * sound every 10 seconds. Any touch ends the repeating laugh. A touch on the sprite also stops the
 * animation and turns touch on for the layer. Releasing after such a hit shows every arrow and
 * hides both the tampon and the medical dish.
 */
package com.ralbetec.jalnoren.babyhospital.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.babyhospital.R;
import com.ralbetec.jalnoren.babyhospital.business.ScratchLayerBo;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

public class ScratchLayer_Tampon extends SYSprite {


	/* 图像切换 */
	WYRect tamponRect[] = SYZwoptexManager.getFrameRects(
			"game/scratch/tampon.plist", new String[] { "tampon1.png",
					"tampon2.png", "tampon3.png", "tampon4.png", "tampon5.png" });

	/* 落点的座标 */
	float x, y;

	/* 动作回调 */
	CallFunc cf;

	/* 手指与物体中心点的距离 */
	float disX = 0, disY = 0;

	/* 是否点中 */
	boolean clicked;

	/* 记录触屏左右两点的坐标 */
	float startX = 0, startY = 0, endX, endY;

	/* 动作 */
	public Sequence seq;

	public int sleepTime;

	/* 定时播放笑声 */
	TargetSelector tamponLaughTar;

	/* 游戏层的bo类 */
	ScratchLayerBo scratchLayerBo;

	/**
	 * Turns on its own touch, starts the looping animation with a first laugh, and sets up the
	 * repeating laugh.
	 */
	public ScratchLayer_Tampon(ScratchLayerBo scratchLayerBo, Texture2D texture, WYRect rect,
			float x, float y) {
		super(texture, rect, x, y);
		this.scratchLayerBo = scratchLayerBo;
		setTouchEnabled(true);
		tamponAction();
		tamponLaughTar = new TargetSelector(this, "loopAsSleep(float)",
				new Object[] { 0.0F });
		// The selector is kept in a field so wyTouchesBegan can cancel the same schedule.
		schedule(tamponLaughTar, 10.0F);
	}

	/* 发出笑声并循环播放动画 */
	public void tamponAction() {
		AudioManager.playEffect(R.raw.tampon_laugh);
		playAnimate(0.2F, tamponRect,
				true);
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		// 触点在ios和android中的位置恰好相反。
		WYPoint point = Director.getInstance().convertToGL(event.getX(),
				event.getY());
		startX = point.x;
		startY = point.y;

		// Cancelled on every touch, even a miss, so the laugh stops once the player touches
		// anywhere.
		unschedule(tamponLaughTar);
		if (hitTest(point.x, point.y)) {
			clicked = true;

			// Ends the looping animation on whatever frame is showing.
			stopAllActions();
			scratchLayerBo.scratchLayer.setTouchEnabled(true);
			disX = point.x - this.getPositionX();
			disY = point.y - this.getPositionY();
		}
		return true;
	}

	/** 定时播放笑声 */
	public void loopAsSleep(float dt) {
		AudioManager.playEffect(R.raw.tampon_laugh);
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		if (clicked) {
			// Shows every arrow in the list at once, unlike the timed sequence used after a wipe.
			for (int j = 0; j < scratchLayerBo.arrows.size(); j++) {
					scratchLayerBo.arrows.get(j).setVisible(true);
				}
				setVisible(false);
				scratchLayerBo.medicalDish.setVisible(false);
				return true;
		} else {
			return true;
		}
	}

}
