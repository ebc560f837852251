/*
 * Shows a full-screen splash ad built from PluginGdtNative.openScreenItem. It closes itself once a
 * 3.5-second timer has run and the activity is in the foreground. The content view and the view
 * sizing both depend on App.get().isPortrait: portrait uses layoutFullAd and landscape uses
 * layoutStandard. Only bgImage takes clicks; app ads hand off to PluginGdtNative.showConfirm,
 * while other ads report the click and close. The back key is swallowed, and closing through
 * finish sends an analytics event and fades out.
 */
package com.jalnoren.plugin.gdtnative.activity;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnoren.app.App;
import com.jalnoren.base.BaseActivity;
import com.jalnoren.manager.EventTracker;
import com.jalnoren.plugin.gdtnative.PluginGdtNative;
import com.jalnoren.plugin.gdtnative.R;
import com.jalnoren.utils.Analytics;
import com.jalnoren.utils.AppUtils;
import com.jalnoren.utils.LayoutUtils;
import com.bumptech.glide.Glide;

public class GdtOpenScreenActivity extends BaseActivity implements View.OnClickListener {

    private AppCompatImageView bgImage, adImage, experienceImage;
    private TextView titleText,
            descText;

    /**
     * Both flags must be true before the activity closes, so the timer and onResume can arrive in
     * either order.
     */
    private boolean timerFinished = false, resumed = false;

    @Override
    protected View initContentView() {
        if (App.get().isPortrait) {
            return View.inflate(this, R.layout.activity_gdt_open_screen_por, null);
        } else {
            return View.inflate(this, R.layout.activity_gdt_open_screen, null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        finishIfReady();
    }

    @Override
    protected void onPause() {
        resumed = false;
        super.onPause();
    }

    /**
     * Called from both the timer and onResume, so whichever comes last closes the screen. If the
     * timer fires while paused, timerFinished becomes true but resumed is false, so nothing
     * happens until the next onResume.
     */
    private void finishIfReady() {
        if (timerFinished && resumed) {
            finish();
        }
    }

    @Override
    protected void initData() {
        // Starts the 3500 ms countdown; the ad never closes on its own before this, even if the
        // activity was resumed earlier.
        AppUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                timerFinished = true;
                finishIfReady();
            }
        }, 3500);
    }

    @Override
    protected void initView() {
        bgImage = findView(R.id.iv_bg);
        experienceImage = findView(R.id.iv_experience);
        adImage = findView(R.id.iv_ad);
        titleText = findView(R.id.tv_title);
        descText = findView(R.id.tv_des);

        if (App.get().isPortrait) {
            layoutFullAd();
        } else {
            layoutStandard();
        }

        titleText.setText(PluginGdtNative.openScreenItem.getTitle());
        descText.setText(PluginGdtNative.openScreenItem.getDesc());
        Glide.with(this).load(PluginGdtNative.openScreenItem.getImgUrl()).into(adImage);

        // The exposure callback gets bgImage, the same view that receives clicks, after the title,
        // description and image have been bound.
        PluginGdtNative.openScreenItem.onExposured(bgImage);
    }

    @Override
    protected void initListener() {
        bgImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == bgImage) {
            EventTracker.get().trackClick("广点通开屏");
            // App ads only open the confirm dialog: no open event is tracked and this activity
            // stays up. Other ads track the open, pass the click to the item and close.
            if (PluginGdtNative.openScreenItem.isAPP()) {
                showConfirm();
            } else {
                EventTracker.get().trackOpen("广点通开屏");
                PluginGdtNative.openScreenItem.onClicked(v);
                finish();
            }
        }
    }

    private void showConfirm() {
        PluginGdtNative.showConfirm(this, 0);
    }

    private void layoutStandard() {
        // When the bar height is at least 84, every element is pushed down by 168 px; otherwise xy
        // is 0. The background keeps a 936/1920 ratio of the long side, so a 1280 long side gives
        // 1280x624.
        int xy = App.getScreenInfo().getBarHeight() >= 84 ? 168 : 0;
        int w = App.getScreenInfo().getLongSide();
        int h = w * 936 / 1920;
        LayoutUtils.setSizeAndPosition(bgImage, w, h, 0, xy);
        // f scales the 1920-wide design. With a 1280 long side, f is about 0.667, which makes
        // adImage about 592x330, placed 156 across and 154 plus xy down.
        float f = App.getScreenInfo().getLongSide() * 1.0f / 1920;
        LayoutUtils.setSizeAndPosition(adImage, (int) (888 * f), (int) (496 * f), (int) (234 * f), (int) (232 * f + xy));
        LayoutUtils.setTextSize(findView(R.id.tv_recommend), (int) (20 * f));
        LayoutUtils.layoutView(findView(R.id.tv_recommend), 0, 0, 88, 240 * f + xy, 0, 0);
        LayoutUtils.setTextSize(titleText, (int) (17 * f));
        LayoutUtils.layoutView(titleText, 0, 0, 88, 40 * f, 0, 0);
        descText.setLineSpacing(0, 1.3f);
        LayoutUtils.setTextSize(descText, (int) (10 * f));
        LayoutUtils.layoutView(descText, 475, 100, 88, 20 * f, 0, 0);
        LayoutUtils.layoutView(experienceImage, (int) (328 * f), (int) (148 * f), 72, 40 * f, 0, 0);
        LayoutUtils.setTextSize(findView(R.id.tv_copyright), 14);
        LayoutUtils.setSizeAndMargins(findView(R.id.tv_copyright), 0, 0, 0, 0, 0, f > 1 ? 0 : App.getScreenInfo().getBarHeight() + 40 - xy / 2);
        // iv_bbs only appears in the shifted layout, and it uses fixed pixel sizes that are not
        // scaled by f.
        if (xy > 0) {
            AppCompatImageView iv_bbs = findView(R.id.iv_bbs);
            LayoutUtils.setSizeAndPosition(iv_bbs, 520, 80, 64, 44);
            iv_bbs.setVisibility(View.VISIBLE);
        }
    }

    private void layoutFullAd() {
        float sw = App.getScreenInfo().getShortSide();
        float f = App.getScreenInfo().getLongSide() * 1.0f / 1920;
        // The background is 1520*f wide and centred by equal negative side margins. On a 1920x1080
        // screen, f is 1 and dx is -220, so 220 px spill off each side.
        float dx = -(1520 * f - sw) / 2;
        LayoutUtils.setSizeAndMargins(bgImage, 1520 * f, 1800 * f, dx, 0, dx, 0);
        AppCompatImageView iv_adtip = findView(R.id.iv_adtip);
        LayoutUtils.setSizeAndEdges(iv_adtip, 120 * f, 44 * f, 0, 1734 * f, 22 * f);
        LayoutUtils.setSizeAndPosition(adImage, 875 * f, 491 * f, 0, 690 * f);
        LayoutUtils.setSizeAndPosition(findView(R.id.rl_des), sw, 400 * f, 0, 250 * f);
        LayoutUtils.setTextSize(findView(R.id.tv_recommend), (int) (24 * f));
        LayoutUtils.setSize(findView(R.id.tv_recommend), sw, 90 * f);
        LayoutUtils.setTextSize(titleText, (int) (20 * f));
        LayoutUtils.setSizeAndPosition(titleText, sw, 70 * f, 0, 154 * f);
        // Unlike the landscape layout, the line spacing multiplier here is also scaled by f.
        descText.setLineSpacing(0, 1.3f * f);
        LayoutUtils.setTextSize(descText, (int) (10 * f));
        LayoutUtils.setSizeAndPosition(descText, 494 * f, 100 * f, 0, 252 * f);
        LayoutUtils.setSizeAndPosition(experienceImage, 482 * f, 172 * f, 0, 1310 * f);
        LayoutUtils.setTextSize(findView(R.id.tv_copyright), (int) (12 * f));
        LayoutUtils.setSize(findView(R.id.tv_copyright), sw, 120 * f);
    }

    /**
     * With the back key ignored, the screen can only be left through an ad click or the timer.
     */
    @Override
    public void onBackPressed() {
        // 禁用返回键
    }

    @Override
    public void finish() {
        // Both the timer close and the non-app click close come through here, so each sends
        // CLS_STARTUP_AD and gets the fade transition.
        super.finish();
        Analytics.sendEvent("CLS_STARTUP_AD");
        overridePendingTransition(R.anim.fade_in, R.anim.slide_null);
    }
}
