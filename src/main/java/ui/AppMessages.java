/*
 * The notifications of posters, follows and direct messages that the realtime service receives.
 */
package ui;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.zenvetec.bbazjannkal777j.R;

import app.listeners.NotificationHelper;

public final class AppMessages {
    private AppMessages() {
    }

    /**
     * Poster notifications show only the title and message, under the given id.
     */
    public static void showPosterNotification(long id, Context context, String title, String message, String imageUrl, String linkUrl) {
        notify(context, id, title, message);
    }

    /**
     * The actor's name is the title and the body is the text.
     */
    public static void showFollowNotification(Context context, long id, long actorId, String actorName, String body) {
        notify(context, id, actorName, body);
    }

    /**
     * The sender's name is the title and the message is the text.
     */
    public static void showDirectMessageNotification(Context context, long id, long senderId, String senderName, String message) {
        notify(context, id, senderName, message);
    }

    private static void notify(Context context, long id, String title, String text) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        NotificationChannel channel = NotificationHelper.createMessagesChannel();
        NotificationHelper.describeMessagesChannel(channel);
        // Creating a channel whose id already exists only updates its name and description, so
        // repeating this for each notification adds no extra channel.
        manager.createNotificationChannel(channel);
        // The long id is cast to int, so ids that agree in their low 32 bits share one
        // notification and the later replaces the earlier, e.g. 4294967297 and 1 both become 1.
        // Auto-cancel removes it once tapped.
        manager.notify((int) id, new NotificationCompat.Builder(context, channel.getId())
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .build());
    }
}
