// Stand-in for the Google Mobile Ads SDK's native ad (not served here): it shows nothing and only
// knows whether it was destroyed.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    private boolean destroyed;

    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
