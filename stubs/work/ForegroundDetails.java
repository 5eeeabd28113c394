package work;

import android.app.Notification;

/** Stand-in for androidx.work.ForegroundInfo: the notification a foreground worker shows. */
public final class ForegroundDetails {
    public final int notificationId;
    public final Notification notification;

    public ForegroundDetails(int notificationId, Notification notification) {
        this.notificationId = notificationId;
        this.notification = notification;
    }
}
