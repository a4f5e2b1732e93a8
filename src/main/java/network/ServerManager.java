/*
 * Keeps which of the four server slots is active, and the failure keys of the slot switching, in
 * its own preferences; applying a slot makes the API client use that slot's base URL.
 */
package network;

import android.content.Context;
import android.content.SharedPreferences;

public final class ServerManager {
    public static Context appContext;

    private ServerManager() {
    }

    public static SharedPreferences getPrefs() {
        return appContext.getSharedPreferences("server_manager", Context.MODE_PRIVATE);
    }

    public static int activeServer() {
        return appContext == null ? 0 : getPrefs().getInt("active_server", 0);
    }

    public static void applyServer(int slot) {
        getPrefs().edit().putInt("active_server", slot).putInt("last_working_server", slot).apply();
        ApiClientHolder.reset();
    }
}
