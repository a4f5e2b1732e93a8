/*
 * Pads the view with the fixed left and right values, and with top and bottom values taken from
 * the type-3 result of the insets. The insets are returned unchanged.
 */
package app.listeners;

import android.view.View;

import com.zenvetec.bbazjannkal777j.singledigitbulk;

public final class PaddingInsetsListener implements Q.p_2 {
    public final int left;
    public final int right;

    public PaddingInsetsListener(int i, int i2) {
        this.left = i;
        this.right = i2;
    }

    @Override
    public final Q.A0_2 c(View view, Q.A0_2 insets) {
        int i = singledigitbulk.marker;
        I.c_2 bars = insets.a.h(3);
        view.setPadding(this.left, bars.b, this.right, bars.d);
        return insets;
    }
}
