/*
 * Loads one mediation interstitial ad and shows it on AppActivity.activity, reporting load
 * results, show, click and close through AppActivity.listenerMSDK_InsertAd. loadView records
 * autoShow and loads at once or after the SDK config callback fires; each load replaces
 * mInterstitialAd with a new ad object. showView runs only when the load callback has set
 * isLoadSuccess and the ad reports isReady(), and it attaches the show listener just before
 * showing. With autoShow true, a successful load shows the ad straight away.
 */
package org.cocos2dx.javascript.ad;

import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.interstitial.TTInterstitialAd;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdListener;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdLoadCallback;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;

public class MInterstitialView {
    private TTInterstitialAd mInterstitialAd;
    /**
     * Set by the load callbacks and cleared only by a load failure, so showView also checks
     * isReady().
     */
    private boolean isLoadSuccess = false;
    /**
     * Public, so other code may change it; it is read once, when a load succeeds.
     */
    public boolean autoShow = true;

    /**
     * _auto must not be null: unboxing it into the boolean field throws a NullPointerException.
     */
    public void loadView(Boolean _auto) {
        autoShow = _auto;

        //判断config配置是否存在，不存在需要请求config配置，并设置config请求成功回调
        if (TTMediationAdSdk.configLoadSuccess()) {
            // config配置存在，直接加载广告
            Log.e(AppConfig.TAG, "load ad 当前config配置存在，直接加载广告");
            loadInteractionAd();
        } else {
            //config配置不存在，正在请求config配置；配置请求成功后加载广告
            Log.e(AppConfig.TAG, "load ad 当前config配置不存在，正在请求config配置....");
            TTMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    public void showView() {
        if (mInterstitialAd != null) {
            Log.e(AppConfig.TAG, "isLoadSuccess=" + isLoadSuccess + ",mInterstitialAd.isload=" + mInterstitialAd.isReady());
        }
        // All three conditions must hold; otherwise the call only logs and returns without telling
        // the game.
        if (!isLoadSuccess || null == mInterstitialAd || !mInterstitialAd.isReady()) {
            Log.d(AppConfig.TAG, "显示插屏失败");
            return;
        }
        // 广告展示时设置回调并显示广告
        mInterstitialAd.setTTAdInterstitialListener(interstitialListener);
        mInterstitialAd.showAd(AppActivity.activity);
    }

    private TTSettingConfigCallback mSettingConfigCallback = new TTSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e(AppConfig.TAG, "load ad 在config 回调中加载广告");
            loadInteractionAd();
        }
    };


    /**
     * Each call replaces mInterstitialAd before loading, so until this load answers, showView sees
     * the new, unready ad and refuses even if isLoadSuccess is still true from the last one.
     */
    private void loadInteractionAd() {
        /**
         * 创建插屏广告及请求参数AdSlot
         */
        mInterstitialAd = new TTInterstitialAd(AppActivity.activity, AppConfig.AInterstitialID);

        //视频配置
        TTVideoOption ttVideoOption = VideoOptionUtil.getTTVideoOption();

        AdSlot interstitialSlot = new AdSlot.Builder()
                .setAdStyleType(1) //必填
                .setTTVideoOption(ttVideoOption)
                .setImageAdSize(AppConfig.AInsertWidth, AppConfig.AInsertHeight)
                .build();
        //调用加载接口
        mInterstitialAd.loadAd(interstitialSlot, new TTInterstitialAdLoadCallback() {
            @Override
            public void onInterstitialLoadFail(AdError error) {
                isLoadSuccess = false;
                Log.e(AppConfig.TAG, "调用插屏广告异步请求接口 失败 load interaction ad error : " + error.code + ", " + error.message);
                String message = "{'code':'" + error.code + "','message':'" + error.message + "'}";
                AppActivity.listenerMSDK_InsertAd("loadFail", message);
            }

            /**
             * 广告素材加载完毕
             */
            @Override
            public void onInterstitialLoad() {
                // Set before the check below, so that check fails only when the ad is missing or
                // not ready; the game then gets loadFail with no message.
                isLoadSuccess = true;
                Log.e(AppConfig.TAG, "调用插屏广告异步请求接口 成功 load interaction ad success ! ");
                Log.e(AppConfig.TAG, "缓存结果：" + (mInterstitialAd.isReady() ? "有" : "没有"));

                if (!isLoadSuccess || null == mInterstitialAd || !mInterstitialAd.isReady()) {
                    Log.e(AppConfig.TAG, "插屏加载不成功");
                    AppActivity.listenerMSDK_InsertAd("loadFail");
                } else {
                    AppActivity.listenerMSDK_InsertAd("loadSuccess");
                    // showView repeats the checks before showing.
                    if (autoShow) {
                        showView();
                    }
                }
            }
        });
    }

    TTInterstitialAdListener interstitialListener = new TTInterstitialAdListener() {

        @Override
        public void onInterstitialShow() {
            Log.d(AppConfig.TAG, "插屏广告show onInterstitialShow");

            //获取广告网络请求平台：
            int adNetworkPlatformId = mInterstitialAd.getAdNetworkPlatformId();
            // 获取ADN平台方code id
            String adNetworkRitId = mInterstitialAd.getAdNetworkRitId();
            // 获取广告价格
            String preEcpm = mInterstitialAd.getPreEcpm();
            // Network, code id and price are read when the ad shows and sent as
            // {'adId':'...','ecpm':'...','platformId':n}.
            Log.e(AppConfig.TAG, "插屏广告  信息 adNetworkPlatformId: " + adNetworkPlatformId + "   adNetworkRitId：" + adNetworkRitId + "   preEcpm: " + preEcpm);
            String message = "{'adId':'" + adNetworkRitId + "','ecpm':'" + preEcpm + "','platformId':" + adNetworkPlatformId + "}";
            AppActivity.listenerMSDK_InsertAd("show", message);
        }

        @Override
        public void onAdOpened() {
            Log.d(AppConfig.TAG, "插屏广告onAdOpened onAdOpened");
        }

        @Override
        public void onAdLeftApplication() {
            Log.d(AppConfig.TAG, "插屏广告onAdLeftApplication");
        }

        @Override
        public void onInterstitialAdClick() {
            Log.d(AppConfig.TAG, "插屏广告click onInterstitialAdClick");
            AppActivity.listenerMSDK_InsertAd("click");
        }

        @Override
        public void onInterstitialClosed() {
            Log.d(AppConfig.TAG, "插屏广告close onInterstitialClosed");
            // Closing neither clears isLoadSuccess nor starts a new load; another ad needs another
            // loadView call.
            AppActivity.listenerMSDK_InsertAd("close");
        }
    };
}
