package insets;

import android.view.View;
import android.view.Window;

import keyboard.KeyboardController;

/** From API 26 the navigation bar's icons can be light too. */
public class Api26InsetsController extends LegacyInsetsController {
    public Api26InsetsController(Window window, KeyboardController controller) {
        super(window, controller);
    }

    @Override
    public void setLightNavigationBars(boolean light) {
        setFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, light);
    }
}
