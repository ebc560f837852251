/*
 * Base for activities that host a YouTube player. onCreate sets immersive mode, inflates
 * getLayoutId, registers with App, then calls initViews, initData, initListeners and initPlayer in
 * that order. The player initialization result is forwarded to onPlayerReady or onPlayerFailed.
 * onStart and onStop keep App's activeActivityCount balanced. While resumed, and only when
 * AppConfig enables it, the system screen-off timeout is raised to five minutes after the user's
 * value is saved in TimeoutStore, and that value is written back on pause. Helpers size views and
 * text by App's layoutScale and textScale.
 */
package com.jalnoren.plugin.youtube.act;

import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnoren.app.App;
import com.jalnoren.utils.AppConfig;
import com.jalnoren.utils.LogUtil;
import com.jalnoren.utils.TimeoutStore;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

public abstract class BBYouTubeAct extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Immersive flags are set before the content view. initPlayer runs last so it can use the
        // views and data prepared by the earlier hooks.
        setImmersiveMode();
        setContentView(getLayoutId());
        App.get().addActivity(this);
        initViews();
        initData();
        initListeners();
        initPlayer();
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        LogUtil.log("onInitializationSuccess");
        onPlayerReady(provider, youTubePlayer, wasRestored);
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        LogUtil.log("onInitializationFailure");
        onPlayerFailed();
    }

    /**
     * 保持亮屏并延长休眠时间
     */
    @Override
    protected void onResume() {
        super.onResume();
        extendScreenTimeout();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Incremented here and decremented in onStop, so each started instance of this activity
        // adds exactly one to the count.
        App.get().activeActivityCount++;
    }

    @Override
    protected void onStop() {
        App.get().activeActivityCount--;
        super.onStop();
    }

    @Override
    protected void onPause() {
        restoreScreenTimeout();
        super.onPause();
    }

    /**
     * Below API 23 the setting is written directly; from API 23 it is written only when
     * Settings.System.canWrite allows it, and otherwise nothing changes. The current value is
     * saved under USER_TIMEOUT before being replaced with 300000 ms. If the setting is missing,
     * the exception is caught before anything is written.
     */
    private void extendScreenTimeout() {
        // 保持亮屏并延长休眠时间
        if (AppConfig.isKeepScreenOnEnabled()) {
            try {
                if (Build.VERSION.SDK_INT < 23) {
                    int restTime = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT);
                    TimeoutStore.putInt("USER_TIMEOUT", restTime);
                    Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 5 * 60 * 1000);
                } else {
                    if (Settings.System.canWrite(this)) {
                        int restTime = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT);
                        TimeoutStore.putInt("USER_TIMEOUT", restTime);
                        Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 5 * 60 * 1000);
                    }
                }
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    private void restoreScreenTimeout() {
        if (AppConfig.isKeepScreenOnEnabled()) {
            // 恢复系统休眠时间
            if (Build.VERSION.SDK_INT < 23) {
                // If nothing was saved, the fallback is 300000 ms, the same five minutes set on
                // resume.
                int restTime = TimeoutStore.getInt("USER_TIMEOUT", 5 * 60 * 1000);
                Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, restTime);
            } else {
                if (Settings.System.canWrite(this)) {
                    int restTime = TimeoutStore.getInt("USER_TIMEOUT", 5 * 60 * 1000);
                    Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, restTime);
                }
            }
        }
    }

    protected abstract int getLayoutId();

    protected void initViews() {
    }

    protected void initListeners() {
    }

    /**
     * 初始化播放器
     */
    protected void initPlayer() {
    }

    /**
     * 重写向YouTube服务器请求成功
     */
    protected void onPlayerReady(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
    }

    /**
     * 重写向YouTube服务器请求失败
     */
    protected void onPlayerFailed() {
    }

    /**
     * 设置沉浸模式
     */
    protected void setImmersiveMode() {
        // Below API 19 no system UI flags are set.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * 初始化数据
     */
    protected void initData() {
    }


    /**
     * 设置View的大小
     *
     * @param view 设置的View源
     * @param w    控件默认宽度
     * @param h    控件默认高度
     */
    protected void setLayoutSize(View view, float w, float h) {
        applyLayout(view, w, h, 0, 0, 0, 0);
    }

    /**
     * 设置View的大小,边距
     *
     * @param view 设置的View源
     * @param w    控件默认宽度
     * @param h    控件默认高度
     * @param l    左边距
     * @param t    上边距
     * @param r    右边距
     * @param b    下边距
     */
    protected void applyLayout(View view, float w, float h, float l, float t, float r, float b) {
        // The cast requires the view's layout params to be RelativeLayout params or null; null
        // gets fresh zero-sized params.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        if (params == null) {
            params = new RelativeLayout.LayoutParams(0, 0);
        }
        float f = App.get().layoutScale;
        // A zero width or height leaves the existing value in place. Margins are always
        // overwritten, so setLayoutSize resets them to 0. With layoutScale 0.5, a width of 200
        // becomes 100.
        if (w != 0) {
            params.width = (int) (w * f);
        }
        if (h != 0) {
            params.height = (int) (h * f);
        }
        params.setMargins((int) (l * f), (int) (t * f), (int) (r * f), (int) (b * f));
        view.setLayoutParams(params);
    }

    /**
     * 设置字体大小
     *
     * @param textView 设置的TextView源
     * @param size     实际尺寸
     */
    public void setTextSizeScaled(TextView textView, int size) {
        // The size is applied in pixels multiplied by textScale; for example, 20 with textScale
        // 1.5 gives 30 px.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.get().textScale * size);
    }
}
