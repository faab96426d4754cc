// Stand-in for the private view provider of androidx.core.splashscreen (SplashScreenViewProvider's
// implementation), whose context a recovered library lambda in SettingsTask (kind 0) inflates the
// splash view with.
package app.settings;

import android.content.Context;

public final class SplashHolder {
    public final Context context;

    public SplashHolder(Context context) {
        this.context = context;
    }
}
