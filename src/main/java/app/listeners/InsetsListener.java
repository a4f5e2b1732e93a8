package app.listeners;

import android.view.View;

import Q.A0_2;
import Q.p_2;

/** Pads a screen's root by the system bars. */
public final class InsetsListener implements p_2 {
    public final int extra;

    public InsetsListener(int extra) {
        this.extra = extra;
    }

    @Override
    public A0_2 c(View view, A0_2 insets) {
        I.c_2 bars = insets.a.h(androidx.core.view.WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.a, bars.b + extra, bars.c, bars.d);
        return insets;
    }
}
