/*
 * Lets a screen's content draw edge to edge behind the status and navigation bars, which get fixed
 * colours.
 */
package ui;

import android.app.Activity;
import android.graphics.Color;

import androidx.core.view.WindowCompat;

/** Draws a screen behind dark system bars. */
public final class ActivityWindowSetup {
    private ActivityWindowSetup() {
    }

    public static void apply(Activity activity) {
        // With false the window no longer pads its content, so layouts must apply system-bar
        // insets themselves.
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
        activity.getWindow().setStatusBarColor(Color.parseColor("#05265E"));
        activity.getWindow().setNavigationBarColor(Color.BLACK);
    }
}
