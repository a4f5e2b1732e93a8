/*
 * Sets how the system bars draw their icons, and holds the app's own notification switch.
 */
package ui;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.view.Window;

import app.listeners.NotificationHelper;
import keyboard.KeyboardController;
import store.AppValues;

public abstract class SystemUiHelper {
    public final Window window;
    public final KeyboardController controller;

    protected SystemUiHelper(Window window, KeyboardController controller) {
        this.window = window;
        this.controller = controller;
    }

    public abstract void setLightStatusBars(boolean light);

    public abstract void setLightNavigationBars(boolean light);

    /** The switch is on until the user turns it off. */
    public static boolean isNotificationsEnabled(Context context) {
        return !"false".equals(AppValues.get(context, "NOTIFICATIONS_ENABLED"));
    }

    public static void setNotificationsEnabled(Context context, boolean enabled) {
        AppValues.put(context, "NOTIFICATIONS_ENABLED", String.valueOf(enabled));
    }

    /** Creates the app's notification channel. */
    public static void setupNotifications(Context context) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (manager == null) return;
        NotificationChannel channel = NotificationHelper.createAppChannel();
        NotificationHelper.describeAppChannel(channel);
        manager.createNotificationChannel(channel);
    }
}
