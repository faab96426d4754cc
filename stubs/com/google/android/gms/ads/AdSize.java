// Stand-in for the Google Mobile Ads SDK's banner size (not served here): the anchored adaptive size
// is the given width in dp with the SDK's height rule, about 15% of the width kept between 50 and
// 90 dp.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, Math.max(50, Math.min(90, Math.round(width * 0.15f))));
    }
}
