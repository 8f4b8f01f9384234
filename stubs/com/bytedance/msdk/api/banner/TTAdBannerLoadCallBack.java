/*
 * Stand-in for the ad mediation SDK's banner load callback (an ad service, not rebuilt here).
 */
package com.bytedance.msdk.api.banner;

import com.bytedance.msdk.api.AdError;

public interface TTAdBannerLoadCallBack {
    void onAdFailedToLoad(AdError adError);

    void onAdLoaded();
}
