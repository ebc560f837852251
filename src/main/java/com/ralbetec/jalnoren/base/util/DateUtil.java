/*
 * Formats the current moment with a pattern from the caller, using the default locale and time
 * zone.
 */
package com.ralbetec.jalnoren.base.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

	/**
	 * 当前时间按pattern格式化, 如"yyyyMMdd", "HH"
	 */
	public static String getFormatDate(String pattern) {
		return new SimpleDateFormat(pattern).format(new Date());
	}
}
