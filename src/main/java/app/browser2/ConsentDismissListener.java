/*
 * Called when the consent form closes: it logs a warning with the form error's message, and does
 * nothing when the error is null.
 */
package app.browser2;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import timber.log.Timber;

/**
 * Logs how the consent form was closed.
 */
public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    @Override
    public void onConsentFormDismissed(FormError error) {
        if (error != null) {
            Timber.w("Consent form: %s", error.getMessage());
        }
    }
}
