/*
 * Button that leads back into this app: it shows the app's icon on a bobbing sign and, when
 * released, switches to the loading screen through a one-second colour fade. The icon name is
 * built from the package name. The sign repeats a move and its reverse forever, using offsets from
 * paction.
 */
package com.ralbetec.jalnoren.box.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.babyhospital.R;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.util.ResUtil;
import com.ralbetec.jalnoren.base.util.Texture2DUtil;
import com.ralbetec.jalnoren.box.BoxTextures;
import com.ralbetec.jalnoren.box.LoadingLayer;
import com.ralbetec.jalnoren.box.bo.IoBo;
import com.tendcloud.tenddata.TCAgent;
import com.wiyun.engine.actions.MoveBy;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.transitions.ColorFadeTransition;
import com.wiyun.engine.types.WYColor3B;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class BoxLayer3_GoSelf extends SYSprite{

	public BoxLayer3_GoSelf(float x , float y) {
		super(Textures.box_goself, x, y);
		// Names with more than four dot-separated parts are cut to the first four, so a.b.c.d.e
		// looks up box/logo/a.b.c.d.icon.png; shorter names are used whole.
		String[] packageNames = StringUtils.split(IoBo.PACKAGE_NAME, ".");
		String packageName="";
		if (packageNames.length>4) {
			packageName = packageNames[0]+"."+packageNames[1]+"."+packageNames[2]+"."+packageNames[3];
		}else{
			packageName=IoBo.PACKAGE_NAME;
		}
		
		SYSprite logo= new SYSprite(Texture2DUtil.makePNG("box/logo/"+packageName+".icon.png"));
		logo.setPosition(getWidth()/2, getHeight()*58/100);
		logo.setScale(0.6f);
		addChild(logo);
		List<Float> list = paction("Boxlayer3", "goself", "moveby");
		MoveBy actionBy = (MoveBy)MoveBy.make(0.5f,list.get(0),list.get(1)).autoRelease();
		// Each half of the bob takes 0.5 seconds, and the reverse brings the sign back to its
		// start, so the loop never drifts.
		MoveBy reverse = (MoveBy)actionBy.reverse().autoRelease();
		Sequence actionTo = (Sequence)Sequence.make(actionBy, reverse).autoRelease();
    	RepeatForever repeatforever = (RepeatForever)RepeatForever.make(actionTo).autoRelease();
    	runAction(repeatforever);
		
		setTouchEnabled(true);
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		AudioManager.playEffect("box_music/raw/box_click.ogg");
		// The sign is dimmed while pressed and set back to white on release.
		setColor(WYColor3B.make(150, 150, 150));
		return true;
	}

	
	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		setColor(WYColor3B.make(255, 255, 255));
		TCAgent.onEvent(Director.getInstance().getContext(), "GoSlef_click");
		Scene scene = Scene.make();
		BoxTextures.loadLoading();
		scene.addChild(new LoadingLayer(ResUtil.getValue(R.string.gotolayer),ResUtil.getValue(R.string.gotolayer_res)));
		Director.getInstance().replaceScene((Scene)ColorFadeTransition.make(1,scene).autoRelease());
		return true;
	}
	
}
