/*
 * Feedback button that, on touch, starts the system email composer through an ACTION_SENDTO mailto
 * intent, using the engine's context.
 */
package com.ralbetec.jalnoren.box.sprite;

import android.content.Intent;
import android.net.Uri;

import com.ralbetec.jalnoren.base.sprite.TouchedBtn;
import com.ralbetec.jalnoren.base.Textures;
import com.wiyun.engine.nodes.Director;

/**
 * 意见反馈: 写邮件给关于页上的商务邮箱
 */
public class BoxLayer4_FeedBack extends TouchedBtn {
	public BoxLayer4_FeedBack(float x, float y) {
		super(Textures.box_feedback, x, y);
	}

	@Override
	public void btnTouched() {
		Intent it = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:ser@sunnykids.example"));
		Director.getInstance().getContext().startActivity(it);
	}
}
