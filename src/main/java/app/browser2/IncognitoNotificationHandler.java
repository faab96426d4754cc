/*
 * A one-argument function whose action depends on kind. Kind 0 refreshes the search state of the
 * current tab. Any other kind treats the argument as the number of open incognito tabs and keeps
 * an ongoing notification in step with it, but only while the activity is incognito and has an
 * IncognitoNotifier. A count of 0 cancels the notification, and a positive count posts it under
 * the notifier's fixed id, so each post replaces the previous one. Both branches return Unit.
 */
package app.browser2;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import app.notifications.IncognitoNotifier;
import app.webview.SearchSession;
import com.talrefen.adblockplusvpn.R;
import com.talrefen.adblockplusvpn.activity.IncognitoActivity;
import com.talrefen.adblockplusvpn.activity.WebBrowserActivity;
import kotlin.jvm.internal.Intrinsics;

public final class IncognitoNotificationHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final WebBrowserActivity activity;

    public IncognitoNotificationHandler(WebBrowserActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object payload) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int kind = this.kind;
        WebBrowserActivity activity = this.activity;
        switch (kind) {
            case 0:
                {
                    String text = (String) payload;
                    SearchSession session = activity.getTabsManager().currentTab;
                    if (session != null) {
                        // The string argument is not read; only updateSearch on the current tab
                        // runs, and nothing happens without a tab.
                        session.updateSearch();
                    }
                    return unit;
                }
            default:
                {
                    // The payload is the number of open incognito tabs
                    int intValue = ((Number) payload).intValue();
                    if (activity.isIncognito()) {
                        if (intValue == 0) {
                            IncognitoNotifier notifier = activity.incognitoNotifier;
                            if (notifier != null) {
                                notifier.notificationManager.cancel(notifier.notificationId);
                            }
                        } else {
                            IncognitoNotifier notifier = activity.incognitoNotifier;
                            if (notifier != null) {
                                // A negative count throws IllegalArgumentException; zero was
                                // handled above, so only positive counts get past this check.
                                if ((intValue > 0 ? 1 : 0) == 0) {
                                    throw new IllegalArgumentException("Failed requirement.".toString());
                                }
                                int mode = IncognitoActivity.DEFAULT_MODE;
                                Context context = notifier.context;
                                Intent intent = com.talrefen.adblockplusvpn.activity.ActivityUtils.incognitoIntent(context, null);
                                // FLAG_IMMUTABLE exists from API 23, and below that no flag is
                                // passed; apps targeting API 31 or later must give a mutability
                                // flag.
                                int flags = Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0;
                                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, notifier.channelId);
                                builder.setSmallIcon(R.drawable.ic_incognito);
                                // The title is a plural resource picked by the count and formatted
                                // with it, so 3 tabs selects the other form with 3 filled in.
                                builder.setContentTitle(context.getResources()
                                        .getQuantityString(R.plurals.notification_incognito_running_title, intValue,
                                        Integer.valueOf(intValue)));
                                builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, flags));
                                builder.setContentText(context.getString(R.string.notification_incognito_running_message));
                                // Tapping opens the incognito activity without removing the
                                // notification, and ongoing marks it as a running task rather than
                                // a dismissible alert.
                                builder.setAutoCancel(false);
                                builder.setOngoing(true);
                                Notification notification = builder.build();
                                Intrinsics.checkNotNullExpressionValue(notification, "Builder(context, channel\u2026rue)\n            .build()");
                                notifier.notificationManager.notify(notifier.notificationId, notification);
                            }
                        }
                    }
                    return unit;
                }
        }
    }
}
