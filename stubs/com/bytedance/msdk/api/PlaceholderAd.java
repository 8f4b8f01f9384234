/*
 * Stand-in: what the placeholder banner and interstitial ads of this ad mediation SDK stand-in
 * share (the ad service is not rebuilt here). A load answers later on the main looper: it fails
 * while the device has no connected network, else it gives one solid view of the slot's image size
 * in px with the word "AD", and a "Close" button where close is allowed. No network, no price.
 */
package com.bytedance.msdk.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class PlaceholderAd {
    private final Activity mActivity;
    private final String mAdUnitId;

    protected PlaceholderAd(Activity activity, String adUnitId) {
        mActivity = activity;
        mAdUnitId = adUnitId;
    }

    public int getAdNetworkPlatformId() {
        return 0;
    }

    public String getAdNetworkRitId() {
        return mAdUnitId;
    }

    public String getPreEcpm() {
        return "0";
    }

    protected void loadPlaceholder(final AdSlot adSlot, final boolean closable) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ConnectivityManager manager = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo network = manager.getActiveNetworkInfo();
                if (network == null || !network.isConnected()) {
                    onPlaceholderFailed(new AdError(-1, "network unavailable"));
                } else {
                    onPlaceholderLoaded(createView(adSlot, closable));
                }
            }
        });
    }

    private View createView(AdSlot adSlot, boolean closable) {
        FrameLayout view = new FrameLayout(mActivity);
        view.setLayoutParams(new ViewGroup.LayoutParams(adSlot.getImageWidth(), adSlot.getImageHeight()));
        view.setBackgroundColor(0xFF1565C0);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPlaceholderClicked();
            }
        });
        TextView word = new TextView(mActivity);
        word.setText("AD");
        word.setTextColor(Color.WHITE);
        word.setGravity(Gravity.CENTER);
        view.addView(word, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (closable) {
            Button close = new Button(mActivity);
            close.setText("Close");
            close.setTextColor(Color.WHITE);
            close.setBackgroundColor(0xFFC62828);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPlaceholderClosed();
                }
            });
            view.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        return view;
    }

    protected abstract void onPlaceholderLoaded(View view);

    protected abstract void onPlaceholderFailed(AdError error);

    protected abstract void onPlaceholderClicked();

    protected abstract void onPlaceholderClosed();
}
