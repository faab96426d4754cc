/*
 * Static one-line wrappers around platform calls added in Android API level 26, each forwarding
 * its arguments unchanged; every method may only run on API 26 or newer.
 */
package app.browser2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.view.View;

import com.talrefen.adblockplusvpn.view.WebViewEx;

public abstract class ApiCompat {
    /**
     * Low importance channels show their notifications without sound.
     */
    public static NotificationChannel createLowChannel(String id, String name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW);
    }

    public static void applyChannelId(Notification.Builder builder, String id) {
        builder.setChannelId(id);
    }

    public static void disableVibration(NotificationChannel channel) {
        channel.enableVibration(false);
    }

    public static void requireBatteryNotLow(
            JobInfo.Builder builder,
            boolean required) {
        builder.setRequiresBatteryNotLow(required);
    }

    /**
     * The started service must call startForeground soon after this, or the system treats it as an
     * error.
     */
    public static void startForegroundCompat(Context context, Intent intent) {
        context.startForegroundService(intent);
    }

    public static void requestPinShortcut(ShortcutManager manager, ShortcutInfo info) {
        // A null callback means no IntentSender is fired when the user confirms the pin.
        manager.requestPinShortcut(info, null);
    }

    /**
     * Marks the web view as important for autofill, so the autofill service considers its content.
     */
    public static void setAutofillImportant(WebViewEx view) {
        view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
    }

    public static NotificationChannel createDefaultChannel(String id, String name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void requireStorageNotLow(JobInfo.Builder builder, boolean required) {
        builder.setRequiresStorageNotLow(required);
    }
}
