/*
 * A toolbar installed as the action bar of a screen.
 */
package support;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.listeners.BaseActionBar;

public final class ToolbarBar extends BaseActionBar {
    public final Toolbar toolbar;
    /**
     * Holds the delegate's WindowCallback given to the constructor.
     */
    public final Object menuCallback;
    /**
     * Set only by install, so it stays null until the delegate installs this bar.
     */
    private AppCompatActivity activity;

    public ToolbarBar(Toolbar toolbar, CharSequence title, ActionBarDelegate.WindowCallback windowCallback) {
        this.toolbar = toolbar;
        this.menuCallback = windowCallback;
        toolbar.setTitle(title);
    }

    /**
     * Called from ActionBarDelegate.invalidateOptionsMenu; remembering the activity lets hideTitle
     * go through the support action bar.
     */
    void install(AppCompatActivity activity) {
        this.activity = activity;
        activity.setSupportActionBar(toolbar);
    }

    @Override
    public void hideTitle() {
        // After install the title is hidden through the action bar; before it, the toolbar's own
        // title text is cleared instead.
        if (activity != null && activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        } else {
            toolbar.setTitle(null);
        }
    }
}
