package Q;

import android.view.View;

import androidx.core.view.ViewCompat;

/** Hands a view's window insets to a p_2 listener. */
public final class WindowInsetsSupport {
    private WindowInsetsSupport() {
    }

    public static void setListener(View view, p_2 listener) {
        if (view == null) return;
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> listener.c(v, new A0_2(insets)).compat);
    }
}
