/*
 * Runs the allergy scratch level: the constructor picks a background from the chosen animal and
 * has a ScratchLayerBo add curtain, dish, tampon, star, arrow, giraffe and scar. Touch begin and
 * end go straight to the Bo's scar, while moves reach it only inside the current animal's scar
 * rectangle. Every handler returns true.
 */
package com.ralbetec.jalnoren.babyhospital.layer;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.babyhospital.CommentConst;
import com.ralbetec.jalnoren.babyhospital.business.ScratchLayerBo;
import com.ralbetec.jalnoren.base.SYLayerAd;
import com.ralbetec.jalnoren.base.Textures;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYPoint;

/**
 * 
 * 作用：过敏关图层
 */
public class ScratchLayer extends SYLayerAd{
	ScratchLayerBo scratchLayerBo;
	float disX = 0,disY = 0;
	public int i;
	float startX = 0,startY = 0;
	
	float x,y;
	Texture2D tex;
	
	boolean clicked;
	
	CallFunc cf;
	
	public ScratchLayer () {
		scratchLayerBo = new ScratchLayerBo(this);
		
		scratchLayerBo.addCurtain();
		
		// Any WHICH_ANIMALS value other than DINOSAUR falls to the goose background.
		if(CommentConst.WHICH_ANIMALS ==CommentConst.DINOSAUR){
			tex = Textures.dinosaurBg;
		}else{
			tex = Textures.gooseBg;
		}
		
		scratchLayerBo.addBackground(tex,this);
		scratchLayerBo.addMedicalDish();
		scratchLayerBo.addTampon();
		scratchLayerBo.addStar();
		scratchLayerBo.addArrow();
		scratchLayerBo.addGiraffe();
		scratchLayerBo.addScar();
		 
	}
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		
		scratchLayerBo.scar.touchesBegan(event);
		
		return true;
	}
	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		// The bounds test needs GL coordinates, so the screen point is converted first. Each
		// position array is read as minX, maxX, maxY, minY: x must lie strictly between index 0
		// and 1, y strictly between index 3 and 2, so a touch exactly on an edge is dropped.
		WYPoint pt = Director.getInstance().convertToGL(event.getX(), event.getY());
		if(CommentConst.WHICH_ANIMALS ==CommentConst.DINOSAUR){
			if(hitTest(pt.x, pt.y) && pt.x>scratchLayerBo.dinosaurScarPosition[0] && pt.x<scratchLayerBo.dinosaurScarPosition[1] && pt.y>scratchLayerBo.dinosaurScarPosition[3] && pt.y <scratchLayerBo.dinosaurScarPosition[2]){
				scratchLayerBo.scar.dinosaurTouchesMoved(event);
			}
		}else{
			if(hitTest(pt.x, pt.y) && pt.x>scratchLayerBo.gooseScarPosition[0] && pt.x<scratchLayerBo.gooseScarPosition[1] && pt.y <scratchLayerBo.gooseScarPosition[2] && pt.y >scratchLayerBo.gooseScarPosition[3] ){
				scratchLayerBo.scar.gooseTouchesMoved(event);
			}
		}
		
		return true;
	}
	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		scratchLayerBo.scar.touchesEnded(event);
		return true;
	}
	@Override
	public int setADLayoutParams() {
		return  TOP_CENTER ;
	}
	@Override
	public int set1280ADSize() {
		return AD_SIZE_NORMAL ;
	}
}
