// Stand-in for the host app framework (com.jalnoren): second statistics channel; records each event in `events`.
package com.jalnoren.aiolos;

import java.util.ArrayList;
import java.util.List;

public class AiolosStatistics {
	public static final List<String> events = new ArrayList<>();
	private static final AiolosStatistics instance = new AiolosStatistics();

	public static AiolosStatistics getInstance() {
		return instance;
	}

	public void onEvent(String id, String label) {
		events.add(id + " " + label);
	}

	public void onEventWithExtra(String id, String label, String extra) {
		events.add(id + " " + label + " " + extra);
	}
}
