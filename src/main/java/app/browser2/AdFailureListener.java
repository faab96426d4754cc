package app.browser2;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.talrefen.adblockplusvpn.activity.WebBrowserActivity;

public final class AdFailureListener extends AdListener {
    public final WebBrowserActivity activity;

    public AdFailureListener(WebBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        q6.b_2.p(adError, "adError");
        NativeAd nativeAd = this.activity.nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }
}
