/*
 * Sets the view's left, top and right padding to fixed offsets plus the matching sides of the
 * insets result, while the bottom padding is the inset alone. Example: a left offset of 16 with a
 * value of 24 in field a gives left padding 40.
 */
package app.listeners;

import android.view.View;

import com.zenvetec.bbazjannkal777j.singledigitbulk;

public final class OffsetPaddingInsetsListener implements Q.p_2 {
    public final int left;
    public final int top;
    public final int right;

    public OffsetPaddingInsetsListener(int i, int i2, int i3) {
        this.left = i;
        this.top = i2;
        this.right = i3;
    }

    @Override
    public final Q.A0_2 c(View view, Q.A0_2 insets) {
        int i = singledigitbulk.marker;
        // 519: system bars together with the display cutout
        I.c_2 bars = insets.a.h(519);
        view.setPadding(this.left + bars.a, this.top + bars.b, this.right + bars.c, bars.d);
        return insets;
    }
}
