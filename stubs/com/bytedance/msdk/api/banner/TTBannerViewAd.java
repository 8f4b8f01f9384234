/*
 * Stand-in for the ad mediation SDK's banner ad (an ad service, not rebuilt here): it loads the
 * placeholder of PlaceholderAd. A tap reports onAdClicked, Close reports onAdClosed, and the first
 * layout in which the view is shown reports onAdShow once. One placeholder, no rotation.
 */
package com.bytedance.msdk.api.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.PlaceholderAd;

public class TTBannerViewAd extends PlaceholderAd {
    private boolean mAllowShowCloseBtn = false;
    private TTAdBannerListener mListener;
    private TTAdBannerLoadCallBack mLoadCallBack;
    private View mBannerView;

    public TTBannerViewAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setRefreshTime(int seconds) {
    }

    public void setAllowShowCloseBtn(boolean allow) {
        mAllowShowCloseBtn = allow;
    }

    public void setTTAdBannerListener(TTAdBannerListener listener) {
        mListener = listener;
    }

    public void loadAd(AdSlot adSlot, TTAdBannerLoadCallBack callBack) {
        mLoadCallBack = callBack;
        loadPlaceholder(adSlot, mAllowShowCloseBtn);
    }

    public View getBannerView() {
        return mBannerView;
    }

    public void destroy() {
        mBannerView = null;
    }

    @Override
    protected void onPlaceholderLoaded(final View view) {
        mBannerView = view;
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (view.isShown()) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    mListener.onAdShow();
                }
            }
        });
        mLoadCallBack.onAdLoaded();
    }

    @Override
    protected void onPlaceholderFailed(AdError error) {
        mLoadCallBack.onAdFailedToLoad(error);
    }

    @Override
    protected void onPlaceholderClicked() {
        mListener.onAdClicked();
    }

    @Override
    protected void onPlaceholderClosed() {
        mListener.onAdClosed();
    }
}
