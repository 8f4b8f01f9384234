/*
 * Stand-in for the ad mediation SDK's video settings (an ad service, not rebuilt here). The
 * placeholder ads play no video, so the settings choose nothing here.
 */
package com.bytedance.msdk.api;

public class TTVideoOption {

    public static class Builder {
        private final TTVideoOption mOption = new TTVideoOption();

        public Builder setMuted(boolean muted) {
            return this;
        }

        public TTVideoOption build() {
            return mOption;
        }
    }
}
