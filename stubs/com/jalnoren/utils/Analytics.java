// Stand-in for the host app framework (com.jalnoren): messages to the host game; records each in `sent`.
package com.jalnoren.utils;

import java.util.ArrayList;
import java.util.List;

public class Analytics {
	public static final List<String> sent = new ArrayList<>();

	public static void send(String event) {
		sent.add(event);
	}

	public static void sendEvent(String event) {
		send(event);
	}

	public static void sendMessage(String target, String method, String value) {
		sent.add(target + " " + method + " " + value);
	}
}
