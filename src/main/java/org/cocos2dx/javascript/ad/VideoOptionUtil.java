/*
 * Each call makes a fresh builder and so a new option object, with muting as its only setting.
 */
package org.cocos2dx.javascript.ad;

import com.bytedance.msdk.api.TTVideoOption;

public class VideoOptionUtil {
    /**
     * The interstitial's video option: muted.
     */
    public static TTVideoOption getTTVideoOption() {
        return new TTVideoOption.Builder()
                .setMuted(true)
                .build();
    }
}
