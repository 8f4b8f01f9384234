/*
 * Shows one mediation banner ad over the game's GL view at coordinates the game gives, and reports
 * its events through AppActivity.listenerMSDK_Banner. createView must run first, since every other
 * method uses the full-screen container it builds. loadView stores the position, size and
 * autoShow, destroys the current banner, then starts a new load at once or when the SDK config
 * callback fires. onAdLoaded puts the banner view into the container at the stored position and
 * shows or hides the container according to autoShow. showView and hideView only switch the
 * container's visibility, and do so only while a banner object exists.
 */
package org.cocos2dx.javascript.ad;

import android.graphics.PixelFormat;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.banner.TTAdBannerListener;
import com.bytedance.msdk.api.banner.TTAdBannerLoadCallBack;
import com.bytedance.msdk.api.banner.TTBannerViewAd;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;
import org.cocos2dx.javascript.UIUtils;

public class MBannerView {
    /**
     * Full-screen layer that holds at most one banner view; built by createView and null until
     * then.
     */
    private RelativeLayout mExpressContainer;
    private TTBannerViewAd mTTBannerViewAd = null;
    /**
     * The banner's view after a successful load, kept so showView can move it; cleared by
     * closeView.
     */
    private View slotView = null;
    /**
     * Read only in onAdLoaded, so changing it affects the next load, not a banner already on
     * screen.
     */
    private boolean autoShow = true;
    /**
     * Position in dp, turned into pixels with UIUtils.dip2px when applied; -999 is the value
     * showView treats as keep the current position.
     */
    private float showX = -999.0f;
    private float showY = -999.0f;
    /**
     * Size passed to the AdSlot as its image size; loadView sets both before each load.
     */
    private int showWidth = AppConfig.ABannerWidth;
    private int showHeight = 150;

    /**
     * Needs AppActivity.activity to be set; the container fills its parent, so the banner's X and
     * Y are measured from its top-left corner.
     */
    public void createView() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        mExpressContainer = new RelativeLayout(AppActivity.activity);
        mExpressContainer.setLayoutParams(layoutParams);
        AppActivity.activity.addSplashView(mExpressContainer);
        AppActivity.activity.getGLSurfaceView().getHolder().setFormat(PixelFormat.TRANSLUCENT);
        AppActivity.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        TTMediationAdSdk.requestPermissionIfNecessary(AppActivity.activity);
    }

    /**
     * Height keeps the 600:90 ratio from AppConfig: width 300 gives 300 / 600 * 90 = 45. Both
     * sizes are truncated to int, so width 301.5 becomes 301 and its height 45.225 becomes 45.
     */
    public void loadView(float x, float y, float width, boolean _autoShow) {
        autoShow = _autoShow;
        showX = x;
        showY = y;
        float height = (width / AppConfig.ABannerWidth) * AppConfig.ABannerHeight;
        Log.e(AppConfig.TAG, "调用加载banner广告 " + width + "  " + height);
        showWidth = (int) width;
        showHeight = (int) height;
        // The earlier banner is destroyed and its view removed before the new one is requested.
        closeView();
        loadAdWithCallback();
    }

    /**
     * Destroys the ad, clears the stored view and empties the container; the container's
     * visibility is left as it was, and the stored position and size are kept for the next load.
     */
    public void closeView() {
        Log.e(AppConfig.TAG, "销毁 banner");
        if (mTTBannerViewAd != null) {
            mTTBannerViewAd.destroy();
            mTTBannerViewAd = null;
        }
        slotView = null;
        mExpressContainer.removeAllViews();
    }

    public void showView(float x, float y) {
        if (mTTBannerViewAd != null) {
            // If either coordinate is -999, only visibility changes and the banner stays where it
            // was. Before the load answers there is no banner view yet; onAdLoaded then places it.
            if (x != -999 && y != -999) {
                showX = x;
                showY = y;
                if (slotView != null) {
                    slotView.setX(UIUtils.dip2px(AppActivity.activity, showX));
                    slotView.setY(UIUtils.dip2px(AppActivity.activity, showY));
                }
            }
            mExpressContainer.setVisibility(View.VISIBLE);
            Log.e(AppConfig.TAG, "显示 banner");
        } else {
            Log.e(AppConfig.TAG, "显示 banner 不存在");
        }
    }

    /**
     * Hides the whole container rather than destroying the ad, so showView can bring it back
     * without a new load.
     */
    public void hideView() {
        if (mTTBannerViewAd != null) {
            mExpressContainer.setVisibility(View.GONE);
            Log.e(AppConfig.TAG, "隐藏 banner");
        } else {
            Log.e(AppConfig.TAG, "隐藏 banner 不存在");
        }
    }

    public void showAuto() {
        autoShow = true;
    }

    public void hideAuto() {
        autoShow = false;
    }

    /**
     * Registered when the SDK config is not yet loaded; when the config arrives it starts the
     * banner load with the size that loadView stored.
     */
    private TTSettingConfigCallback mSettingConfigCallback = new TTSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e(AppConfig.TAG, "Banner load ad 在config 回调中加载广告");
            loadBannerAd();
        }
    };

    private void loadAdWithCallback() {
        //判断config配置是否存在，不存在需要请求config配置，并设置config请求成功回调
        if (TTMediationAdSdk.configLoadSuccess()) {
            Log.e(AppConfig.TAG, "Banner load ad 当前config配置存在，直接加载广告");
            loadBannerAd();
        } else {
            Log.e(AppConfig.TAG, "Banner load ad 当前config配置不存在，正在请求config配置....");
            TTMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    /**
     * Each call makes a new ad object and stores it before loading, so showView and hideView treat
     * the banner as present while the load is still pending.
     */
    private void loadBannerAd() {
        mTTBannerViewAd = new TTBannerViewAd(AppActivity.activity, AppConfig.ABannerID);
        mTTBannerViewAd.setRefreshTime(30); //设置广告轮播时间
        mTTBannerViewAd.setAllowShowCloseBtn(true);
        mTTBannerViewAd.setTTAdBannerListener(ttAdBannerListener);
        AdSlot adSlot = new AdSlot.Builder()
                .setAdStyleType(1)
                .setBannerSize(6)
                .setImageAdSize(showWidth, showHeight)
                .build();

        //调用加载接口
        mTTBannerViewAd.loadAd(adSlot, new TTAdBannerLoadCallBack() {
            @Override
            public void onAdFailedToLoad(AdError adError) {
                Log.e(AppConfig.TAG, "Banner load banner ad error : " + adError.code + ", " + adError.message);
                // The game receives a single-quoted JSON-like string of the form
                // {'code':'<code>','message':'<text>'}.
                String message = "{'code':'" + adError.code + "','message':'" + adError.message + "'}";
                // The failed ad is destroyed, so showView and hideView find no banner.
                closeView();
                AppActivity.listenerMSDK_Banner("loadFail", message);
            }

            @Override
            public void onAdLoaded() {
                // Emptied first so only the newly loaded view stays in the container.
                mExpressContainer.removeAllViews();
                // closeView may have destroyed the ad between request and answer; in that case
                // nothing is added or shown.
                if (mTTBannerViewAd != null) {
                    View bannerView = mTTBannerViewAd.getBannerView();
                    slotView = bannerView;
                    if (bannerView != null) {
                        mExpressContainer.addView(bannerView);
                        slotView.setX(UIUtils.dip2px(AppActivity.activity, showX));
                        slotView.setY(UIUtils.dip2px(AppActivity.activity, showY));
                    }
                    if (autoShow) {
                        mExpressContainer.setVisibility(View.VISIBLE);
                        Log.e(AppConfig.TAG, "广告Banner渲染成功  显示 " + showX + "  " + showY);
                    } else {
                        mExpressContainer.setVisibility(View.GONE);
                        Log.e(AppConfig.TAG, "广告Banner渲染成功  隐藏 " + showX + "  " + showY);
                    }
                }

                Log.i(AppConfig.TAG, "banner load success ");
                //获取广告网络请求平台：
                int adNetworkPlatformId = mTTBannerViewAd.getAdNetworkPlatformId();
                // 获取ADN平台方code id
                String adNetworkRitId = mTTBannerViewAd.getAdNetworkRitId();
                // 获取广告价格
                String preEcpm = mTTBannerViewAd.getPreEcpm();
                Log.e(AppConfig.TAG, "banner广告  信息 adNetworkPlatformId: " + adNetworkPlatformId + "   adNetworkRitId：" + adNetworkRitId + "   preEcpm: " + preEcpm);
                // adId and ecpm are quoted strings, while platformId is a bare number.
                String message = "{'adId':'" + adNetworkRitId + "','ecpm':'" + preEcpm + "','platformId':" + adNetworkPlatformId + "}";
                AppActivity.listenerMSDK_Banner("loadSuccess", message);
            }
        });
    }


    /**
     * Events of a shown banner; only close, click and show are passed on to the game.
     */
    TTAdBannerListener ttAdBannerListener = new TTAdBannerListener() {

        @Override
        public void onAdOpened() {
            Log.d(AppConfig.TAG, "banner onAdOpened");
        }

        @Override
        public void onAdLeftApplication() {
            Log.d(AppConfig.TAG, "banner onAdLeftApplication");
        }

        @Override
        public void onAdClosed() {
            Log.d(AppConfig.TAG, "banner onAdClosed");
            // After the user closes it the ad is destroyed, so a new loadView is needed to show a
            // banner again.
            closeView();
            AppActivity.listenerMSDK_Banner("close");
        }

        @Override
        public void onAdClicked() {
            Log.d(AppConfig.TAG, "banner onAdClicked");
            AppActivity.listenerMSDK_Banner("click");
        }

        @Override
        public void onAdShow() {
            Log.d(AppConfig.TAG, "banner onAdShow");
            AppActivity.listenerMSDK_Banner("show");
        }
    };
}
