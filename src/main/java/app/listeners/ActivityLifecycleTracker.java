package app.listeners;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Knows which screen is in front, so that incoming calls and messages can tell whether the app is seen. */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public static Activity current;

    @Override
    public void onActivityResumed(Activity activity) {
        current = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (current == activity) current = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
