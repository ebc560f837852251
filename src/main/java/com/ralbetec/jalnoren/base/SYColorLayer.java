/*
 * Each instance is put on autorelease as soon as the ColorLayer constructor has built it with the
 * given color.
 */
package com.ralbetec.jalnoren.base;

import com.wiyun.engine.nodes.ColorLayer;
import com.wiyun.engine.types.WYColor4B;

/**
 * @Title: SYColorLayer
 * @Description: 自动释放的颜色层
 */
public class SYColorLayer extends ColorLayer {

	public SYColorLayer(WYColor4B color) {
		super(color);
		autoRelease();
	}
}
