package com.ralbetec.jalnoren.base.util;

import java.util.Locale;

public class LanguageUtil {

	/**
	 * 资源目录的语言后缀: zh, zht(繁体), ja, en ...
	 */
	public static String getLanguage() {
		String lang = Locale.getDefault().getLanguage();
		String country = Locale.getDefault().getCountry();
		if ("zh".equals(lang) && ("TW".equals(country) || "HK".equals(country) || "MO".equals(country))) {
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

	public static boolean isEnglish() {
		return "en".equals(Locale.getDefault().getLanguage());
	}
}
