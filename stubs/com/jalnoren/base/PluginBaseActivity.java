// Stand-in for the host app framework (com.jalnoren): base of a plug-in; the host forwards its lifecycle to these.
package com.jalnoren.base;

import android.content.Intent;

public class PluginBaseActivity {
	public void onCreate() {
	}

	public void onResume() {
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
