// Stand-in for the host app framework (com.jalnoren): short toasts.
package com.jalnoren.utils;

import android.widget.Toast;

import com.jalnoren.app.App;

public class ToastUtil {
	public static void show(String text) {
		Toast.makeText(App.get(), text, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(String text) {
		show(text);
	}
}
