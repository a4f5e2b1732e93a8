/*
 * The base of the app's screens: an AppCompat activity whose action bar its screens install
 * through getActivityDelegate().
 */
package support;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.BaseActionBar;

public class HostActivity extends AppCompatActivity {
    private ActionBarDelegate activityDelegate;

    public final ActionBarDelegate getActivityDelegate() {
        if (activityDelegate == null) activityDelegate = new ActionBarDelegate(this);
        return activityDelegate;
    }

    public final BaseActionBar getSupportBar() {
        return getActivityDelegate().actionBar;
    }
}
