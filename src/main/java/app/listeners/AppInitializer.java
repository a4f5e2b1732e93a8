package app.listeners;

import android.app.Application;

import session.SessionHelper;
import store.TokenCache;

/** Loads the kept messaging token and starts the request queue once the process starts. */
public final class AppInitializer {
    private AppInitializer() {
    }

    public static void initialize(Application application) {
        TokenCache.load(application);
        SessionHelper.getRequestQueue(application);
    }
}
