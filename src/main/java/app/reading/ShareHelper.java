/*
 * Hands a page's address and title to another app through the system share chooser; share is the
 * only entry point and needs an Activity to start the chooser from.
 */
package app.reading;

import android.app.Activity;
import android.content.Intent;

/**
 * Shares a page's address and title through the system chooser.
 */
public final class ShareHelper {
    public final Activity activity;

    public ShareHelper(Activity activity) {
        this.activity = activity;
    }

    public void share(String url, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, url);
        // The chooser is shown even when the user has a default app for text; the title serves as
        // both the chooser heading and the subject, while the body carries only the URL.
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
