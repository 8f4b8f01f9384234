/*
 * Stand-in for the ad mediation SDK's entry point (an ad service, not rebuilt here). No server
 * sends a config: a registered callback is answered later on the main looper, and from then on the
 * config counts as loaded.
 */
package com.bytedance.msdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTMediationAdSdk {
    private static boolean sConfigLoaded = false;

    public static void requestPermissionIfNecessary(Context context) {
        // The placeholder ads need no permission.
    }

    public static boolean configLoadSuccess() {
        return sConfigLoaded;
    }

    public static void registerConfigCallback(final TTSettingConfigCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                sConfigLoaded = true;
                callback.configLoad();
            }
        });
    }
}
