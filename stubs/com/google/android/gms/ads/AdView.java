// Stand-in for the Google Mobile Ads SDK's banner view (not served here); see BaseAdView.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
