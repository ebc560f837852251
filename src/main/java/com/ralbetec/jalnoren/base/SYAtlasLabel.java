/*
 * Builds bitmap-font labels. Subclasses supply frame names and the characters those frames stand
 * for. make turns each pair into a glyph rectangle from the plist atlas and then creates the
 * label.
 */
package com.ralbetec.jalnoren.base;

import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.nodes.AtlasLabel;
import com.wiyun.engine.nodes.CharMap;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public abstract class SYAtlasLabel {
	private String text;
	private Texture2D tex;
	private String plistPath;
	
	public SYAtlasLabel(String text,Texture2D tex,String plistPath){
		this.text = text;
		this.tex = tex;
		this.plistPath = plistPath;
	}
	
	public AtlasLabel make (){
		CharMap map = setCharMap();
		return (AtlasLabel)AtlasLabel.make(text, tex, map).autoRelease();
	}
	
	//创建References
	private   CharMap setCharMap(){

		String[] keys= createkeys();
		char[] vaules = createValues(); 
		
		CharMap map= CharMap.make();
		map.autoRelease();
		// Keys and values pair by index, so frame "a.png" at index 0 maps to the char at index 0.
		// If either array is null, empty or of a different length, an empty map is returned and no
		// character gets a glyph.
		if(keys == null || vaules == null || keys.length <=0 || vaules.length <=0 || keys.length != vaules.length ){
			return map;
		}
		for (int i = 0; i < keys.length; i++) {
			String key = keys[i];
			char value = vaules[i];
			WYRect rect =SYZwoptexManager.getFrameRect(plistPath, key);
			map.mapChar(rect, value);
		}
		return map;
	}
	
	//设置字符
	protected abstract  char[] createValues() ;
	//设置键(帧名)
	protected abstract  String[] createkeys() ;
	
}
