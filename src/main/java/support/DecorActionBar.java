/*
 * The action bar that the window decor supplies; a toolbar can't replace it.
 */
package support;

import androidx.appcompat.app.ActionBar;

import app.listeners.BaseActionBar;

public final class DecorActionBar extends BaseActionBar {
    public final ActionBar bar;

    public DecorActionBar(ActionBar bar) {
        this.bar = bar;
    }

    @Override
    public void hideTitle() {
        bar.setDisplayShowTitleEnabled(false);
    }
}
