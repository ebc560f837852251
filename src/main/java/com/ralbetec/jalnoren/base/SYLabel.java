/*
 * Creates DroidSans labels. The font size is kept as given for a 1280-wide design base and scaled
 * by 0.625 otherwise, so 32 becomes 20.
 */
package com.ralbetec.jalnoren.base;

import com.wiyun.engine.nodes.Label;

public class SYLabel  {
	
	
	
	public  static Label make(String string,float fontsize){
		return (Label)Label.make(string, Const.BASE_WIDTH==1280?fontsize:fontsize*0.625f, 0, "DroidSans")
		.autoRelease();         
		
	}
	
	public static Label make(String string,float fontsize,float width){
		return (Label)Label.make(string, Const.BASE_WIDTH==1280?fontsize:fontsize*0.625f, 0, "DroidSans"
				,width)
		.autoRelease();         
		
	}
}
