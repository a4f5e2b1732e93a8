/*
 * An action bar of a HostActivity.
 */
package app.listeners;

public abstract class BaseActionBar {
    public abstract void hideTitle();

    public void onDestroy() {
    }
}
