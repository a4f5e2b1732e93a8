package keyboard;

import android.view.View;

/** The view whose window the system-bar controllers work on. */
public final class KeyboardController {
    public final View view;

    public KeyboardController(View view) {
        this.view = view;
    }
}
