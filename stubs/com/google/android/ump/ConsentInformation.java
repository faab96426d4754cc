// Stand-in for the User Messaging Platform SDK (not served here): the consent state of the device.
// An info update succeeds at once on the main thread; the status and whether a form is available
// are what the stand-in was told (UNKNOWN and none until a caller sets them), as a server would
// answer.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class ConsentInformation {
    public static final int UNKNOWN = 0;
    public static final int NOT_REQUIRED = 1;
    public static final int REQUIRED = 2;
    public static final int OBTAINED = 3;

    static final ConsentInformation INSTANCE = new ConsentInformation();

    private int consentStatus = UNKNOWN;
    private boolean formAvailable;

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    /** What the consent server answers for this device. */
    public void setServerAnswer(int consentStatus, boolean formAvailable) {
        this.consentStatus = consentStatus;
        this.formAvailable = formAvailable;
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
    }

    public int getConsentStatus() {
        return consentStatus;
    }

    public boolean isConsentFormAvailable() {
        return formAvailable;
    }

    void setConsentStatus(int consentStatus) {
        this.consentStatus = consentStatus;
    }

    public void reset() {
        consentStatus = UNKNOWN;
        formAvailable = false;
    }
}
