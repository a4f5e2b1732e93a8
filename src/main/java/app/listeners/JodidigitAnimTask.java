/*
 * End-of-animation steps for a jodidigit screen. Action 0 restores the target's scale and then
 * calls b on the result of i. Any other action hides and resets the overlay and the target, then
 * slides the bid panel into view.
 */
package app.listeners;

import android.view.View;

import com.zenvetec.bbazjannkal777j.jodidigit;

/** Animation end actions on a {@link jodidigit} screen; {@code target} may be null for action 1. */
public final class JodidigitAnimTask implements Runnable {

    public final jodidigit host;
    public final View target;
    public final int action;

    public JodidigitAnimTask(jodidigit host, View target, int action) {
        this.action = action;
        this.host = host;
        this.target = target;
    }

    @Override
    public void run() {
        View panel = target;
        switch (action) {
            case 0:
                // Action 0 uses the target without a null check, so it needs a non-null view.
                panel.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
                host.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                host.overlay.setVisibility(View.GONE);
                // Alpha goes back to 1 while the overlay is hidden, so it is opaque when next
                // shown. The bid panel starts 40 px low and transparent and settles over 220 ms.
                host.overlay.setAlpha(1f);
                if (panel != null) {
                    panel.setScaleX(1f);
                    panel.setScaleY(1f);
                    panel.setAlpha(1f);
                }
                if (host.bidPanel != null) {
                    host.bidPanel.setVisibility(View.VISIBLE);
                    host.bidPanel.setAlpha(0f);
                    host.bidPanel.setTranslationY(40f);
                    host.bidPanel.animate().alpha(1f).translationY(0f).setDuration(220).start();
                }
        }
    }
}
