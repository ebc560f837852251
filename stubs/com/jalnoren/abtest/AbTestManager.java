// Stand-in for the host app framework (com.jalnoren): A/B test values; with no test server every key gives its default.
package com.jalnoren.abtest;

public class AbTestManager {
	private static final AbTestManager instance = new AbTestManager();

	public static AbTestManager getInstance() {
		return instance;
	}

	public String getString(String key, String def) {
		return def;
	}
}
