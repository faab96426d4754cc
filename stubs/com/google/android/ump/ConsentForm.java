// Stand-in for the User Messaging Platform SDK's consent form (not served here): showing it records
// the user's consent as obtained and dismisses it at once.
package com.google.android.ump;

import android.app.Activity;

public final class ConsentForm {
    private boolean shown;

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }

    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        shown = true;
        ConsentInformation.INSTANCE.setConsentStatus(ConsentInformation.OBTAINED);
        listener.onConsentFormDismissed(null);
    }

    public boolean isShown() {
        return shown;
    }
}
