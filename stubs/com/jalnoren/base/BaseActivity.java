// Stand-in for the host app framework (com.jalnoren): template Activity (content view, then views, data, listeners).
package com.jalnoren.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public abstract class BaseActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(initContentView());
		initView();
		initData();
		initListener();
	}

	protected abstract View initContentView();

	protected void initView() {
	}

	protected void initData() {
	}

	protected void initListener() {
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T findView(int id) {
		return (T) findViewById(id);
	}
}
