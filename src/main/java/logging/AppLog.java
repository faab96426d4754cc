package logging;

import timber.log.Timber;

/**
 * The app's debug log.
 */
public final class AppLog {
    private AppLog() {
    }

    public static void log(String message) {
        Timber.d(message);
    }
}
