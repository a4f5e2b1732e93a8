package Q;

import androidx.core.view.WindowInsetsCompat;

/** Window insets; a.h(types) gives the insets of those types, as I.c_2. */
public final class A0_2 {
    public final WindowInsetsCompat compat;
    public final Types a;

    public A0_2(WindowInsetsCompat compat) {
        this.compat = compat;
        this.a = new Types();
    }

    public final class Types {
        public I.c_2 h(int types) {
            return new I.c_2(compat.getInsets(types));
        }
    }
}
