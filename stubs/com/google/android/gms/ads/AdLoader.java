// Stand-in for the Google Mobile Ads SDK's native ad loader (not served here): a load is answered
// as the SDK would, on the main thread: without an ad unit id it fails with
// ERROR_CODE_INVALID_REQUEST, else the native ad listener gets a new ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

public final class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener onLoaded;
    private final AdListener adListener;

    private AdLoader(String adUnitId, NativeAd.OnNativeAdLoadedListener onLoaded, AdListener adListener) {
        this.adUnitId = adUnitId;
        this.onLoaded = onLoaded;
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                adListener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Invalid ad unit ID."));
            } else if (onLoaded != null) {
                onLoaded.onNativeAdLoaded(new NativeAd());
            }
        });
    }

    public static final class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener onLoaded;
        private AdListener adListener = new AdListener() {
        };

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onLoaded) {
            this.onLoaded = onLoaded;
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adUnitId, onLoaded, adListener);
        }
    }
}
