package Q;

import android.view.View;

/** Receives a view's window insets and returns those left for its children. */
public interface p_2 {
    A0_2 c(View view, A0_2 insets);
}
