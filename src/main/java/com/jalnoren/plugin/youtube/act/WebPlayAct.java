/*
 * Plays the first video of a playlist inside a WebView by loading a watch URL built from that
 * video's id, with a loading animation and a tappable error panel. Each resume calls loadVideo,
 * which loads the page if the manager already holds a list and otherwise asks it to load data. The
 * PlayView callback onDataLoaded then re-enters loadVideo. Pausing swaps the page for a blank one,
 * and WebView callbacks switch visibility among the web view, the loading image and the error
 * panel. initData assigns the views that every other method uses, so it has to run before them.
 */
package com.jalnoren.plugin.youtube.act;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.http.SslError;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalnoren.base.BaseActivity;
import com.jalnoren.utils.AppConfig;
import com.jalnoren.utils.AppUtils;
import com.jalnoren.utils.LogUtil;
import com.jalnoren.utils.NetworkUtil;
import com.jalnoren.utils.ToastUtil;
import com.jalnoren.plugin.youtube.R;
import com.jalnoren.plugin.youtube.manager.PlaylistManager;
import com.jalnoren.plugin.youtube.view.PlayView;

@SuppressLint("SetJavaScriptEnabled")
public class WebPlayAct extends BaseActivity implements PlayView, View.OnClickListener {

    /**
     * about:blank
     */
    private static final String ABOUT_BLANK_URL = "about:blank";

    /**
     * Prefix URL
     */
    private static final String youtubeWatchUrlPrefix = "http://www.youtube.com/watch?v=";

    private WebView               webView;
    private ImageView             loadingView;
    private RelativeLayout        errorLayout;
    private PlaylistManager       playlistManager;
    private Button                backButton;

    @Override
    protected View initContentView() {
        return View.inflate(this, R.layout.act_youtube_play_web, null);
    }

    @Override
    protected void initData() {
        // The activity passes itself, which lets the manager report back through the PlayView
        // callbacks below.
        playlistManager = new PlaylistManager(this);
        keepScreenOn();
        webView = findView(R.id.wv);
        initWebView();
        loadingView = findView(R.id.iv_loading);
        // The cast assumes the layout gives the loading image an animation-list drawable, and any
        // other drawable type throws here.
        AnimationDrawable animationDrawable = (AnimationDrawable) loadingView.getDrawable();
        animationDrawable.start();
        errorLayout = findView(R.id.rl_error);
        backButton = findView(R.id.btn_back);
    }

    @Override
    protected void initListener() {
        backButton.setOnClickListener(this);
        errorLayout.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        // Loading on every resume restarts the video, which pairs with onPause blanking the page.
        loadVideo();
    }

    /**
     * Resets the screen to its loading state before either branch, so a retry from the error panel
     * hides that panel first.
     */
    private void loadVideo() {
        webView.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        if (playlistManager.getVideoList() != null) {
            // Only the first entry of the list is ever played.
            LogUtil.log(youtubeWatchUrlPrefix + playlistManager.getVideoList().get(0).getVideoId());
            webView.loadUrl(youtubeWatchUrlPrefix + playlistManager.getVideoList().get(0).getVideoId());
        } else {
            // No list yet, so the page load waits until onDataLoaded calls this method again.
            fetchVideos();
        }
    }

    private void fetchVideos() {
        playlistManager.loadData();
    }

    @Override
    protected void onPause() {
        if (webView != null) {
            webView.onPause();
            // The null check matters because onPause can run before initData has assigned the
            // view.
            webView.loadUrl(ABOUT_BLANK_URL);
        }
        super.onPause();
    }

    /**
     * Keep screen on
     */
    private void keepScreenOn() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        // Enable javascript
        webSettings.setJavaScriptEnabled(true);
        // Enable Cache
        webSettings.setAppCacheEnabled(true);
        // Wide view port
        webSettings.setUseWideViewPort(true);
        // Listener
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView remote, int progress) {
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Following every link inside the same view keeps navigation within this activity
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Hides the web view and loading image and reveals the error panel, whose click
                // handler offers a retry.
                super.onPageFinished(view, failingUrl);
                ToastUtil.showToast("Oh~ The page is not work!");
                webView.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Only the loading image is hidden here; the error panel keeps whatever visibility
                // it already has.
                loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // One line is appended for each flag that hasHandshake error reports, so a
                // certificate that is both expired and untrusted lists both reasons.
                String message = "There are problems with the security certificate for this site.";
                message += "\n\n";

                if (error.hasError(SslError.SSL_UNTRUSTED)) {
                    message += " - ";
                    message += "This certificate is not from a trusted authority.";
                    message += "\n";
                }

                if (error.hasError(SslError.SSL_IDMISMATCH)) {
                    message += " - ";
                    message += "The name of the site does not match the name on the certificate.";
                    message += "\n";
                }

                if (error.hasError(SslError.SSL_EXPIRED)) {
                    message += " - ";
                    message += "This certificate has expired.";
                    message += "\n";
                }

                if (error.hasError(SslError.SSL_NOTYETVALID)) {
                    message += " - ";
                    message += "This certificate is not valid yet.";
                    message += "\n";
                }


                // Either dialog button dismisses the dialog and cancels the load, so the page
                // never continues past the certificate error.
                AppConfig.showDialog(view.getContext(), android.R.drawable.ic_dialog_info, "Security warning", message, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        handler.cancel();
                    }
                }, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        handler.cancel();
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        } else if (v == errorLayout) {
            // The error panel itself acts as the retry button.
            retryLoadIfWifi();
        }
    }

    /**
     * Without Wi‑Fi only a toast is shown, and the error panel stays in place for another attempt.
     */
    private void retryLoadIfWifi() {
        if (!NetworkUtil.isWifiConnected()) {
            ToastUtil.showToast(AppUtils.getString(R.string.no_wifi));
            return;
        }
        loadVideo();
    }

    @Override
    public void onDataLoaded() {
        loadVideo();
    }

    /**
     * Leaves the web view's visibility unchanged, unlike onReceivedError, which hides it.
     */
    @Override
    public void showError() {
        loadingView.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        showNoWifiTip();
    }

    @Override
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
    }

    @Override
    public void showNoWifiTip() {
        ToastUtil.showToast(AppUtils.getString(R.string.no_wifi));
    }
}
