/*
 * Work that follows an animation: 3, fits a shown photo; 6, 7 and 8, the bid screens' next step.
 */
package app.listeners;

import android.view.View;

import com.zenvetec.bbazjannkal777j.BidScreen;

public final class DeferredTask implements Runnable {
    public final int action;
    public final Object target;

    public DeferredTask(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void run() {
        if (action == 3) {
            ((View) target).requestLayout();
        } else if (action == 8) {
            ((BidScreen) target).showConfirm();
        } else {
            ((BidScreen) target).submitPending();
        }
    }
}
