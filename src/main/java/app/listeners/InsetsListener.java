/*
 * Pads the view by the system-bar insets and adds extra to the top only. The insets are returned
 * unconsumed, so child views still receive them.
 */
package app.listeners;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Pads a screen's root by the system bars. */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final int extra;

    public InsetsListener(int extra) {
        this.extra = extra;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // This replaces any padding the layout gave the view.
        view.setPadding(bars.left, bars.top + extra, bars.right, bars.bottom);
        return insets;
    }
}
