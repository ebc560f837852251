/*
 * Routes the host's YouTube requests either to the YouTube app or to in-app WebView activities.
 * List playback takes the app route only when canUseYouTubeApp holds and the API level is at least
 * 21. Opening a channel picks a language-dependent channel ID, then uses the app when
 * canUseYouTubeApp holds and a web page otherwise. All three launch paths share lastClickTime, so
 * any accepted request blocks the others for one second. Playback activities are started with
 * request code 8408, the code onActivityResult reports.
 */
package com.jalnoren.plugin.youtube;

import android.content.Intent;
import android.os.Build;

import com.jalnoren.app.App;
import com.jalnoren.base.PluginBaseActivity;
import com.jalnoren.plugins.interfaces.YouTubeCallback;
import com.jalnoren.utils.Analytics;
import com.jalnoren.utils.AppUtils;
import com.jalnoren.utils.LogUtil;
import com.jalnoren.plugin.youtube.act.WebChannelAct;
import com.jalnoren.plugin.youtube.act.WebPlayAct;
import com.jalnoren.plugin.youtube.act.YouTubePlayAct;
import com.google.android.youtube.player.YouTubeIntents;

public class PluginYouTube extends PluginBaseActivity implements YouTubeCallback {
    /**
     * Starts at -1 so the first request always passes the one-second check.
     */
    private long lastClickTime = -1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the 8408 code used by the playback launches is handled, and the result code is sent
        // as a string.
        if (requestCode == 8408) {
            LogUtil.log("PLAY_YOUTUBE resultCode:" + resultCode);
            Analytics.sendMessage("PLAY_YOUTUBE_CALLBACK", "GLOBAL_PLAY_YOUTUBE_OK", resultCode + "");
        }
    }

    /**********************************************************播放列表**********************************************************/

    @Override
    public void playYouTuBeList(String backPath) {
        /**
         *1、YouTube APP安装
         *       a.Build.VERSION.SDK_INT >= 21
         *              YouTube APP 播放
         *        b.Build.VERSION.SDK_INT < 21
         *              WebView 播放
         *2、YouTube APP未安装
         *          WebView 播放
         */
        LogUtil.log("canUse:" + canUseYouTubeApp());
        if (canUseYouTubeApp() && Build.VERSION.SDK_INT >= 21) {
            playInApp(backPath);
        } else {
            playInWebView();
        }
    }

    /**
     * Needs the app to be installed and able to resolve a channel intent; the same test gates both
     * playback and channel opening.
     */
    private boolean canUseYouTubeApp() {
        return isYouTubeInstalled() && YouTubeIntents.canResolveChannelIntent(App.get());
    }

    @Override
    public boolean isYouTubeInstalled() {
        return YouTubeIntents.isYouTubeInstalled(App.get());
    }

    @Override
    public void jumpYouTubeChannel() {
        long now = System.currentTimeMillis();
        // A call within 1000 ms of the last accepted request from any of the three paths is
        // dropped. For example, calls at 0 and 600 ms run once, and a call at 1200 ms runs again.
        if ((now - lastClickTime) < 1000) {
            return;
        } else {
            lastClickTime = now;
        }
        String channel = "";
        // zh and zht share one channel, and every other language code falls back to the default
        // ID.
        switch (AppUtils.getLanguage()) {
            case "zh":
            case "zht":
                channel = "YOUR_ZH_CHANNEL_ID";
                break;
            case "ja":
                channel = "YOUR_JA_CHANNEL_ID";
                break;
            case "ko":
                channel = "YOUR_KO_CHANNEL_ID";
                break;
            default:
                channel = "YOUR_DEFAULT_CHANNEL_ID";
                break;
        }
        // Unlike playback, there is no API level check here, only the app test.
        if (!canUseYouTubeApp()) {
            openWebChannel("https://www.youtube.com/channel/" + channel);
        } else {
            App.get().mainActivity.startActivity(YouTubeIntents.createChannelIntent(App.get(), channel));
        }
    }

    private void openWebChannel(String url) {
        Intent intent = new Intent(App.get().mainActivity, WebChannelAct.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // WebChannelAct reads this extra under the same URL key.
        intent.putExtra("URL", url);
        App.get().mainActivity.startActivity(intent);
    }

    /**********************************************************YouTube APP**********************************************************/

    private void playInApp(String backPath) {
        LogUtil.log("PluginYouTube playYouTuBe");
        long now = System.currentTimeMillis();
        if ((now - lastClickTime) < 1000) {
            return;
        } else {
            lastClickTime = now;
        }
        Intent intent = new Intent(App.get(), YouTubePlayAct.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // BACK_PATH carries backPath to the player; the WebView route passes no such extra.
        intent.putExtra("BACK_PATH", backPath);
        App.get().mainActivity.startActivityForResult(intent, 8408);
        App.get().mainActivity.overridePendingTransition(R.anim.fade_in, R.anim.slide_null);
    }

    /**********************************************************WebView**********************************************************/

    private void playInWebView() {
        LogUtil.log("PluginYouTube playWebYouTuBe");
        long now = System.currentTimeMillis();
        if ((now - lastClickTime) < 1000) {
            return;
        } else {
            lastClickTime = now;
        }
        Intent intent = new Intent(App.get().mainActivity, WebPlayAct.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        App.get().mainActivity.startActivityForResult(intent, 8408);
        App.get().mainActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
