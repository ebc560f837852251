/*
 * Shows the channel page named by the URL extra in a WebView, with a looping loading animation and
 * a tappable error panel. Every onResume reloads the URL and every onPause swaps in a blank page,
 * so the page restarts each time the activity returns. Load errors hide the WebView and show the
 * error panel, and tapping the panel retries only when a network connection exists. Certificate
 * errors show a warning dialog, and both of its buttons cancel the load.
 */
package com.jalnoren.plugin.youtube.act;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.http.SslError;
import android.view.View;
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

/**
 * The lint suppression covers the setJavaScriptEnabled call in setupWebView.
 */
@SuppressLint("SetJavaScriptEnabled")
public class WebChannelAct extends BaseActivity implements View.OnClickListener {
    /**
     * Loaded on pause so the channel page is replaced while the activity is hidden.
     */
    private static final String BLANK_PAGE = "about:blank";
    private WebView webView;
    private ImageView loadingImage;
    private RelativeLayout errorLayout;
    private Button backButton;
    private String channelUrl;

    @Override
    protected View initContentView() {
        return View.inflate(this, R.layout.act_youtube_play_web, null);
    }

    @Override
    protected void initData() {
        // initData finds every view that initListener and onResume use, and setupWebView needs
        // webView to be set first. The loading image's drawable must be an AnimationDrawable for
        // the cast that starts its animation.
        keepScreenOn();
        webView = findView(R.id.wv);
        setupWebView();
        loadingImage = findView(R.id.iv_loading);
        ((AnimationDrawable) loadingImage.getDrawable()).start();
        errorLayout = findView(R.id.rl_error);
        backButton = findView(R.id.btn_back);
        // Reads the same URL key that PluginYouTube.openWebChannel writes.
        channelUrl = getIntent().getStringExtra("URL");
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
        // Reloaded on every resume because onPause left about:blank in the view.
        loadChannelUrl();
    }

    /**
     * Resets the panels to the loading state. onPageFinished later hides the spinner, and
     * onReceivedError swaps in the error panel.
     */
    private void loadChannelUrl() {
        webView.loadUrl(channelUrl);
        webView.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        loadingImage.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onPause() {
        if (webView != null) {
            webView.onPause();
            webView.loadUrl(BLANK_PAGE);
        }
        super.onPause();
    }

    private void keepScreenOn() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void setupWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setUseWideViewPort(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.log(url);
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onPageFinished(view, failingUrl);
                // Hides the page and the spinner and shows errorLayout, whose click listener
                // retries the load.
                ToastUtil.show("Oh~ The page is not work!");
                webView.setVisibility(View.GONE);
                loadingImage.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadingImage.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // The message gets one bullet line for each flag set; for example, an expired
                // certificate with a name mismatch adds two lines.
                StringBuilder sb = new StringBuilder();
                sb.append("There are problems with the security certificate for this site.");
                sb.append("\n\n");
                if (error.hasError(SslError.SSL_UNTRUSTED)) {
                    sb.append(" - ");
                    sb.append("This certificate is not from a trusted authority.");
                    sb.append("\n");
                }
                if (error.hasError(SslError.SSL_IDMISMATCH)) {
                    sb.append(" - ");
                    sb.append("The name of the site does not match the name on the certificate.");
                    sb.append("\n");
                }
                if (error.hasError(SslError.SSL_EXPIRED)) {
                    sb.append(" - ");
                    sb.append("This certificate has expired.");
                    sb.append("\n");
                }
                if (error.hasError(SslError.SSL_NOTYETVALID)) {
                    sb.append(" - ");
                    sb.append("This certificate is not valid yet.");
                    sb.append("\n");
                }
                // Both dialog buttons dismiss the dialog and cancel the handler, so a page with a
                // certificate error never proceeds, whichever button is pressed.
                AppConfig.showDialog(view.getContext(), android.R.drawable.ic_dialog_info, "Security warning", sb.toString(),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                handler.cancel();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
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
            retryLoad();
        }
    }

    private void retryLoad() {
        // When offline, only the no_wifi toast shows and the error panel stays; otherwise loading
        // restarts.
        if (!NetworkUtil.isConnected()) {
            ToastUtil.show(AppUtils.getString(R.string.no_wifi));
        } else {
            loadChannelUrl();
        }
    }

    /**
     * Shows the same no_wifi message as the offline branch of retryLoad.
     */
    public void showNoWifiToast() {
        ToastUtil.show(AppUtils.getString(R.string.no_wifi));
    }

}
