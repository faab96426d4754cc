/*
 * Drives the User Messaging Platform consent flow in two steps. After the consent information is
 * updated, a consent form is loaded if one is available; once loaded, the form is shown only when
 * consent is still required. The load step uses a new listener of kind 3 and hands load errors to
 * ConsentErrorListener. Both steps need the activity's consentInformation set beforehand, or they
 * throw UninitializedPropertyAccessException.
 */
package app.browser2;

import android.view.ViewGroup;

import app.settings.ConsentErrorListener;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.talrefen.adblockplusvpn.activity.WebBrowserActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener, UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final int kind;
    public final WebBrowserActivity activity;

    public ConsentListener(WebBrowserActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm form) {
        ViewGroup.LayoutParams params = WebBrowserActivity.LAYOUT_PARAMS;
        WebBrowserActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ConsentInformation consentInformation = activity.consentInformation;
        if (consentInformation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }
        // Status 2 is the library's REQUIRED value, so users who already gave consent or do not
        // need it never see the form.
        if (consentInformation.getConsentStatus() == 2) {
            // ConsentDismissListener receives the callback when the shown form is dismissed.
            form.show(activity, new ConsentDismissListener());
        }
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        ViewGroup.LayoutParams params = WebBrowserActivity.LAYOUT_PARAMS;
        WebBrowserActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ConsentInformation consentInformation = activity.consentInformation;
        if (consentInformation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }
        if (consentInformation.isConsentFormAvailable()) {
            UserMessagingPlatform.loadConsentForm(activity, new ConsentListener(activity, 3), new ConsentErrorListener());
        }
    }
}
