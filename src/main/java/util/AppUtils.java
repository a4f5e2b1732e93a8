/*
 * Helpers of the screens: toasts, window setup, dialog decoration, the profile sync with the
 * backend and the ongoing-call notification.
 */
package util;

import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.app.PendingIntent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.core.app.NotificationCompat;

import com.zenvetec.bbazjannkal777j.R;
import com.zenvetec.bbazjannkal777j.SupportCallActivity;

import org.json.JSONObject;

import app.listeners.ApiRequest;
import app.listeners.NotificationHelper;
import app.listeners.SyncResultCallback;
import network.ServerManager;
import network.ServerUrls;
import session.SessionHelper;
import store.TokenCache;

public final class AppUtils {
    private AppUtils() {
    }

    /** Gives a shown dialog a clear background, so that only its custom view draws. */
    public static void decorateDialog(Dialog dialog, View view) {
        // Does nothing when the dialog has no window yet.
        if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** Sends the user's messaging token to the backend (user/sync.php). */
    public static void syncUser(Context context, String username, String token, String description, SyncResultCallback callback) {
        JSONObject body = new JSONObject();
        try {
            // fcm_token is the in-memory TokenCache value, which stays empty until TokenCache.load
            // or put has run.
            body.put("username", username).put("token", token).put("description", description).put("fcm_token", TokenCache.get());
        } catch (Exception ignored) {
        }
        // The server comes from ServerManager.activeServer(), not from the slot that createSession
        // stores. The callback is called without a null check, and any network error reaches it as
        // "Sync failed" with false.
        SessionHelper.getRequestQueue(context).add(new ApiRequest(context,
                ServerUrls.baseUrl(ServerManager.activeServer()) + "user/sync.php", body,
                response -> callback.onSyncResult(response.optString("message"), response.optBoolean("ok")),
                error -> callback.onSyncResult("Sync failed", false)));
    }

    /** Shows the notification of a running support call, with its start time as the chronometer base. */
    public static void showOngoingCall(Context context, long callId, boolean connected, long since) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        NotificationChannel channel = NotificationHelper.createConnectionChannel();
        NotificationHelper.describeCallStatusChannel(channel);
        manager.createNotificationChannel(channel);
        // The call id is the request code, so each call gets its own PendingIntent carrying its
        // call_id; FLAG_IMMUTABLE is required from Android 12 on.
        PendingIntent open = PendingIntent.getActivity(context, (int) callId,
                new Intent(context, SupportCallActivity.class).putExtra("call_id", callId), PendingIntent.FLAG_IMMUTABLE);
        // The notification id is the call id cast to int, the same cast that clearOngoingCall
        // uses. While connected the chronometer counts up from since; ongoing means the user can't
        // swipe it away.
        manager.notify((int) callId, new NotificationCompat.Builder(context, channel.getId())
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(connected ? "Support call in progress" : "Connecting support call")
                .setWhen(since)
                .setUsesChronometer(connected)
                .setOngoing(true)
                .setContentIntent(open)
                .build());
    }

    public static void clearOngoingCall(Context context, long callId) {
        // Must receive the same call id that showOngoingCall used, or a different notification is
        // cancelled.
        context.getSystemService(NotificationManager.class).cancel((int) callId);
    }
}
