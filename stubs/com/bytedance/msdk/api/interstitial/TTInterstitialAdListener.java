/*
 * Stand-in for the ad mediation SDK's interstitial event listener (an ad service, not rebuilt
 * here).
 */
package com.bytedance.msdk.api.interstitial;

public interface TTInterstitialAdListener {
    void onInterstitialShow();

    void onAdOpened();

    void onAdLeftApplication();

    void onInterstitialAdClick();

    void onInterstitialClosed();
}
