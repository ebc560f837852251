/*
 * Confirms a download-type native ad before acting on it. The ad item is taken from the static
 * fields of PluginGdtNative according to the AD_TYPE extra, and its title is shown. Only the OK
 * button passes the click on to the ad, and both buttons close the screen.
 */
package com.jalnoren.plugin.gdtnative.activity;

import android.view.View;
import android.widget.TextView;

import com.jalnoren.base.BaseActivity;
import com.jalnoren.plugin.gdtnative.PluginGdtNative;
import com.jalnoren.plugin.gdtnative.R;
import com.qq.e.ads.nativ.NativeADDataRef;

/**
 * 下载类广告的下载确认（AD_TYPE：0 开屏，其它 banner）
 */
public class GdtComfirmActivity extends BaseActivity implements View.OnClickListener {

    private NativeADDataRef item;

    @Override
    protected View initContentView() {
        return View.inflate(this, R.layout.activity_gdt_comfirm, null);
    }

    @Override
    protected void initData() {
        // getIntExtra falls back to 0, so an intent with no AD_TYPE extra also picks
        // openScreenItem.
        item = getIntent().getIntExtra("AD_TYPE", 0) == 0 ? PluginGdtNative.openScreenItem : PluginGdtNative.bannerItem;
        ((TextView) findView(R.id.tv_title)).setText(item.getTitle());
    }

    @Override
    protected void initListener() {
        findView(R.id.btn_ok).setOnClickListener(this);
        findView(R.id.btn_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_ok) {
            //确认下载
            item.onClicked(v);
        }
        // This runs for both buttons, so cancel only closes the screen and the ad never sees the
        // click.
        finish();
    }
}
