/*
 * Turns light bar icons on or off by changing one bit of the decor view's system UI flags;
 * navigation icons stay as they are unless Api26InsetsController overrides that.
 */
package insets;

import android.view.View;
import android.view.Window;

import keyboard.KeyboardController;
import ui.SystemUiHelper;

/** Sets the bar icons through the decor view's system UI flags. */
public class LegacyInsetsController extends SystemUiHelper {
    public LegacyInsetsController(Window window, KeyboardController controller) {
        super(window, controller);
    }

    protected final void setFlag(int flag, boolean on) {
        // The view comes from the KeyboardController, not from the window.
        View decor = controller.view;
        int flags = decor.getSystemUiVisibility();
        // OR sets the bit and AND-NOT clears it, so other flags survive: flags 0x10 with flag
        // 0x2000 turned on gives 0x2010.
        decor.setSystemUiVisibility(on ? flags | flag : flags & ~flag);
    }

    @Override
    public void setLightStatusBars(boolean light) {
        setFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light);
    }

    @Override
    public void setLightNavigationBars(boolean light) {
    }
}
