/*
 * Base for the game's business objects. It looks up sprite positions and action data for a named
 * layer, adds backgrounds and a return button, plays delayed sound effects and moves between
 * layers. Scene changes go through gotoLayer, which freezes the current layer and may show a
 * loading overlay. It then frees textures on a worker thread and, back on the GL thread, loads
 * resources and builds the target layer by reflection before a one-second colour fade.
 */
package com.ralbetec.jalnoren.base;

import com.ralbetec.jalnoren.babyhospital.R;
import com.ralbetec.jalnoren.base.util.PostionUtil;
import com.ralbetec.jalnoren.base.util.ReflectUtil;
import com.ralbetec.jalnoren.base.util.Texture2DUtil;
import com.ralbetec.jalnoren.box.bo.DataBaseBo;
import com.ralbetec.jalnoren.box.bo.IoBo;
import com.wiyun.engine.actions.MoveBy;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.ColorLayer;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Scheduler;
import com.wiyun.engine.nodes.Timer;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.opengl.TextureManager;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.transitions.ColorFadeTransition;
import com.wiyun.engine.types.WYColor4B;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class SYBo extends Const{
	/**
	 * Named flag values for the realseAll and needLoadingFlag arguments of gotoLayer.
	 */
	public  static boolean REALSE_ALL = true;
	public  static boolean REALSE_ALL_NOT = false;
	public  static boolean LOADING = true;
	public  static boolean LOADING_NOT = false;
	
	/**
	 * Layer key used by the px, py and paction overloads that take no layer name. It stays empty
	 * until a subclass or caller sets it.
	 */
	public  String layerName = "";
	
	public  float px(String spritename){
		return PostionUtil.sprite_pos(layerName,spritename, "x");
		
	}
	public  float py(String spritename){
		return PostionUtil.sprite_pos(layerName,spritename, "y");
	}
	
	public List<Float> paction(String spritename,String key){
		return PostionUtil.sprite_action(layerName,spritename, key);
	}
	
	public  float px(String layerName,String spritename){
		return PostionUtil.sprite_pos(layerName,spritename, "x");
		
	}
	public  float py(String layerName,String spritename){
		return PostionUtil.sprite_pos(layerName,spritename, "y");
	}
	
	public List<Float> paction(String layerName,String spritename,String key){
		return PostionUtil.sprite_action(layerName,spritename, key);
	}
	
	public  SYSprite addBackground(final Texture2D tex,final Layer layer){
		final SYSprite bg = new SYSprite(tex,true);
		bg.setPosition(Const.BASE_WIDTH/2,Const.BASE_HEIGHT/2);
		layer.addChild(bg);
		// Centers the background on the design base size. Only when that size multiplies to
		// 1280*768 is it scaled by 1.25.
		if(Const.BASE_WIDTH*Const.BASE_HEIGHT == 983040){ //1280*768
			bg.setScale(1.25f);
		}
		return bg;
	}
	
	public  SYSprite addBackground(final Texture2D tex,final Layer layer,float anchorX,float anchorY,float x,float y,float zorder){
		final SYSprite bg = new SYSprite(tex,true);
		bg.setAnchor(anchorX, anchorY);
		bg.setPosition(x,y);
		layer.addChild(bg,(int)zorder);
		if(Const.BASE_WIDTH*Const.BASE_HEIGHT == 983040){ //1280*768
			bg.setScale(1.25f);
		}
		return bg;
	}
	
	public  SYSprite addBackground(final Texture2D tex,final  WYRect rect,final Layer layer,float anchorX,float anchorY,float x,float y,float zorder){
		final SYSprite bg = new SYSprite(tex,rect,true);
		bg.setAnchor(anchorX, anchorY);
		bg.setPosition(x,y);
		layer.addChild(bg,(int)zorder);
		if(Const.BASE_WIDTH*Const.BASE_HEIGHT == 983040){ //1280*768
			bg.setScale(1.25f);
		}
		return bg;
	}
	/**
	 * Unlike the other three overloads, this one never applies the 1.25 scale.
	 */
	public  SYSprite addBackground(final Texture2D tex,final WYRect rect,final Layer layer){
		final SYSprite bg = new SYSprite(tex,rect,true);
		bg.setPosition(Const.BASE_WIDTH/2,Const.BASE_HEIGHT/2);
		layer.addChild(bg);
		return bg;
	}

	/**
	 * Builds a return button that calls goBackBox with the given layer. The selector string must
	 * match goBackBox's parameter types exactly, and the 0.0f fills its float slot.
	 */
	public  void addReturnButton(final Layer layer){
		SYButton retBtn = SYButton.make(Texture2DUtil.makePNG_Temp("box/btn_return.png")
				, new TargetSelector(this,"goBackBox(float,com.wiyun.engine.nodes.Layer)", new Object[]{0.0f,layer}));
		
		// Decorations are placed as fractions of the button size; on a 100x80 button this one sits
		// at (60, 49.6).
		SYSprite btn_return1 = new SYSprite(Texture2DUtil.makePNG_Temp("box/xiongmao.png")
				,(retBtn.getWidth()*60)/100.0f,(retBtn.getHeight()*62)/100.0f);
		btn_return1.setScale(0.9f);
		retBtn.addChild(btn_return1);
		
		SYSprite btn_return2 = new SYSprite(Texture2DUtil.makePNG_Temp("box/yangjingback.png")
				,(retBtn.getWidth()*14)/100.0f,(retBtn.getHeight()*50)/100.0f);
		// The second decoration moves up by a fifth of the button height in 0.6 s, then back down,
		// repeating forever.
		MoveBy moveBy1 = (MoveBy) MoveBy.make(0.6f, 0, retBtn.getHeight()/5.0f).autoRelease();
		Sequence seq0 = Sequence.make(moveBy1, (MoveBy) moveBy1.reverse().autoRelease());
		btn_return2.runAction((RepeatForever)RepeatForever.make(seq0).autoRelease());
		retBtn.addChild(btn_return2);
		
		
		retBtn.setScale(1.3f);
		// Placed at 7% and 91% of the layer, which is (89.6, 698.88) on a 1280x768 layer, and
		// added at z-order 10.
		retBtn.setPosition((layer.getWidth()*7)/100.0f, (layer.getHeight()*91)/100.0f);
		layer.addChild(retBtn,10);
	}
	
	public  void goBackBox(float delay, Layer layer){
		AudioManager.playEffect(R.raw.box_click);
		AudioManager.stopBackgroundMusic();
		AudioManager.setBackgroundVolume(1.0f);
		
		// App types of 7 or more return to BoxLayer32 and all others to BoxLayer3. Both paths
		// release every texture and show the loading overlay.
		DataBaseBo dataBaseBo = new DataBaseBo();
		if (dataBaseBo.getAppType(IoBo.PACKAGE_NAME)>=7) {
			gotoLayer(layer, "BoxLayer32","loadBoxLayer3", SYBo.REALSE_ALL, SYBo.LOADING);
		}else {
			gotoLayer(layer, "BoxLayer3","loadBoxLayer3", SYBo.REALSE_ALL, SYBo.LOADING);
		}
	}
	
	
	/**
	 * Touch and all child actions are stopped first, so the old layer cannot react while the
	 * switch is pending.
	 */
	public void gotoLayer(final Node mylayer,final String goLayerName,final String loadResMethod,final boolean realseAll,final boolean needLoadingFlag){
		mylayer.setTouchEnabled(false);
		ArrayList<Node> children=mylayer.getChildren();  
        if (children!=null && children.size() > 0) {  
            for (Node child :children) {  
                child.pauseAllActions();
		        child.setEnabled(false);
            }  
        }  
		
		if(needLoadingFlag){
			// A grey translucent layer and an animated spinner are put on top at z-orders 9999 and
			// 10000.
			ColorLayer myColorLayer = (ColorLayer)ColorLayer.make(WYColor4B.make(100, 100, 100, 100)).autoRelease(true);
			mylayer.addChild(myColorLayer, 9999);
			final SYSprite mySprite = new SYSprite((Texture2D)Texture2D.make("commons/loading.png").autoRelease()
			,WYRect.make(0, 0, 18, 18),Const.BASE_WIDTH/2,Const.BASE_HEIGHT/2,false);
			// Eight 18x18 frames are read row by row from a three-column sheet, leaving the ninth
			// cell unused, and loop at 0.1 s each.
			mySprite.playAnimate(0.1f,new WYRect[]{WYRect.make(0, 0, 18, 18)
					,WYRect.make(18, 0, 18, 18),WYRect.make(36, 0, 18, 18)
					,WYRect.make(0, 18, 18, 18),WYRect.make(18, 18, 18, 18)
					,WYRect.make(36, 18, 18, 18),WYRect.make(0, 36, 18, 18)
					,WYRect.make(18, 36, 18, 18)}, true);
			mylayer.addChild(mySprite, 10000);
		}
		
		// Texture removal runs off the GL thread. Everything that builds nodes is posted back to
		// the GL thread with runOnGLThread.
		new Thread() {
			public void run() {
				if (realseAll) {
					TextureManager.getInstance().removeAllTextures();
				}
				
				Director.getInstance().runOnGLThread(new Runnable() {
					@Override
					public void run() {
						// loadResMethod names a static method on Textures. If calling it fails,
						// the exception is printed and the switch continues.
						if (StringUtils.isNotEmpty(loadResMethod)) {
							try {
								ReflectUtil.invokeStaticMethod("com.ralbetec.jalnoren.base.Textures", loadResMethod);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						
						final Scene scene = Scene.make();
						Layer goLayer = null;
						try {
							// 盒子的层位于固定包名下,其余层位于当前应用包名下
							if(goLayerName.startsWith("BoxLayer")){
								goLayer = (Layer) ReflectUtil.newInstance("com.ralbetec.jalnoren.box."+goLayerName);
							}
							else {
								// For example, "GameLayer" becomes the class layer.GameLayer under
								// the running app's package name.
								goLayer = (Layer) ReflectUtil.newInstance(Director.getInstance().getContext().getPackageName()+".layer."+goLayerName);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						scene.addChild(goLayer);
						
						Director.getInstance().replaceScene(
								(Scene) ColorFadeTransition.make(1.0f,scene).autoRelease());						
						
					};					
				});				
			};
		}.start();		
	}
	/**
	 * Shows an already built layer in a new scene with the same one-second colour fade. It does
	 * not freeze the old layer or load resources.
	 */
	public void gotoLayer(Layer layer){
		final Scene scene = Scene.make();
		scene.addChild(layer);
		
		Director.getInstance().replaceScene(
				(Scene) ColorFadeTransition.make(1.0f,scene).autoRelease());
	}

	/**
	 * Schedules a one-shot timer on the global scheduler that calls playDelayedEffect after delay
	 * seconds. The 0.0f fills the float argument, so the selector string must list float first.
	 */
	public void playEffect( final int sound,float delay){
		Scheduler scheduler = (Scheduler)Scheduler.getInstance().autoRelease();
		Timer timer = new Timer(new TargetSelector(this, "playDelayedEffect(float,int)", new Object[]{0.0f,sound}),delay);
		timer.setOneShot(true);
		scheduler.schedule(timer);
	}
	
	public void playEffect( final String sound,float delay){
		Scheduler scheduler = (Scheduler)Scheduler.getInstance().autoRelease();
		Timer timer = new Timer(new TargetSelector(this, "playDelayedEffect(float,String)", new Object[]{0.0f,sound}),delay);
		timer.setOneShot(true);
		scheduler.schedule(timer);
	}
	
	/**
	 * Timer callback: dt is ignored and the sound plays at once.
	 */
	public void playDelayedEffect(float dt,int sound){
		AudioManager.playEffect(sound);
	}
	
	public void playDelayedEffect(float dt,String sound){
		AudioManager.playEffect(sound);
	}
}
