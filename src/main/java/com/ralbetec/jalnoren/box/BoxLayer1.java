package com.ralbetec.jalnoren.box;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.SYLayer;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.box.bo.BoxLayer1Bo;
import com.ralbetec.jalnoren.box.bo.IoBo;
import com.wiyun.engine.nodes.ColorLayer;
import com.wiyun.engine.types.WYColor4B;
import com.wiyun.engine.utils.TargetSelector;

public class BoxLayer1 extends SYLayer
{
	BoxLayer1Bo bo=new BoxLayer1Bo(this);
	public BoxLayer1()
	{
		// The white layer is added first, so it is drawn beneath the background sprite.
		addChild((ColorLayer)ColorLayer.make(WYColor4B.make(255, 255, 255, 255)).autoRelease());	
		SYSprite bg=new SYSprite(Textures.box_layer1, true);
		bg.setPosition(Const.BASE_WIDTH/2,Const.BASE_HEIGHT/2);
		addChild(bg);
		bo.addCopyright();
		// The copy runs synchronously in the constructor, before the switch is scheduled.
		IoBo.copyDBFile2Mobile();
	    // Calls gotoBoxLayer2 once after 2 seconds, passing 0.0f.
	    scheduleOnce(new TargetSelector(this,"gotoBoxLayer2(float)",new Object[] { 0.0f }), 2);
	}
	public void gotoBoxLayer2(float t)
	{
	   bo.gotoLayer(this,"BoxLayer2", "loadBoxLayer2", REALSE_ALL_NOT, LOADING_NOT);
	}
}
