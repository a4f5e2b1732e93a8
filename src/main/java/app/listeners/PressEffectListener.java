/*
 * Sets alpha 0.8 on press down and 1 on release or cancel. Returning false leaves the event
 * unconsumed, so the view's click handling still gets it.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

/** Dims a touched view while it is held. */
public final class PressEffectListener implements View.OnTouchListener {
    public final int action;

    public PressEffectListener(int action) {
        this.action = action;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int type = event.getActionMasked();
        if (type == MotionEvent.ACTION_DOWN) view.setAlpha(0.8f);
        else if (type == MotionEvent.ACTION_UP || type == MotionEvent.ACTION_CANCEL) view.setAlpha(1f);
        return false;
    }
}
