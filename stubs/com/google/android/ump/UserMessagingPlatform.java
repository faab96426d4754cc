// Stand-in for the User Messaging Platform SDK (not served here): the device's consent information
// and the loading of its form, which succeeds when a form is available and fails otherwise.
package com.google.android.ump;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return ConsentInformation.INSTANCE;
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
            OnConsentFormLoadFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ConsentInformation.INSTANCE.isConsentFormAvailable()) {
                onSuccess.onConsentFormLoadSuccess(new ConsentForm());
            } else {
                onFailure.onConsentFormLoadFailure(new FormError(1, "No available form."));
            }
        });
    }
}
