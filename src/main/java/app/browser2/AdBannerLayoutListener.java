/*
 * Configures and loads the activity's banner ad on a global layout pass, when the banner container
 * can have a measured width. It sets the ad unit id returned by Firebase.instance.banner() and
 * sizes an anchored adaptive banner to the container or screen width. Only after that does it call
 * loadAd with a plain request, since the ads library needs the unit id and size before a load. The
 * activity's bannerInitialized flag makes later layout passes skip all of this while it stays set.
 */
package app.browser2;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;
import com.talrefen.adblockplusvpn.activity.Firebase;
import com.talrefen.adblockplusvpn.activity.WebBrowserActivity;
import kotlin.jvm.internal.Intrinsics;

public final class AdBannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final WebBrowserActivity activity;

    public AdBannerLayoutListener(WebBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        ViewGroup.LayoutParams params = WebBrowserActivity.LAYOUT_PARAMS;
        WebBrowserActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (!activity.bannerInitialized) {
            int useScreen = 1;
            // The flag is set before any ad call, so a step that throws is not retried on the next
            // layout pass.
            activity.bannerInitialized = true;
            BaseAdView bannerAd = activity.bannerAdView;
            if (bannerAd != null) {
                bannerAd.setAdUnitId(Firebase.instance.banner());
            }
            BaseAdView bannerAd2 = activity.bannerAdView;
            if (bannerAd2 != null) {
                Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                DisplayMetrics metrics = new DisplayMetrics();
                defaultDisplay.getMetrics(metrics);
                float density = metrics.density;
                // getWidth is in pixels and the adaptive size takes dp, so the width is divided by
                // density: 1080 px at density 2.75 gives (int) 392.7 = 392 dp.
                float width = activity.getBinding().bannerAd.getWidth();
                // Falls back to the screen width while the container has no width yet
                AdSize currentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity,
                        (int) (((width != 0.0F ? 0 : useScreen) != 0 ? metrics.widthPixels : width) / density));
                Intrinsics.checkNotNullExpressionValue(currentOrientationAnchoredAdaptiveBannerAdSize,
                        "getCurrentOrientationAnc\u2026nnerAdSize(this, adWidth)");
                bannerAd2.setAdSize(currentOrientationAnchoredAdaptiveBannerAdSize);
            }
            AdRequest request = new AdRequest.Builder().build();
            Intrinsics.checkNotNullExpressionValue(request, "Builder().build()");
            BaseAdView bannerAd3 = activity.bannerAdView;
            if (bannerAd3 != null) {
                bannerAd3.loadAd(request);
            }
        }
    }
}
