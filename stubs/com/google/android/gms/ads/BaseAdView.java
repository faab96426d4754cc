// Stand-in for the Google Mobile Ads SDK (not served here): a banner view that takes a unit id, a
// size and load requests, and answers each load as the SDK would, on the main thread: a request
// without an ad unit id fails with ERROR_CODE_INVALID_REQUEST, any other completes. It shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public abstract class BaseAdView extends FrameLayout {
    private String adUnitId = "";
    private AdSize adSize;
    private AdListener adListener = new AdListener() {
    };

    protected BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                adListener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Invalid ad unit ID."));
            } else {
                adListener.onAdLoaded();
            }
        });
    }

    public void destroy() {
    }
}
