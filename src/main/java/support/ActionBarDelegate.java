/*
 * The action-bar state of a HostActivity: the bar that is installed, its title and the route of
 * menu events. invalidateOptionsMenu puts an installed toolbar in place as the support action bar.
 */
package support;

import android.view.MenuInflater;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.BaseActionBar;

public final class ActionBarDelegate {
    public final Object host;
    public BaseActionBar actionBar;
    public MenuInflater menuInflater;
    public CharSequence title;
    public final WindowCallback windowCallback = new WindowCallback();

    public ActionBarDelegate(AppCompatActivity host) {
        this.host = host;
        this.title = host.getTitle();
    }

    /** Makes the activity build its content frame, so that a bar can be set. */
    public void ensureSubDecor() {
        ((AppCompatActivity) host).getSupportActionBar();
    }

    public void invalidateOptionsMenu() {
        AppCompatActivity activity = (AppCompatActivity) host;
        if (actionBar instanceof ToolbarBar) {
            ((ToolbarBar) actionBar).install(activity);
        }
        activity.invalidateOptionsMenu();
    }

    /** Where the window sends menu events. */
    public static final class WindowCallback {
        public Object actionBarCallback;
    }
}
