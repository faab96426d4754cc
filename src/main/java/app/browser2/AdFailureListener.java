/*
 * When the ad listener reports a failed load, destroys the activity's current native ad, if there
 * is one, so its resources are released; the error's details are not read.
 */
package app.browser2;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.talrefen.adblockplusvpn.activity.WebBrowserActivity;
import kotlin.jvm.internal.Intrinsics;

public final class AdFailureListener extends AdListener {
    public final WebBrowserActivity activity;

    public AdFailureListener(WebBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        NativeAd nativeAd = this.activity.nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }
}
