// Stand-in for the host app framework (com.jalnoren): statistics (one class for statistics/analytics
// StatisticsManager); records each event in `events` as "id label [extra]".
package com.jalnoren.statistics;

import java.util.ArrayList;
import java.util.List;

public class StatisticsManager {
	public static final List<String> events = new ArrayList<>();
	private static final StatisticsManager instance = new StatisticsManager();

	public static StatisticsManager getInstance() {
		return instance;
	}

	public void onEvent(String id, String label) {
		events.add(id + " " + label);
	}

	public void onEvent(String id, String label, String extra) {
		events.add(id + " " + label + " " + extra);
	}

	public void onEventWithFlag(String id, String label, boolean flag) {
		events.add(id + " " + label + " " + flag);
	}

	public void sendEvent(String id) {
		events.add(id);
	}

	public void sendEventWithValue(String id, String value) {
		events.add(id + " " + value);
	}
}
