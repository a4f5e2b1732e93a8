/*
 * Sets the view's left, top and right padding to fixed offsets plus the matching sides of the
 * insets result, while the bottom padding is the inset alone. Example: a left offset of 16 with a
 * left inset of 24 gives left padding 40.
 */
package app.listeners;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class OffsetPaddingInsetsListener implements OnApplyWindowInsetsListener {
    public final int left;
    public final int top;
    public final int right;

    public OffsetPaddingInsetsListener(int left, int top, int right) {
        this.left = left;
        this.top = top;
        this.right = right;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // 519: system bars together with the display cutout
        Insets bars = insets.getInsets(519);
        view.setPadding(this.left + bars.left, this.top + bars.top, this.right + bars.right, bars.bottom);
        return insets;
    }
}
