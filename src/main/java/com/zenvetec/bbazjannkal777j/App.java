/*
 * Runs once at process start: keeps a static reference to the application, hands its context to
 * ServerManager and restores which of the four server slots is active. It then runs app
 * initialization, applies stored settings and registers an activity lifecycle tracker.
 */
package com.zenvetec.bbazjannkal777j;

import android.app.Application;
import android.content.SharedPreferences;

import app.listeners.ActivityLifecycleTracker;
import app.listeners.AppInitializer;
import app.listeners.SettingApplier;
import network.ServerManager;

public class App extends Application {

    // Static instance so the application is reachable from anywhere
    public static App instance;

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;

        // Inject context into ServerManager
        ServerManager.appContext = getApplicationContext();

        // Restore the active server (falls back to the last working one)
        if (ServerManager.appContext != null) {
            SharedPreferences sp = ServerManager.getPrefs();
            int activeServer;

            // With no active_server key, the last working slot (0 if that is also missing) is used
            // and written back as active_server.
            if (sp.contains("active_server")) {
                activeServer = sp.getInt("active_server", 0);
            } else {
                activeServer = sp.getInt("last_working_server", 0);
                sp.edit().putInt("active_server", activeServer).apply();
            }

            // Only slots 0 to 3 are accepted; a stored 7 or -1 clears the failure keys, sets both
            // slot keys to 0 and applies slot 0.
            if (activeServer >= 0 && activeServer < 4) {
                ServerManager.applyServer(activeServer);
            } else {
                // Reset to safe default
                sp.edit()
                    .putInt("active_server", 0)
                    .putInt("last_working_server", 0)
                    .remove("failure_started_at")
                    .remove("last_failure_at")
                    .remove("failure_count")
                    .apply();
                ServerManager.applyServer(0);
            }
        }

        AppInitializer.initialize(this);
        SettingApplier.apply(this, SettingApplier.read(this));
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
    }
}
