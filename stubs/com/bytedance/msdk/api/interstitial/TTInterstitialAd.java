/*
 * Stand-in for the ad mediation SDK's interstitial ad (an ad service, not rebuilt here): it loads
 * the placeholder of PlaceholderAd, which is ready until it is shown. showAd shows it in a Dialog
 * and reports onInterstitialShow; a tap reports onInterstitialAdClick; Close dismisses it and
 * reports onInterstitialClosed.
 */
package com.bytedance.msdk.api.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.PlaceholderAd;

public class TTInterstitialAd extends PlaceholderAd {
    private TTInterstitialAdLoadCallback mLoadCallback;
    private TTInterstitialAdListener mListener;
    private View mAdView;
    private Dialog mDialog;

    public TTInterstitialAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(AdSlot adSlot, TTInterstitialAdLoadCallback callback) {
        mLoadCallback = callback;
        loadPlaceholder(adSlot, true);
    }

    public boolean isReady() {
        return mAdView != null;
    }

    public void setTTAdInterstitialListener(TTInterstitialAdListener listener) {
        mListener = listener;
    }

    public void showAd(Activity activity) {
        mDialog = new Dialog(activity);
        mDialog.setContentView(mAdView);
        mAdView = null;
        mDialog.show();
        mListener.onInterstitialShow();
    }

    @Override
    protected void onPlaceholderLoaded(View view) {
        mAdView = view;
        mLoadCallback.onInterstitialLoad();
    }

    @Override
    protected void onPlaceholderFailed(AdError error) {
        mLoadCallback.onInterstitialLoadFail(error);
    }

    @Override
    protected void onPlaceholderClicked() {
        mListener.onInterstitialAdClick();
    }

    @Override
    protected void onPlaceholderClosed() {
        mDialog.dismiss();
        mListener.onInterstitialClosed();
    }
}
