/*
 * A share button: on touch it plays a click, logs a Share_click analytics event, and opens the
 * system chooser to send a plain-text message whose subject, body and chooser title come from
 * string resources.
 */
package com.ralbetec.jalnoren.box.sprite;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.view.MotionEvent;

import com.ralbetec.jalnoren.babyhospital.R;
import com.ralbetec.jalnoren.base.SYSprite;
import com.tendcloud.tenddata.TCAgent;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;

public class BoxLayer3_Share extends SYSprite {
	public BoxLayer3_Share(Texture2D texture, float x, float y) {
		super(texture, x, y);
		setTouchEnabled(true);
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		AudioManager.playEffect("box_music/raw/box_click.ogg");
		
		// The Director's context is used both for analytics and as the Activity that starts the
		// chooser, so it must be an Activity or the cast below throws.
		TCAgent.onEvent(Director.getInstance().getContext(), "Share_click");
		Resources resource = Director.getInstance().getContext()
				.getResources();		
        // Any failure while building or launching the share intent, including that cast, is caught
        // and printed, so the touch still returns true.
        try {   
            Intent it = new Intent(Intent.ACTION_SEND);   
            it.setType("text/plain");  
            it.putExtra(Intent.EXTRA_SUBJECT,  resource.getString(R.string.txt_title));
            it.putExtra(Intent.EXTRA_TEXT, resource.getString(R.string.txt_sms));
            ((Activity)Director.getInstance().getContext()).startActivity(Intent.createChooser(it, resource.getString(R.string.txt_popName)));
        } catch (Exception e) {
            e.printStackTrace();
        } 
		return true;
	}

	/**
	 * Returning true claims the release as well; nothing else happens on release.
	 */
	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		return true;
	}
}
