package com.ralbetec.jalnoren.box.bo;

import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.SYLabel;
import com.ralbetec.jalnoren.box.BoxConst;
import com.ralbetec.jalnoren.box.BoxLayer1;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.types.WYColor3B;

import java.util.Calendar;

public class BoxLayer1Bo extends SYBo implements BoxConst{

	BoxLayer1 layer;
	public BoxLayer1Bo(
		BoxLayer1 layer
	){
		layerName = "BoxLayer1";
		this.layer = layer;
	}
	/**
	 * 添加版权
	 */
	public void addCopyright(){

		Calendar cal = Calendar.getInstance();
		// The year range ends at the current year, read from the device clock each time this runs.
		Label label = SYLabel.make("Copyright© "  + " 2010 -" + cal.get(Calendar.YEAR)+ " Sample Toys Co.,Limited.All Rights Reserved.", 25);
		label.setPosition(px("copyright"), py("copyright"));
		label.setColor(WYColor3B.make(0,0,0));
		layer.addChild(label);
		
		
		
	}
}
