package I;

import androidx.core.graphics.Insets;

/** Left (a), top (b), right (c) and bottom (d) insets. */
public final class c_2 {
    public final int a, b, c, d;

    public c_2(Insets insets) {
        a = insets.left;
        b = insets.top;
        c = insets.right;
        d = insets.bottom;
    }
}
