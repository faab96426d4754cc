// Stand-in for androidx.core.app.NotificationCompat.Builder under the minified name e0.y_2 and the
// member names with which IncognitoNotificationHandler fills it: o the notification (its small
// icon), e the title, f the text, g the content intent, d setting a flag, c limiting a text, a
// building. It hands the values on to the real builder when it builds.
package e0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

public final class y_2 extends NotificationCompat.Builder {
    public final Notification o = new Notification();
    public CharSequence e;
    public CharSequence f;
    public PendingIntent g;

    public y_2(Context context, String channelId) {
        super(context, channelId);
    }

    public static CharSequence c(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    public void d(int flag, boolean on) {
        if (flag == Notification.FLAG_AUTO_CANCEL) {
            setAutoCancel(on);
        } else if (flag == Notification.FLAG_ONGOING_EVENT) {
            setOngoing(on);
        }
    }

    public Notification a() {
        setSmallIcon(o.icon);
        setContentTitle(e);
        setContentText(f);
        setContentIntent(g);
        return build();
    }
}
