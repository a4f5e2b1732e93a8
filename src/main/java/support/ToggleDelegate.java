/*
 * Shows the drawer toggle's icon as the navigation button of a toolbar.
 */
package support;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.Toolbar;

public final class ToggleDelegate {
    public final Toolbar toolbar;

    public ToggleDelegate(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public boolean isNavigationVisible() {
        return toolbar != null;
    }

    public void setUpIndicator(Drawable icon, int descriptionRes) {
        if (toolbar == null) return;
        toolbar.setNavigationIcon(icon);
        toolbar.setNavigationContentDescription(descriptionRes);
    }
}
