/*
 * On press down the view animates over 80 ms to a scale of 1 - percent/100; e.g. percent 5 gives
 * 0.95. On release or cancel it animates back to 1. Returning false leaves the event to the view's
 * click handling.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

/** Shrinks a touched view a little while it is held, so a press shows. */
public final class TouchScaleListener implements View.OnTouchListener {
    public final int percent;

    public TouchScaleListener(int percent) {
        this.percent = percent;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            float scale = 1f - percent / 100f;
            view.animate().scaleX(scale).scaleY(scale).setDuration(80).start();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            view.animate().scaleX(1f).scaleY(1f).setDuration(80).start();
        }
        return false;
    }
}
