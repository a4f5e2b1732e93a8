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

    public InsetsMarginListener(View topView, int topMarginBase, View bottomView, int bottomMarginBase, View paddingView) {
        this.topView = topView;
        this.topMarginBase = topMarginBase;
        this.bottomView = bottomView;
        this.bottomMarginBase = bottomMarginBase;
        this.paddingView = paddingView;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets topInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
        Insets bottomInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
        if (topView != null) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) topView.getLayoutParams();
            // Each pass starts again from the stored base, so repeated passes do not stack; base
            // 16 with inset 24 gives 40 every time.
            marginLayoutParams.topMargin = this.topMarginBase + topInsets.top;
            topView.setLayoutParams(marginLayoutParams);
        }
        if (bottomView != null) {
            ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) bottomView.getLayoutParams();
            marginLayoutParams2.bottomMargin = this.bottomMarginBase + bottomInsets.bottom;
            bottomView.setLayoutParams(marginLayoutParams2);
        }
        if (paddingView != null) {
            // Only the bottom padding is replaced; the other sides keep their current values.
            paddingView.setPadding(paddingView.getPaddingLeft(), paddingView.getPaddingTop(), paddingView.getPaddingRight(), bottomInsets.bottom);
        }
        return insets;
    }
}
