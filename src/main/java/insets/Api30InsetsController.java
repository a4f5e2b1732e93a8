/*
 * Sets light status-bar and navigation-bar icons through the window's WindowInsetsController,
 * passing the flag as the mask so that only that bit of the appearance changes.
 */
package insets;

import android.view.Window;
import android.view.WindowInsetsController;

import keyboard.KeyboardController;
import ui.SystemUiHelper;

/** From API 30 the window's insets controller sets the bars' appearance. */
public class Api30InsetsController extends SystemUiHelper {
    public Api30InsetsController(Window window, KeyboardController controller) {
        super(window, controller);
    }

    private void setAppearance(int flag, boolean on) {
        WindowInsetsController insets = window.getInsetsController();
        // A null controller makes this do nothing; with light set to false it passes appearance 0
        // under the flag's mask, which clears just that bit.
        if (insets != null) insets.setSystemBarsAppearance(on ? flag : 0, flag);
    }

    @Override
    public void setLightStatusBars(boolean light) {
        setAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, light);
    }

    @Override
    public void setLightNavigationBars(boolean light) {
        setAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, light);
    }
}
