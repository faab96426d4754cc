// Stand-in for the Google Mobile Ads SDK's ad listener (not served here).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
