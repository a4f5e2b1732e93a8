/*
 * Applies window insets to up to three optional views. The top view's top margin becomes its base
 * plus the top value of the mask 1 insets. The bottom view's bottom margin becomes its base plus
 * the bottom value of the mask 2 insets, and the padding view gets that bottom value as padding.
 * Null views are skipped, and the insets are returned unchanged.
 */
package app.listeners;

import android.view.View;
import android.view.ViewGroup;

import com.zenvetec.bbazjannkal777j.doublepanabulk;

public final class InsetsMarginListener implements Q.p_2 {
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
    public final Q.A0_2 c(View view, Q.A0_2 insets) {
        int i = doublepanabulk.instanceCount;
        I.c_2 topInsets = insets.a.h(1);
        I.c_2 bottomInsets = insets.a.h(2);
        View view2 = this.topView;
        if (view2 != null) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view2.getLayoutParams();
            // Each pass starts again from the stored base, so repeated passes do not stack; base
            // 16 with inset 24 gives 40 every time.
            marginLayoutParams.topMargin = this.topMarginBase + topInsets.b;
            view2.setLayoutParams(marginLayoutParams);
        }
        View view3 = this.bottomView;
        if (view3 != null) {
            ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) view3.getLayoutParams();
            marginLayoutParams2.bottomMargin = this.bottomMarginBase + bottomInsets.d;
            view3.setLayoutParams(marginLayoutParams2);
        }
        View view4 = this.paddingView;
        if (view4 != null) {
            // Only the bottom padding is replaced; the other sides keep their current values.
            view4.setPadding(view4.getPaddingLeft(), view4.getPaddingTop(), view4.getPaddingRight(), bottomInsets.d);
        }
        return insets;
    }
}
