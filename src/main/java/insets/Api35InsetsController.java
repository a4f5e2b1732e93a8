package insets;

import android.view.Window;

import keyboard.KeyboardController;

/** From API 35 the bars are drawn behind the content; light icons are set as from API 30. */
public class Api35InsetsController extends Api30InsetsController {
    public Api35InsetsController(Window window, KeyboardController controller) {
        super(window, controller);
    }
}
