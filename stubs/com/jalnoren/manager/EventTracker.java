// Stand-in for the host app framework (com.jalnoren): funnel tracker (one class for manager/event EventTracker);
// records each event in `events`.
package com.jalnoren.manager;

import java.util.ArrayList;
import java.util.List;

public class EventTracker {
	public static final List<String> events = new ArrayList<>();
	private static final EventTracker instance = new EventTracker();

	public static EventTracker getInstance() {
		return instance;
	}

	public static EventTracker get() {
		return instance;
	}

	public void onResume() {
		events.add("onResume");
	}

	public void onOpenScreenStart(String name) {
		events.add("onOpenScreenStart " + name);
	}

	public void onOpenScreenLoad(String name) {
		events.add("onOpenScreenLoad " + name);
	}

	public void onOpenScreenShow(String name) {
		events.add("onOpenScreenShow " + name);
	}

	public void onOpenScreenType(String name, String type) {
		events.add("onOpenScreenType " + name + " " + type);
	}

	public void onOpenScreenError(String name, String error) {
		events.add("onOpenScreenError " + name + " " + error);
	}

	public void trackClick(String name) {
		events.add("trackClick " + name);
	}

	public void trackOpen(String name) {
		events.add("trackOpen " + name);
	}
}
