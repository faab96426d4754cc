package app.webview;

import android.app.Activity;

/**
 * A page of a tab while a script runs on it: pending until the script's result arrives.
 */
public final class LoadingState {
    public static final int STATE_ID = 0;

    public final Activity activity;
    public boolean pending = true;

    public LoadingState(Activity activity) {
        this.activity = activity;
    }
}
