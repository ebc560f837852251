/*
 * Shows a YouTube player beside a scrolling list of videos, with its own back, play and fullscreen
 * buttons and a recommendation tile. PlaylistManager loads the list and this activity, as its
 * PlayView, shows the loading, error or loaded state; onDataLoaded cues every video id in the
 * player, starting at currentIndex. The player is initialized again on each resume, and
 * onPlayerReady keeps the newest instance; on a non-restored start it also installs the listeners
 * and starts loading data. currentIndex is shared by the title, the list highlight, cueing and
 * switching, and savedPosition carries the playback time through a save and restore. Three
 * self-posting Handlers do timed work: immersive mode every 5 s, a 1 s mask over the player, and a
 * pulse on the recommendation every 10 s.
 */
package com.jalnoren.plugin.youtube.act;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnoren.statistics.StatisticsManager;
import com.jalnoren.app.App;
import com.jalnoren.plugin.youtube.R;
import com.jalnoren.plugin.youtube.dl.YouTuBeBean;
import com.jalnoren.plugin.youtube.manager.PlaylistManager;
import com.jalnoren.plugin.youtube.view.PlayView;
import com.jalnoren.utils.AppConfig;
import com.jalnoren.utils.AppUtils;
import com.jalnoren.utils.LogUtil;
import com.jalnoren.utils.NetworkUtil;
import com.jalnoren.utils.SoundUtil;
import com.jalnoren.utils.StatUtil;
import com.jalnoren.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.umeng.analytics.game.UMGameAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives player initialization results through the overrides of its base class, list-loading
 * results through PlayView, and clicks for its own buttons through onClick.
 */
public class YouTubePlayAct extends BBYouTubeAct implements View.OnClickListener, View.OnTouchListener, PlayView {

    private PlaylistManager      playlistManager;
    private ImageView            backButton;
    private ImageView            playButton;
    private ImageView            fullScreenButton;
    private RecyclerView         recyclerView;
    private TextView             titleView;
    private ImageView            loadingView;
    private RelativeLayout       errorLayout;
    private VideoAdapter         adapter;
    private YouTubePlayerView    playerView;
    private YouTubePlayer        youTubePlayer;
    /**
     * Position in playlistManager's list of the video shown. switchVideo clamps it to the ends of
     * the list, and playNextIfEnded wraps it back to 0.
     */
    private int                  currentIndex   = 0;
    private ControlHideHandler   hideHandler;
    private MaskHideHandler      maskHider;
    /**
     * Set to true by onAdStarted and back to false by onVideoStarted.
     */
    private boolean              adPlaying      = false;
    /**
     * Starts at -1, so the first switchVideo call sees a large gap and takes the branch that only
     * refreshes the list.
     */
    private long                 lastSwitchTime = -1;
    private View                 fullMask;
    /**
     * Playback time in milliseconds, captured in onSaveInstanceState and passed to cueVideos.
     * cueCurrentVideo resets it to 0 once a player has used it.
     */
    private int                  savedPosition  = 0;
    /**
     * Counts initialization failures in a row and is reset to 0 in onPlayerReady.
     */
    private int                  retryCount     = 0;
    private RelativeLayout       recommendLayout;
    private RelativeLayout       recommendAppLayout;
    private static final String  cartoonPackage = "com.ralbetec.jalnoren.cartoon";
    private RecommendAnimHandler recommendHandler;
    private TranslateAnimation   slideOutAnimation;
    private TranslateAnimation   slideInAnimation;
    /**
     * True only between onStart and onStop. showNoWifiTip checks it so no toast or sound plays
     * while the screen is not visible.
     */
    private boolean              isStarted      = false;

    /**
     * Builds the tile on first use and returns the cached one afterwards. The "shown" event
     * therefore goes out once per activity instance, even when the first caller is
     * showPlayingState, which hides the tile.
     */
    private RelativeLayout getRecommendLayout() {
        if (recommendLayout == null) {
            reportRecommendShown();

            recommendLayout = findViewById(R.id.rl_video_recommend);
            recommendAppLayout = findViewById(R.id.rl_video_recommend_app);
            setLayoutSize(recommendLayout, 245, 183);
            applyLayout(recommendAppLayout, 164, 164, 22, 9, 0, 0);

            recommendLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    reportRecommendClick();
                    openRecommendApp();
                }
            });
        }
        return recommendLayout;
    }

    private void reportRecommendClick() {
        StatisticsManager.getInstance().sendEventWithValue("0C5E747773C58CBB2948AC5FEBD12C56", cartoonPackage);
    }

    private void reportRecommendShown() {
        StatisticsManager.getInstance().sendEventWithValue("1026475C47F4402CF5E4CE4EB9767A03", cartoonPackage);
    }

    private RecommendAnimHandler getRecommendHandler() {
        if (recommendHandler == null) {
            recommendHandler = new RecommendAnimHandler();
        }
        return recommendHandler;
    }

    /**
     * Handler that posts itself as its own Runnable. startRecommendAnim clears any pending post
     * and posts the pulse right away; run then reposts itself every 10 s until stopRecommendAnim
     * removes it.
     */
    private class RecommendAnimHandler extends Handler implements Runnable {

        ScaleAnimation scaleAnimation;

        public void stopRecommendAnim() {
            removeCallbacksAndMessages(null);
        }

        public void startRecommendAnim() {
            removeCallbacksAndMessages(null);
            if (scaleAnimation == null) {
                // Scales from 1 to 1.05 around the horizontal centre and the bottom edge. A repeat
                // count of 2 plays it three times, about 300 ms in total.
                scaleAnimation = new ScaleAnimation(1, 1.05f, 1, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1f);
                scaleAnimation.setDuration(100);
                scaleAnimation.setRepeatCount(2);
            }

            // run animates recommendAppLayout, which is only assigned inside getRecommendLayout,
            // so the layout must exist before the first post.
            getRecommendLayout();

            post(this);
        }

        @Override
        public void run() {
            // The next run is scheduled before the animation starts, so the loop keeps going until
            // removeCallbacksAndMessages(null) clears it.
            postDelayed(this, 10 * 1000);

            recommendAppLayout.startAnimation(scaleAnimation);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        LogUtil.log("onSaveInstanceState");
        // The position is read before release, and the field is then set to null so the later null
        // checks skip the released player.
        if (youTubePlayer != null) {
            savedPosition = youTubePlayer.getCurrentTimeMillis();
            youTubePlayer.release();
        }
        youTubePlayer = null;
        outState.putInt("savedPosition", savedPosition);
        outState.putInt("currentIndex", currentIndex);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        LogUtil.log("onRestoreInstanceState");
        savedPosition = savedInstanceState.getInt("savedPosition");
        currentIndex = savedInstanceState.getInt("currentIndex");
        // After a save, youTubePlayer is null. If the list is not empty, cueCurrentVideo therefore
        // calls initializePlayer instead of cueing, and the restored savedPosition stays in place
        // for the next cue.
        cueCurrentVideo(savedPosition);
    }

    @Override
    protected void onDestroy() {
        // Removes the pending 10 s pulse posts so none of them runs after the activity is
        // destroyed.
        if (recommendHandler != null) {
            recommendHandler.stopRecommendAnim();
        }
        if (youTubePlayer != null) {
            youTubePlayer.release();
        }
        youTubePlayer = null;
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        LogUtil.log("getLayoutId" + System.currentTimeMillis());
        return R.layout.act_youtube_play;
    }

    private void initializePlayer() {
        // Passes this activity as the initialization listener of the YouTubePlayerView.
        playerView.initialize("YOUR_YOUTUBE_API_KEY", this);
    }

    @Override
    protected void initViews() {
        // The handlers are created here, before onStart and onResume use maskHider and
        // hideHandler.
        playlistManager = new PlaylistManager(this);
        hideHandler = new ControlHideHandler();
        maskHider = new MaskHideHandler();
        playerView = findViewById(R.id.player);
        backButton = findViewById(R.id.iv_back);
        playButton = findViewById(R.id.iv_play);
        fullScreenButton = findViewById(R.id.iv_full_screen);
        fullMask = findViewById(R.id.v_full);
        titleView = findViewById(R.id.tv_title);
        recyclerView = findViewById(R.id.rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new VideoAdapter();
        recyclerView.setAdapter(adapter);
        loadingView = findViewById(R.id.iv_loading);
        // Assumes the ImageView's drawable is an AnimationDrawable. The spinner runs from here
        // until onDataLoaded or showError hides it.
        AnimationDrawable animationDrawable = (AnimationDrawable) loadingView.getDrawable();
        animationDrawable.start();
        errorLayout = findViewById(R.id.rl_error);
    }

    @Override
    protected void initData() {
        // This value, named width, is the extra height from App, and each size below grows
        // linearly with it. With 0 extra height the buttons are 136 wide and the list offset is
        // 80.
        float width = App.getInstance().getExtraHeight();

        setLayoutSize(findViewById(R.id.iv_bg_list), 420 + App.getInstance().getExtraWidth(), 0);

        // Lays out the player area first. It relies on backButton, so initViews must have run
        // before this.
        exitFullscreenLayout();

        float left = width * 0.5f + 80;
        //列表
        applyLayout(recyclerView, 0, 0, 0, left, App.getInstance().getExtraWidth() / 4, left);

        int sizeButton = (int) (width * 0.2 + 136);
        // Repeats the player's left offset from exitFullscreenLayout and adds 0.25·width+10. With
        // zero extra height and width, the player is 736×1308.44, its left is (1500−1308.44)/2 =
        // 95.78, and leftBack is 105.78.
        float leftBack = (float) ((1500 - (0.6f * width + 736f) * 1.7777777f + App.getInstance().getExtraWidth()) * 0.5f + (width * 0.25 + 10));
        //返回
        applyLayout(backButton, sizeButton, sizeButton, leftBack, width * 0.25f + 10, 0, 0);

        //播放
        applyLayout(playButton, sizeButton, sizeButton, leftBack, 0, 0, width * 0.25f + 10);

        //全屏
        int sizeFull = (int) (width * 0.1 + 90);
        // The fullscreen button is 90 square at zero extra height.
        applyLayout(fullScreenButton, sizeFull, sizeFull, 0, 0, leftBack, (float) (width * 0.35 + 30));

        //标题
        applyLayout(titleView, 1500 - sizeButton - leftBack - 40, 0, 40, width * 0.4f + 45, 0, 0);
        setTextSizeScaled(titleView, 16);

    }

    private void enterFullscreenLayout() {
        // Called from the player's fullscreen listener. The play area is set one pixel larger than
        // the screen in each direction, and back is hidden.
        setLayoutSize(findViewById(R.id.rl_play), App.getInstance().getScreenWidth() + 1, App.getInstance().getScreenHeight() + 1);
        backButton.setVisibility(View.GONE);
    }

    private void exitFullscreenLayout() {
        float width = App.getInstance().getExtraHeight();
        // Height is 736 at zero extra height. Multiplying by 1.7777777 gives a 16:9 width, and the
        // area is centred within 1500 plus half the extra width.
        float height = 0.6f * width + 736f;
        float sizePlay = height * 1.7777777f;
        float top = width * 0.7f + 172;
        float left = (1500f - sizePlay) * 0.5f + App.getInstance().getExtraWidth() / 2;

        applyLayout(findViewById(R.id.rl_play), sizePlay, height, left, top, 0, 0);
        backButton.setVisibility(View.VISIBLE);
    }

    private void openRecommendApp() {
        // Opens the recommended app if it is installed; otherwise opens its download page.
        if (AppConfig.isAppInstalled(cartoonPackage)) {

            AppConfig.launchApp(cartoonPackage, false);

        } else {
            StatUtil.openAppDownload(cartoonPackage, "900_产品内MV推荐");
        }
    }

    @Override
    protected void initListeners() {
        playButton.setOnClickListener(this);
        fullScreenButton.setOnClickListener(this);
        errorLayout.setOnClickListener(this);
        fullMask.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Views are matched by identity. fullMask has a listener but no branch here, so taps on
        // the visible mask are consumed and nothing happens.
        if (view == backButton) {
            SoundUtil.getInstance().playSound(R.raw.click);
            StatisticsManager.getInstance().sendEvent("6c9c184cfc0f47979441a25a81a27913");
            finish();
        } else if (view == errorLayout) {
            // The error layout acts as a retry button and starts the list loading again.
            playlistManager.reload();

        } else if (view == playButton) {
            LogUtil.log("mIvPlay click");
            if (youTubePlayer != null) {
                if (youTubePlayer.isPlaying()) {
                    LogUtil.log("mIvPlay pause");
                    youTubePlayer.pause();
                } else {
                    LogUtil.log("mIvPlay play");
                    youTubePlayer.play();
                }
            }
        } else if (view == fullScreenButton) {
            // Fullscreen is refused while the error or loading view is visible, when no video is
            // cued.
            if (errorLayout.getVisibility() == View.VISIBLE || loadingView.getVisibility() == View.VISIBLE) {
                return;
            }
            if (youTubePlayer != null) {
                youTubePlayer.setFullscreen(true);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.log("onResume");
        // The player is set up again on each resume; onPlayerReady releases the old instance and
        // replaces youTubePlayer with the new one.
        initializePlayer();
        // Paired with stopHideTask in onPause, so immersive mode is reapplied only while the
        // activity is resumed.
        hideHandler.startHideTask();
        UMGameAgent.onPageStart(getPageName());
    }

    @Override
    protected void onPause() {
        LogUtil.log("onPause");
        hideHandler.stopHideTask();
        UMGameAgent.onPageEnd(getPageName());
        super.onPause();

    }

    private String getPageName() {
        return "MV（" + AppUtils.getLanguageName() + "语言）播放时长";
    }

    @Override
    protected void onPlayerFailed() {
        // The count rises before the check, so failures 1, 2 and 3 each trigger another initialize
        // and the fourth in a row stops retrying.
        retryCount++;
        if (retryCount <= 3) {
            initializePlayer();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Covers the player for one second after each start.
        maskHider.showMaskTemporarily();
        isStarted = true;
    }

    @Override
    protected void onStop() {
        isStarted = false;
        // The mask stays visible while stopped and is only hidden by the timer that onStart's
        // showMaskTemporarily starts.
        fullMask.setVisibility(View.VISIBLE);
        super.onStop();
    }

    /**
     * Each showMaskTemporarily call clears the pending hide and restarts the 1 s timer, so calls
     * close together keep the mask up.
     */
    private class MaskHideHandler extends Handler implements Runnable {

        public void showMaskTemporarily() {
            removeCallbacksAndMessages(null);
            fullMask.setVisibility(View.VISIBLE);
            postDelayed(this, 1000);
        }

        @Override
        public void run() {
            fullMask.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPlayerReady(YouTubePlayer.Provider provider, YouTubePlayer player, boolean restored) {
        LogUtil.log("initYouTubePlayer");
        // A successful start clears the failure count that onPlayerFailed uses.
        retryCount = 0;
        maskHider.showMaskTemporarily();
        // Each resume produces a new player, so the old one is released before the field is
        // replaced.
        if (youTubePlayer != null && youTubePlayer != player) {
            youTubePlayer.release();
        }
        youTubePlayer = player;
        // FULLSCREEN_FLAG_CUSTOM_LAYOUT tells the player not to change the layout itself; the
        // fullscreen listener below resizes rl_play instead.
        player.setFullscreenControlFlags(YouTubePlayer.FULLSCREEN_FLAG_CUSTOM_LAYOUT);
        player.setShowFullscreenButton(true);
        // Listeners and data loading are set up only when the player was not restored.
        if (!restored) {
            player.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {
                @Override
                public void onFullscreen(boolean fullscreen) {
                    LogUtil.log("onFullscreen:" + fullscreen);
                    if (fullscreen) {
                        enterFullscreenLayout();
                    } else {
                        exitFullscreenLayout();
                    }
                }
            });
            player.setPlaylistEventListener(new YouTubePlayer.PlaylistEventListener() {

                @Override
                public void onPrevious() {
                    // Fired by the player's own previous and next controls; switchVideo moves
                    // currentIndex to match.
                    switchVideo(-1);
                    StatisticsManager.getInstance().sendEvent("f609b521d0134cce998e109c00aabf0d");

                }

                @Override
                public void onNext() {
                    switchVideo(1);
                    StatisticsManager.getInstance().sendEvent("3c269c24db204fc6a3ff9e6bc183cc9c");
                }

                @Override
                public void onPlaylistEnded() {

                }
            });
            player.setPlaybackEventListener(new YouTubePlayer.PlaybackEventListener() {
                @Override
                public void onPlaying() {
                    showPlayingState();
                    StatisticsManager.getInstance().sendEvent("1e11ecba25a846e4b637e7e8491be555");
                    playButton.setImageResource(R.mipmap.iv_ytb_pause);
                }

                @Override
                public void onPaused() {
                    showRecommend();
                    // Leaves fullscreen on pause so the recommendation tile and list can be seen.
                    youTubePlayer.setFullscreen(false);
                    StatisticsManager.getInstance().sendEvent("b2b0431302c543ad9d46daa14f870475");
                    playButton.setImageResource(R.mipmap.iv_ytb_play);

                }

                @Override
                public void onStopped() {

                }

                @Override
                public void onBuffering(boolean b) {
                }

                @Override
                public void onSeekTo(int i) {
                }
            });
            player.setPlayerStateChangeListener(new YouTubePlayer.PlayerStateChangeListener() {
                @Override
                public void onLoading() {
                    LogUtil.log("onLoading");
                }

                @Override
                public void onLoaded(String s) {
                    LogUtil.log("onLoaded");
                }

                @Override
                public void onAdStarted() {
                    LogUtil.log("onAdStarted");
                    adPlaying = true;
                }

                @Override
                public void onVideoStarted() {
                    LogUtil.log("onVideoStarted");
                    adPlaying = false;
                }

                @Override
                public void onVideoEnded() {
                    // Called at the end of each video; playNextIfEnded decides whether this
                    // activity advances the list.
                    playNextIfEnded();
                }

                @Override
                public void onError(final YouTubePlayer.ErrorReason errorReason) {
                    LogUtil.log("onError");
                    showNoWifiTip();
                    showRecommend();
                    if (youTubePlayer != null) {
                        // setFullscreen is wrapped in a try block because it can throw here; the
                        // exception is only logged.
                        try {
                            youTubePlayer.setFullscreen(false);
                        } catch (Exception e) {
                            LogUtil.log("player dead");
                        }
                    }
                }
            });
            // Loading starts after all listeners are installed. onDataLoaded then cues the list at
            // currentIndex and savedPosition.
            playlistManager.loadData();
        }
    }

    private void switchVideo(int delta) {
        currentIndex += delta;
        // Only equality with the size is checked, so a delta of ±1 keeps the index in range. With
        // 5 videos, 4+1 = 5 becomes 4, and 0−1 becomes 0.
        if (currentIndex < 0) {
            currentIndex = 0;
        } else if (currentIndex == playlistManager.getVideoList().size()) {
            currentIndex -= 1;
        }
        long now = System.currentTimeMillis();
        // A second switch within two seconds re-cues the list at the new index
        if (now - lastSwitchTime < 2000) {
            lastSwitchTime = now;
            selectVideo(currentIndex);
            showRecommend();
            updateTitle();
        } else {
            lastSwitchTime = now;
            adapter.notifyDataSetChanged();
            updateTitle();
        }
    }

    private void cueCurrentVideo(int startPosition) {
        // Without a connection, the error view is shown and nothing is cued.
        if (!NetworkUtil.isConnected()) {
            showError();
            return;
        }
        maskHider.showMaskTemporarily();
        // The mask is shown before this check, so an empty or missing list still covers the player
        // for a second.
        if (playlistManager.getVideoList() == null ||
                playlistManager.getVideoList().size() == 0) {
            return;
        }
        playerView.setVisibility(View.VISIBLE);
        // The whole list of ids is cued so the player's own next and previous controls can move
        // through it.
        List<String> list = new ArrayList<>();
        for (YouTuBeBean.VideoItem videoItem : playlistManager.getVideoList()) {
            list.add(videoItem.getVideoId());
        }
        // Assumes currentIndex is inside the list. The replace turns the HTML entity for an
        // apostrophe into a plain one.
        String title = playlistManager.getVideoList().get(currentIndex).getTitle().replaceAll("&#39;", "'");
        titleView.setText(title);
        if (youTubePlayer != null) {
            // cueVideos prepares the video without playing it, which is why the icon below shows
            // play. savedPosition is cleared so later cues start at 0.
            youTubePlayer.cueVideos(list, currentIndex, startPosition);
            savedPosition = 0;
        } else {
            // With no player yet, initialization runs instead. Its onPlayerReady loads the data,
            // and onDataLoaded cues again.
            initializePlayer();
        }
        playButton.setImageResource(R.mipmap.iv_ytb_play);
    }

    private void showPlayingState() {
        // Calling getRecommendLayout here builds the tile, and sends its "shown" event, if this is
        // the first use.
        getRecommendLayout().setVisibility(View.GONE);
        getRecommendHandler().stopRecommendAnim();
    }

    private void showRecommend() {

        // When the config turns recommendations off, neither the list reveal nor the tile appears.
        if(!AppConfig.isShowRecommend()){
            return;
        }

        // The list slides in only if it is gone and there is at least one video to show.
        if (recyclerView.getVisibility() == View.GONE && playlistManager.getVideoList() != null
                && playlistManager.getVideoList().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.startAnimation(getSlideInAnimation());
        }
        getRecommendLayout().setVisibility(View.VISIBLE);
        getRecommendHandler().startRecommendAnim();
    }

    /**
     * Animation that moves a view from its place by its own width to the right.
     */
    public TranslateAnimation getSlideOutAnimation() {
        // Built once and cached, so every caller shares one animation object.
        if (slideOutAnimation == null) {
            slideOutAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            slideOutAnimation.setDuration(1000);
        }
        return slideOutAnimation;
    }

    /**
     * Animation that moves a view in from its own width to the right back to its place.
     */
    public TranslateAnimation getSlideInAnimation() {
        // Built once and cached; showRecommend starts it on the list.
        if (slideInAnimation == null) {
            slideInAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            slideInAnimation.setDuration(1000);
        }
        return slideInAnimation;
    }

    @Override
    public void onDataLoaded() {
        // The adapter is refreshed before cueing, so the highlight and the cued index agree.
        adapter.notifyDataSetChanged();
        loadingView.setVisibility(View.GONE);
        playerView.setVisibility(View.VISIBLE);
        cueCurrentVideo(savedPosition);
        updateTitle();
        showRecommend();
    }

    @Override
    public void showError() {
        // Hides the player and the spinner and shows the error layout, which retries loading when
        // tapped.
        playerView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        showNoWifiTip();
    }

    @Override
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);

    }

    //出现提示
    @Override
    public void showNoWifiTip() {
        //没有界面在前
        if (!isStarted) {
            return;
        }
        ToastUtil.showToast(AppUtils.getString(R.string.no_wifi));
        String language = AppUtils.getLanguage();
        // For "ja" and "ko" the toast is still shown but the sound is skipped.
        switch (language) {
            case "ja":
            case "ko":
                break;
            default:
                SoundUtil.getInstance().playSound(R.raw.nowifi);
                break;
        }
    }

    private void updateTitle() {
        // The try block covers a null list or an index outside it; such errors are logged and not
        // thrown.
        try {
            String title = playlistManager.getVideoList().get(currentIndex).getTitle().replaceAll("&#39;", "'");
            titleView.setText(title);
            // Keeps the highlighted row on screen after any change of index.
            recyclerView.scrollToPosition(currentIndex);
        } catch (Exception e) {
            LogUtil.printException(e);
        }
    }

    private void playNextIfEnded() {
        //原生播放下一个
        if (youTubePlayer.hasNext()) {

        } else {
            //自主播放下一个
            currentIndex += 1;
            if (currentIndex >= playlistManager.getVideoList().size()) {
                currentIndex = 0;
            }
            selectVideo(currentIndex);
            updateTitle();
            showRecommend();
        }
    }

    private void selectVideo(int index) {
        // Sets the index before cueing so the title and start position follow it, then refreshes
        // the list so only this row is highlighted.
        currentIndex = index;
        cueCurrentVideo(0);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Shrinks the touched view to 80% on press and restores it on release. Returning false
        // lets the normal click handling still run.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.setScaleX(0.8f);
                view.setScaleY(0.8f);
                break;
            case MotionEvent.ACTION_UP:
                view.setScaleX(1f);
                view.setScaleY(1f);
                break;
        }
        return false;

    }

    /**
     * run reapplies setImmersiveMode right away and then every 5 s, until stopHideTask clears the
     * posts.
     */
    private class ControlHideHandler extends Handler implements Runnable {

        public void stopHideTask() {
            removeCallbacksAndMessages(null);
        }

        public void startHideTask() {
            removeCallbacksAndMessages(null);
            post(this);
        }

        @Override
        public void run() {
            postDelayed(this, 5000);
            setImmersiveMode();
        }
    }

    private class VideoViewHolder extends RecyclerView.ViewHolder {

        public ImageView coverImage;
        public TextView  titleText;
        public View      itemView;

        public VideoViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            coverImage = itemView.findViewById(R.id.iv_icon);
            titleText = itemView.findViewById(R.id.tv);

            // A quarter of the extra width, the same offset initData gives the list itself.
            float left = App.getInstance().getExtraWidth() / 4;
            applyLayout(itemView, 320, 256, 0, 20, left, 30);
            applyLayout(coverImage, 260, 146, 0, 32, left, 0);
            applyLayout(titleText, 260, 0, 0, 8, left, 0);
            applyLayout(titleText, 260, 0, 0, 8, left, 0);
            // Title text size 8 goes through the same scaling helper as the 16 used for the main
            // title.
            setTextSizeScaled(titleText, 8);

        }
    }

    /**
     * The adapter reads the list straight from playlistManager on every call, so
     * notifyDataSetChanged is the only step needed after the list or currentIndex changes.
     */
    private class VideoAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((VideoViewHolder) holder, position);
        }

        public VideoViewHolder createItemHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(App.getContext(), R.layout.item_video_play, null);
            return new VideoViewHolder(view);
        }

        public void bindItem(final VideoViewHolder holder, final int position) {
            YouTuBeBean.VideoItem videoItem = playlistManager.getVideoList().get(position);
            // Covers are cached on disk by Glide and show ic_default_rect until they load.
            Glide.with(App.getContext()).load(videoItem.getCoverUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.ic_default_rect)
                    .into(holder.coverImage);
            String title = videoItem.getTitle().replaceAll("&#39;", "'");
            holder.titleText.setText(title);
            // The current row gets dark brown text (51,31,0) and the selected state; every other
            // row gets white text.
            holder.titleText.setTextColor(currentIndex == position ? Color.argb(255, 51, 31, 0) : Color.argb(255, 255, 255, 255));
            holder.itemView.setSelected(currentIndex == position);

            holder.coverImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener captures the bound position. A tap on the current video is
                    // ignored, and without a network only the tip is shown.
                    if (currentIndex == position) {
                        return;
                    }
                    if (!NetworkUtil.isNetworkAvailable()) {
                        showNoWifiTip();
                        return;
                    }
                    SoundUtil.getInstance().playSound(R.raw.click);
                    selectVideo(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Reports 0 rows while the list is still null, before loading finishes.
            return playlistManager.getVideoList() == null ? 0 : playlistManager.getVideoList().size();
        }
    }

}
