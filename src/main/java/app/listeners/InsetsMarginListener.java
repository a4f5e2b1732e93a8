/*
 * Applies window insets to up to three optional views. The top view's top margin becomes its base
 * plus the top status bar inset. The bottom view's bottom margin becomes its base plus
 * the bottom navigation bar inset, and the padding view gets that bottom value as padding.
 * Null views are skipped, and the insets are returned unchanged.
 */
package app.listeners;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class InsetsMarginListener implements OnApplyWindowInsetsListener {
    public final View bottomView;
    public final int bottomMarginBase;
    public final View paddingView;
    public final View topView;
    public final int topMarginBase;

    public InsetsMarginListener(View view, int i, View view2, int i2, View view3) {
        this.topView = view;
        this.topMarginBase = i;
        this.bottomView = view2;
        this.bottomMarginBase = i2;
        this.paddingView = view3;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets topInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
        Insets bottomInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
        View view2 = this.topView;
        if (view2 != null) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view2.getLayoutParams();
            // Each pass starts again from the stored base, so repeated passes do not stack; base
            // 16 with inset 24 gives 40 every time.
            marginLayoutParams.topMargin = this.topMarginBase + topInsets.top;
            view2.setLayoutParams(marginLayoutParams);
        }
        View view3 = this.bottomView;
        if (view3 != null) {
            ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) view3.getLayoutParams();
            marginLayoutParams2.bottomMargin = this.bottomMarginBase + bottomInsets.bottom;
            view3.setLayoutParams(marginLayoutParams2);
        }
        View view4 = this.paddingView;
        if (view4 != null) {
            // Only the bottom padding is replaced; the other sides keep their current values.
            view4.setPadding(view4.getPaddingLeft(), view4.getPaddingTop(), view4.getPaddingRight(), bottomInsets.bottom);
        }
        return insets;
    }
}
