/*
 * Stand-in for the ad mediation SDK's banner event listener (an ad service, not rebuilt here).
 */
package com.bytedance.msdk.api.banner;

public interface TTAdBannerListener {
    void onAdOpened();

    void onAdLeftApplication();

    void onAdClosed();

    void onAdClicked();

    void onAdShow();
}
