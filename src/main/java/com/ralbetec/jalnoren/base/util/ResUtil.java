/*
 * Looks up a string resource by its id through the Director's context.
 */
package com.ralbetec.jalnoren.base.util;

import com.wiyun.engine.nodes.Director;

public class ResUtil {

	public static String getValue(int resId) {
		return Director.getInstance().getContext().getString(resId);
	}
}
