/*
 * Builds a BoxLayer5 screen: a back button, layered background sprites with an app scroller
 * between them, and decorative ostrich, balloon and cloud nodes. Every method adds its nodes to
 * the held layer, placed by name through the inherited px and py helpers. In addBg2 the scroller
 * is added after bg2 and before bg22. With equal z order, later children draw on top, so bg22 sits
 * above the scroller.
 */
package com.ralbetec.jalnoren.box.bo;

import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.box.BoxLayer5;
import com.ralbetec.jalnoren.box.sprite.BoxLayer4_Back;
import com.ralbetec.jalnoren.box.sprite.BoxLayer5_AppScrollerLayer;
import com.ralbetec.jalnoren.box.sprite.BoxLayer5_Ballon;
import com.ralbetec.jalnoren.box.sprite.BoxLayer5_Cloud;
import com.ralbetec.jalnoren.box.sprite.BoxLayer5_Ostrich;
import com.wiyun.engine.types.WYColor4B;

/**
 * <p>Title: BoxLayer5Bo.java</p>
 * <p>Description: 盒子页面</p> 
 */
public class BoxLayer5Bo extends SYBo {
	/**
	 * Parent node for all children created here; it is set only by the constructor.
	 */
	BoxLayer5 layer;
	
	public BoxLayer5Bo(BoxLayer5 layer) {
		layerName ="BoxLayer5";
		this.layer = layer;
	}
	
	public void addButton(int appType){	
		BoxLayer4_Back backBtn = new BoxLayer4_Back(px("backBtn"), py("backBtn"));
		layer.addChild(backBtn);
	}
	
	/**
	 * type is passed on unchanged to the app scroller.
	 */
	public void addBg2(int type){
		//背景2
		SYSprite bg2 = new SYSprite(Textures.box_bg5_2);
		bg2.setPosition(px("bg2"), py("bg2"));
		layer.addChild(bg2);
		
		// 添加滚动层
		float x = px("AppScollerLayer");
		float y = py("AppScollerLayer");
		// The scroller's colour has zero alpha, so only its children show. Its size follows bg2:
		// 97% of the width and 72.5% of the height. A 1000 by 600 bg2 gives 970 by 435.
		BoxLayer5_AppScrollerLayer slayer = new BoxLayer5_AppScrollerLayer(WYColor4B.make(0,0, 0, 0),type,
				x, y,bg2.getWidth()*97/100,bg2.getHeight()*725/1000);
		layer.addChild(slayer);

		//背景22
		SYSprite bg22 = new SYSprite(Textures.box_bg5_22);
		bg22.setPosition(px("bg22"), py("bg22"));
		layer.addChild(bg22);
	}
	
	public void addBg3(){
		//背景3
		addBackground(Textures.box_bg5_3, layer);
	}
	
	//鸵鸟
	public void addOstrich(){
		BoxLayer5_Ostrich ostrich = new BoxLayer5_Ostrich(SYZwoptexManager.getFrameRect("box/ostrich.plist", "ostrich1.png"));
		layer.addChild(ostrich);
	}
	
	//气球
	public void addBalloon(){
		BoxLayer5_Ballon balloon = new BoxLayer5_Ballon(px("balloon"),py("balloon"));
		layer.addChild(balloon);
	}
	
	//云朵
	public void addCloud(){
		// Each cloud gets its own texture and named position, plus two numeric arguments that
		// differ per cloud in size and sign.
		BoxLayer5_Cloud cloud1 = new BoxLayer5_Cloud(Textures.box_cloud1, px("cloud1"), py("cloud1"),10,-300);
		layer.addChild(cloud1);
		
		BoxLayer5_Cloud cloud2 = new BoxLayer5_Cloud(Textures.box_cloud2, px("cloud2"), py("cloud2"),15,250);
		layer.addChild(cloud2);
		
		BoxLayer5_Cloud cloud3 = new BoxLayer5_Cloud(Textures.box_cloud3, px("cloud3"), py("cloud3"),12,-150);
		layer.addChild(cloud3);
	}
}
