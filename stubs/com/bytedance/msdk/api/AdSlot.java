/*
 * Stand-in for the ad mediation SDK's ad request (an ad service, not rebuilt here). Only the image
 * size is kept: it is the size of the placeholder ad; the other settings choose nothing here.
 */
package com.bytedance.msdk.api;

public class AdSlot {
    private int mImageWidth;
    private int mImageHeight;

    public int getImageWidth() {
        return mImageWidth;
    }

    public int getImageHeight() {
        return mImageHeight;
    }

    public static class Builder {
        private final AdSlot mAdSlot = new AdSlot();

        public Builder setAdStyleType(int adStyleType) {
            return this;
        }

        public Builder setBannerSize(int bannerSize) {
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            mAdSlot.mImageWidth = width;
            mAdSlot.mImageHeight = height;
            return this;
        }

        public Builder setTTVideoOption(TTVideoOption videoOption) {
            return this;
        }

        public AdSlot build() {
            return mAdSlot;
        }
    }
}
