/*
 * Looks up or creates the notification channel with one fixed id, so both methods always refer to
 * the same channel.
 */
package app.text;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public abstract class NotificationChannelHelper {
    public static NotificationChannel getNotificationChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static NotificationChannel createChannel(String name) {
        // New channels get high importance; the returned object still has to be registered with a
        // NotificationManager to exist.
        return new NotificationChannel("com.google.android.gms.availability", name, NotificationManager.IMPORTANCE_HIGH);
    }
}
