package app.settings;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import timber.log.Timber;

/**
 * Logs a consent form that could not be loaded.
 */
public final class ConsentErrorListener implements UserMessagingPlatform.OnConsentFormLoadFailureListener {
    @Override
    public void onConsentFormLoadFailure(FormError error) {
        Timber.w("Consent form not loaded: %s", error.getMessage());
    }
}
