/*
 * Prepares the ongoing notification for open incognito tabs: constructing it registers the
 * low-importance channel, and the fixed channel id and notification id are kept for whatever code
 * posts or cancels that notification.
 */
package app.notifications;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.talrefen.adblockplusvpn.R;

import app.browser2.ApiCompat;

/**
 * The ongoing notification that incognito tabs are open, with its channel.
 */
public final class IncognitoNotifier {
    public final Context context;
    public final NotificationManager notificationManager;
    /**
     * The channel registered in the constructor and any notification posted on it must both use
     * this id.
     */
    public final String channelId = "incognito_notification_channel";
    /**
     * A fixed id means posting again replaces the shown notification, and cancelling needs only
     * this number.
     */
    public final int notificationId = 100;

    public IncognitoNotifier(Context context, NotificationManager notificationManager) {
        this.context = context;
        this.notificationManager = notificationManager;
        // Notification channels exist only from API 26, so on older versions nothing is
        // registered; re-creating an existing channel keeps its importance but takes the current
        // name.
        if (Build.VERSION.SDK_INT >= 26) {
            notificationManager.createNotificationChannel(
                    ApiCompat.createLowChannel(channelId, context.getString(R.string.notification_incognito_channel)));
        }
    }
}
