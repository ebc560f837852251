/*
 * Loads and shows GDT native ads for two placements, an open-screen ad and a banner, and registers
 * with AdManager under key "13" when created. onCreate preloads the open-screen ad and, under the
 * "A" branch of the "gdt_banner_test" AB test, the banner. Both loaders check READ_PHONE_STATE and
 * then WRITE_EXTERNAL_STORAGE, request the first missing one and return, and
 * onRequestPermissionsResult restarts loading once it is granted. Loaded items are kept in public
 * static fields. showOpenScreen launches GdtOpenScreenActivity once an item exists, while
 * addBanner has AdManager show a banner that bulldAdView builds by cycling through the loaded
 * items.
 */
package com.jalnoren.plugin.gdtnative;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnoren.abtest.AbTestManager;
import com.jalnoren.aiolos.AiolosStatistics;
import com.jalnoren.app.App;
import com.jalnoren.base.PluginBaseActivity;
import com.jalnoren.manager.Decryptor;
import com.jalnoren.manager.EventTracker;
import com.jalnoren.manager.AdManager;
import com.jalnoren.plugins.interfaces.BannerAd;
import com.jalnoren.plugins.interfaces.OpenScreenAd;
import com.jalnoren.plugins.interfaces.GameEventListener;
import com.jalnoren.statistics.StatisticsManager;
import com.jalnoren.utils.PermissionUtils;
import com.jalnoren.utils.ReflectUtils;
import com.jalnoren.utils.TimeoutStore;
import com.jalnoren.utils.AppUtils;
import com.jalnoren.utils.Analytics;
import com.jalnoren.utils.LogUtil;
import com.jalnoren.plugin.gdtnative.activity.GdtComfirmActivity;
import com.jalnoren.plugin.gdtnative.activity.GdtOpenScreenActivity;
import com.bumptech.glide.Glide;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * 描述：广点通原生广告（开屏与banner）
 */
public class PluginGdtNative extends PluginBaseActivity implements AdManager.Callback, BannerAd, OpenScreenAd, GameEventListener, NativeAD.NativeAdListener {
    // 开屏广告相关
    private NativeAD openScreenAd;
    /**
     * Set to the first item of a non-empty open-screen load in onADLoaded and never cleared here,
     * so isOpenScreenReady stays true after the first successful load.
     */
    public static NativeADDataRef openScreenItem;
    /**
     * Event id used for every open-screen no-ad error report in onNoAD, each with a different
     * label.
     */
    private static final String AD_EVENT_ID = "6d241205ac024e3680b4c234c912b05a";
    public static final String START_UP_STR = "广点通开屏";

    //banner广告相关
    private NativeAD bannerAd;
    /**
     * Replaced only when the banner listener gets a non-empty list, so an empty or failed reload
     * keeps the previous items.
     */
    private List<NativeADDataRef> bannerItems;
    /**
     * Starts as the first loaded item, then becomes whichever item bulldAdView picked last; the
     * banner click handler reads this field at click time.
     */
    public static NativeADDataRef bannerItem;
    /**
     * Index of the next item bulldAdView shows; with 3 items, successive builds show items 0, 1,
     * 2, then wrap to 0.
     */
    private int bannerIndex = 0;
    // 广告点击类型
    public String adType = "未知";
    //是否进入了游戏场景
    private boolean gameplayStarted = false;
    //广告是否引导用户离开了应用
    public static boolean isADLeftApplication = false;

    // banner视图，复用
    View bannerView = null;
    // 是否请求过banner，权限授予后与开屏一起重新加载
    private boolean bannerWanted = false;

    @Override
    public void onCreate() {
        // Registration happens before loading, so AdManager can reach this plugin even if loading
        // stops for a permission request.
        AdManager.getInstance().addListener("13", this);
        loadOpenScreenAd();//预先加载开屏广告
        if ("A".equals(AbTestManager.getInstance().getString("gdt_banner_test", "A"))) {
            sendStatistical("3617AD41B6C11151F8EAFE5E52BC6EF0");//加入ABTest流程
            loadBannerAd();
        }
    }

    /**
     * 从手机后台回到前台时回调
     */
    @Override
    public void onResume() {
        // gameplayStarted is set by onGameplayScene and never reset, so EventTracker gets resume
        // calls only until the first gameplay scene.
        if (!gameplayStarted) {
            EventTracker.getInstance().onResume();
        }
        AdManager.getInstance().onResumeAd();
        // The flag is static and set by a download-type banner click or by onADStatusChanged when
        // app status is 1. It is reported once on the next resume with the last clicked adType,
        // which is still "未知" if no click set it, and then cleared so later resumes do not repeat
        // it.
        if (isADLeftApplication) {
            //恢复统计的标志位
            isADLeftApplication = false;
            //banner下载类返回
            sendStatistical("79A4C466098BFAA20BE7CBF106EB4948", adType);
        }
    }


    @Override
    public void onGameplayScene() {
        gameplayStarted = true;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //申请权限完毕后继续load广告
        if (requestCode == 8453) {
            // 8453 and 8461 are the request codes the loaders use for storage and phone-state
            // permission. The loaders re-check both permissions, so granting phone state can lead
            // straight to a storage request. The banner reloads only if it was requested before,
            // and a denial leaves both ads unloaded.
            if (PermissionUtils.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                loadOpenScreenAd();
                if (bannerWanted) {
                    loadBannerAd();
                }
            }
        } else if (requestCode == 8461) {
            if (PermissionUtils.hasPermission(Manifest.permission.READ_PHONE_STATE)) {
                loadOpenScreenAd();
                if (bannerWanted) {
                    loadBannerAd();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 8405 is handled: non-Unity apps log an analytics event, and Unity
        // games get a UnitySendMessage call made by reflection. Any exception is printed and
        // swallowed so a missing Unity class cannot crash the activity.
        if (requestCode == 8405) {
            try {
                if (!App.getInstance().isUnityGame) {
                    Analytics.send("CLS_NAD_IMG");
                } else {
                    ReflectUtils.invokeMethod("com.unity3d.player.UnityPlayer", "UnitySendMessage",
                            new Object[]{"NativePluginEventHandler", "OnCloseAdvideo", "close"});
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * ---------------------------------------- banner
     */

    private boolean hasBannerAd() {
        // True only when a banner load has delivered at least one item.
        return bannerItems != null && bannerItems.size() > 0;
    }

    @Override
    public boolean isOpenScreenReady() {
        return openScreenItem != null;
    }

    @Override
    public boolean addBanner(int position) {
        // State is reset before the availability check, so a call with no loaded items still
        // clears the previous banner state and returns false.
        AdManager.getInstance().resetBanner();//重置状态
        if (!hasBannerAd()) {
            return false;
        }
        AdManager.getInstance().prepareBanner();
        reportBannerType();
        AdManager.getInstance().setBannerPosition(position);
        // The method returns true right away, and the refresh and show happen 200 ms later on the
        // posted runnable.
        AppUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance().refreshBanner();
                AdManager.getInstance().showBanner();
            }
        }, 200);
        return true;
    }

    /**
     * 记录banner广告类型（下载类/链接类）
     */
    private void reportBannerType() {
        // Reports the type of whichever item is current when addBanner runs; nothing is reported
        // when no item has been picked.
        if (bannerItem != null) {
            String bannerType = "";
            //banner下载类
            if (bannerItem.isAPP()) {
                bannerType = "下载类";
            } else {
                bannerType = "链接类";
            }
            AdManager.getInstance().setBannerType(bannerType);

        }
    }

    /**
     * 上报开屏广告类型（下载类/链接类）
     */
    private void reportOpenScreenType() {
        // Reports download or link type for the loaded open-screen item to EventTracker under the
        // open-screen label.
        if (openScreenItem != null) {
            String openScreenType = "";
            //开屏下载类
            if (openScreenItem.isAPP()) {
                openScreenType = "下载类";
            } else {
                openScreenType = "链接类";
            }
            EventTracker.getInstance().onOpenScreenType(START_UP_STR, openScreenType);
        }
    }

    @Override
    public void removeBanner() {
        AdManager.getInstance().removeBanner();
    }

    @Override
    public View bulldAdView() {
        if (!hasBannerAd()) {
            return null;
        }
        // Wraps the index when it reaches the list size, including after a reload with a shorter
        // list; for example, with index 5 and a new list of 5 items, it restarts at 0.
        if (bannerIndex >= bannerItems.size()) {
            bannerIndex = 0;
        }

        bannerItem = bannerItems.get(bannerIndex);

        bannerIndex++;
        // The layout is inflated once with the application context and reused, so every build
        // overwrites the same views and replaces their click listeners.
        if (bannerView == null) {
            bannerView = View.inflate(App.getInstance(), R.layout.layout_gdt_banner, null);
        }
        AppCompatImageView iv_icon = bannerView.findViewById(R.id.iv_icon);
        AppCompatImageView iv_close = bannerView.findViewById(R.id.iv_close);
        TextView tv_title = bannerView.findViewById(R.id.tv_title);
        TextView tv_des = bannerView.findViewById(R.id.tv_des);
        ImageView img_dow = bannerView.findViewById(R.id.img_dow);
        //banner 下载类进行区分
        if (bannerItem.isAPP()) {
            img_dow.setVisibility(View.VISIBLE);
        } else {
            img_dow.setVisibility(View.GONE);
        }
        Glide.with(App.getInstance()).load(bannerItem.getIconUrl()).into(iv_icon);
        tv_title.setText(bannerItem.getTitle());
        tv_des.setText(bannerItem.getDesc());

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsManager.getInstance().onEventWithFlag("74B9C3F10C532940045764D6B07142CA", "广点通banner", true);
                AdManager.getInstance().onBannerClosed();
                removeBanner();
            }
        });
        // Exposure is reported to the SDK and to statistics each time the view is built, not each
        // time it appears on screen.
        bannerItem.onExposured(bannerView);
        sendStatistical("B8364AE98F1BD6F4D89532216C13C60E", getAdType());
        bannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // adType is stored so the resume handler can report which kind of banner sent the
                // user away.
                adType = getAdType();
                sendStatistical("8200DBDD0FF6BC2CAAF7CB18D80A2C60", adType);//广点通banner点击事件

                AdManager.getInstance().onBannerClicked();
                // Both branches forward the click to the SDK. Download items with app status 1
                // also mark that the user left the app, and link items notify AdManager of a jump
                // instead.
                if (bannerItem.isAPP()) {
                    //下载类
                    bannerItem.onClicked(v);
                    if (bannerItem.getAPPStatus() == 1) {
                        isADLeftApplication = true;
                        sendStatistical("92437D376735E2868FC10C6FB4EED662", "下载类");//进入外部下载链接
                    }
                } else {
                    //链接类
                    bannerItem.onClicked(v);
                    AdManager.getInstance().onBannerJump();
                }
            }
        });
        return bannerView;
    }

    /**
     * 广点通广告类型
     */
    public String getAdType() {
        // Reads the current bannerItem, so it must not be called before an item has been picked.
        return bannerItem.isAPP() ? "下载类" : "链接类";
    }


    /**
     * The activity parameter is only the source for the intent, and the type travels as the
     * "AD_TYPE" extra.
     */
    public static void showConfirm(Activity context, int type) {
        Intent intent = new Intent(context, GdtComfirmActivity.class);
        intent.putExtra("AD_TYPE", type);
        AppUtils.startActivity(intent);
    }

    private void loadBannerAd() {
        // The flag is set before the permission checks so a later grant in
        // onRequestPermissionsResult can resume the banner load. The AdManager start and prepare
        // calls repeat on each retry.
        bannerWanted = true;
        AdManager.getInstance().startBanner("广点通banner");
        AdManager.getInstance().prepareBannerLoad();
        if (!PermissionUtils.hasPermission(Manifest.permission.READ_PHONE_STATE)) {
            PermissionUtils.requestPermission(Manifest.permission.READ_PHONE_STATE, 8461);
            return;
        }
        if (!PermissionUtils.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionUtils.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 8453);
            return;
        }
        // The SDK object is created once. If the app id or position id is empty, the method
        // returns without loading or sending the request statistic, and a later call tries again.
        if (bannerAd == null) {
            String appId = getAppId();
            LogUtil.d("GdtNative", "appId = " + appId);
            String nativePosId = getBannerPosId();
            LogUtil.d("GdtNative", "nativePosId = " + nativePosId);
            if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(nativePosId)) {
                return;
            }
            bannerAd = new NativeAD(App.getInstance(), appId, nativePosId, new NativeAD.NativeAdListener() {
                @Override
                public void onADLoaded(List<NativeADDataRef> adList) {
                    LogUtil.i("banner onADLoaded");
                    if (adList != null && adList.size() > 0) {
                        bannerItems = adList;
                        bannerItem = bannerItems.get(0);
                    }
                }

                @Override
                public void onNoAD(AdError adError) {
                    sendStatistical("762ADF0B32F09C558149C7FF23089546");
                    LogUtil.i("banner onNoAD");
                }

                @Override
                public void onADStatusChanged(NativeADDataRef adItem) {
                    if (adItem.getAPPStatus() == 1) {
                        isADLeftApplication = true;
                        sendStatistical("92437D376735E2868FC10C6FB4EED662", "下载类");//进入外部下载链接
                    }
                }

                @Override
                public void onADError(NativeADDataRef adItem, AdError error) {
                    LogUtil.i("banner onADError");
                    AdManager.getInstance().onBannerError(error.toString());
                }
            });
        }
        // Banner downloads use the SDK default confirm policy, while the open-screen ad uses
        // NOConfirm.
        bannerAd.setDownAPPConfirmPolicy(DownAPPConfirmPolicy.Default);
        // Requests 5 ads per load, and bulldAdView rotates through them.
        bannerAd.loadAD(5);
        sendStatistical("9E2ABDA48D8A95FD4F2850AB71369291");//banner请求统计
    }


    /**
     * --------------------------------- open screen
     */

    private void loadOpenScreenAd() {
        // 开屏请求统计
        EventTracker.getInstance().onOpenScreenStart(START_UP_STR);

        // 申请权限
        if (!PermissionUtils.hasPermission(Manifest.permission.READ_PHONE_STATE)) {
            // Phone state is checked first, so at most one permission request is made per call.
            PermissionUtils.requestPermission(Manifest.permission.READ_PHONE_STATE, 8461);
            return;
        }
        if (!PermissionUtils.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionUtils.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 8453);
            return;
        }
        // 初始化
        if (openScreenAd == null) {
            String appId = getAppId();
            String nativePosId = getOpenScreenPosId();
            if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(nativePosId)) {
                return;
            }
            // This class itself is the listener, so its own onADLoaded, onNoAD and onADError
            // handle only open-screen results; the banner uses its own anonymous listener.
            openScreenAd = new NativeAD(App.getInstance(), appId, nativePosId, this);
        }
        // 加载广告
        openScreenAd.setDownAPPConfirmPolicy(DownAPPConfirmPolicy.NOConfirm);
        // Requests a single ad, since only the first item is kept.
        openScreenAd.loadAD(1);
    }


    @Override
    public void onADLoaded(List<NativeADDataRef> list) {
        LogUtil.i("onADLoaded");
        // Only the first item is kept; an empty list leaves any earlier item in place.
        if (list.size() > 0) {
            //保存开屏广告
            openScreenItem = list.get(0);
            LogUtil.d("--log-- com.example.kidsapp", "onADLoaded success!!");
            StatisticsManager.getInstance().onEvent("13f69204d044465b865ab89810b16d24", "gdt");
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        LogUtil.i("onNoAD");

        // Maps known SDK error codes to a log label and a matching event label under AD_EVENT_ID.
        // Codes not listed here are neither logged nor reported.
        switch (adError.getErrorCode()) {
            case 404:
                LogUtil.d("--log-- com.example.kidsapp", "TIME_OUT_ERROR");
                StatisticsManager.getInstance().onEvent(AD_EVENT_ID, "gdt_TIME_OUT_ERROR");
                break;
            case 403:
                LogUtil.d("--log-- com.example.kidsapp", "HTTP_STATUS_ERROR");
                StatisticsManager.getInstance().onEvent(AD_EVENT_ID, "gdt_HTTP_STATUS_ERROR");
                break;
            case 500:
                LogUtil.d("--log-- com.example.kidsapp", "PLACEMENT_ERROR");
                StatisticsManager.getInstance().onEvent(AD_EVENT_ID, "gdt_PLACEMENT_ERROR");
                break;
            case 601:
                LogUtil.d("--log-- com.example.kidsapp", "NETWORK_TYPE_ERROR");
                StatisticsManager.getInstance().onEvent(AD_EVENT_ID, "gdt_NETWORK_TYPE_ERROR");
                break;
            case 406:
                LogUtil.d("--log-- com.example.kidsapp", "IMG_LOAD_ERROR");
                StatisticsManager.getInstance().onEvent(AD_EVENT_ID, "gdt_IMG_LOAD_ERROR");
                break;
            case 606:
                LogUtil.d("--log-- com.example.kidsapp", "CONTAINER_HEIGHT_ERROR");
                StatisticsManager.getInstance().onEvent(AD_EVENT_ID, "gdt_CONTAINER_HEIGHT_ERROR");
                break;
            case 600:
                LogUtil.d("--log-- com.example.kidsapp", "CONTAINER_INVISIBLE_ERROR");
                StatisticsManager.getInstance().onEvent(AD_EVENT_ID, "gdt_CONTAINER_INVISIBLE_ERROR");
                break;
            case 405:
                LogUtil.d("--log-- com.example.kidsapp", "RESOURCE_LOAD_FAIL_ERROR");
                StatisticsManager.getInstance().onEvent(AD_EVENT_ID, "gdt_RESOURCE_LOAD_FAIL_ERROR");
                break;
            case 602:
                LogUtil.d("--log-- com.example.kidsapp", "ANDROID_PERMMISON_ERROR");
                StatisticsManager.getInstance().onEvent(AD_EVENT_ID, "gdt_ANDROID_PERMMISON_ERROR");
                break;
            case 501:
                LogUtil.d("--log-- com.example.kidsapp", "NO_FILL_ERROR");
                StatisticsManager.getInstance().onEvent(AD_EVENT_ID, "gdt_NO_FILL_ERROR");
                break;
            default:
                break;
        }
    }

    @Override
    public void setApplicationBroughtToBackground(boolean fromHome) {
    }

    /**
     * Open-screen status changes are ignored, and only the banner listener reacts to app status.
     */
    @Override
    public void onADStatusChanged(NativeADDataRef nativeAdDataRef) {

    }

    @Override
    public void onADError(NativeADDataRef nativeAdDataRef, AdError adError) {
        //加载错误埋点
        EventTracker.getInstance().onOpenScreenError(START_UP_STR, adError.toString());
    }

    @Override
    public void showOpenScreen() {
        //开屏展示请求统计
        EventTracker.getInstance().onOpenScreenLoad(START_UP_STR);
        // The load event is sent on every call, but the show and type events go out only when an
        // item is ready. The intent carries no extras, so the item stays in the static
        // openScreenItem.
        if (!isOpenScreenReady()) {
            return;
        }
        EventTracker.getInstance().onOpenScreenShow(START_UP_STR);
        reportOpenScreenType();
        AppUtils.startActivity(new Intent(App.getInstance(), GdtOpenScreenActivity.class));
    }

    /**
     * 获取gdt的广告平台id
     */
    private String getAppId() {
        // Reads the stored string under "A1" and passes it to Decryptor.decrypt with the same key;
        // the two posId getters follow the same pattern with their own keys.
        return Decryptor.decrypt(TimeoutStore.getString("A1", ""), "A1");
    }


    /**
     * 获取GDT的开屏posId
     */
    private String getOpenScreenPosId() {
        return Decryptor.decrypt(TimeoutStore.getString("A3_1", ""), "A3_1");
    }

    /**
     * 获取GDT的banner posId
     */
    private String getBannerPosId() {
        return Decryptor.decrypt(TimeoutStore.getString("A3_2", ""), "A3_2");
    }

    /**
     * 广告的统计
     *
     * @param eventId 事件id
     */
    public void sendStatistical(String eventId) {
        // Delegates with an empty extra, which takes the no-extra branch below.
        sendStatistical(eventId, "");
    }

    /**
     * 广告的统计
     *
     * @param eventId 事件id
     * @param extra   附加参数，为空时不上报
     */
    public void sendStatistical(String eventId, String extra) {
        // Each event goes to both StatisticsManager and AiolosStatistics under the "原生banner"
        // label, and the extra is attached only when it is non-empty.
        if (TextUtils.isEmpty(extra)) {
            StatisticsManager.getInstance().onEvent(eventId, "原生banner");
            AiolosStatistics.getInstance().onEvent(eventId, "原生banner");
        } else {
            StatisticsManager.getInstance().onEvent(eventId, "原生banner", extra);
            AiolosStatistics.getInstance().onEventWithExtra(eventId, "原生banner", extra);
        }
    }


    @Override
    public String getBannerStr() {
        // Same label that loadBannerAd passes to AdManager.startBanner.
        return "广点通banner";
    }


}
