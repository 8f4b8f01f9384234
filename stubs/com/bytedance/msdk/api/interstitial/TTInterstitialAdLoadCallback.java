/*
 * Stand-in for the ad mediation SDK's interstitial load callback (an ad service, not rebuilt here).
 */
package com.bytedance.msdk.api.interstitial;

import com.bytedance.msdk.api.AdError;

public interface TTInterstitialAdLoadCallback {
    void onInterstitialLoadFail(AdError error);

    void onInterstitialLoad();
}
