/*
 * Reads the default locale to pick the language suffix for resource folders and to answer simple
 * language checks.
 */
package com.ralbetec.jalnoren.base.util;

import java.util.Locale;

public class LanguageUtil {

	/**
	 * 资源目录的语言后缀: zh, zht(繁体), ja, en ...
	 */
	public static String getLanguage() {
		String lang = Locale.getDefault().getLanguage();
		String country = Locale.getDefault().getCountry();
		// Any Chinese locale whose country is not CN gives zht. That covers zh_TW and zh_HK, and
		// also plain zh with no country.
		if ("zh".equals(lang) && !"CN".equalsIgnoreCase(country)) {
			return "zht";
		}
		return lang;
	}

	public static boolean isChinese() {
		return "zh".equals(Locale.getDefault().getLanguage());
	}

	public static boolean isJanpnese() {
		return "ja".equals(Locale.getDefault().getLanguage());
	}
}
