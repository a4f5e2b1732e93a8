/*
 * Pads the view with the fixed left and right values, and with top and bottom values taken from
 * the status and navigation bar insets. The insets are returned unchanged.
 */
package app.listeners;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class PaddingInsetsListener implements OnApplyWindowInsetsListener {
    public final int left;
    public final int right;

    public PaddingInsetsListener(int left, int right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.statusBars() | WindowInsetsCompat.Type.navigationBars());
        view.setPadding(this.left, bars.top, this.right, bars.bottom);
        return insets;
    }
}
