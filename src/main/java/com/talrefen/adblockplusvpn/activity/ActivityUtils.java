package com.talrefen.adblockplusvpn.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;


/**
 * The app's reader text sizes and its incognito intent.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** The reader's text size in sp for a size-dialog step: 0 to 5 give 10 to 30 sp. */
    public static float readerTextSize(int step) {
        return 10f + 4f * Math.max(0, Math.min(step, 5));
    }

    /** Opens an incognito browser, on the given page when there is one. */
    public static Intent incognitoIntent(Context context, Uri uri) {
        Intent intent = new Intent(context, IncognitoActivity.class);
        if (uri != null) {
            intent.setData(uri);
        }
        return intent;
    }
}
