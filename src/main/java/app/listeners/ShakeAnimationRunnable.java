/*
 * Chains short view animations, with each step starting the next as its end action. Codes 2, then
 * the default branch, then 1 form a horizontal shake: -12 px, then +7 px, then back to 0, at 55 ms
 * each. Codes 3 and 0 form a slower bob: up to -5 px and back to 0, at 650 ms each.
 */
package app.listeners;

import android.view.View;

public final class ShakeAnimationRunnable implements Runnable {
    public final int action;
    public final View view;

    public ShakeAnimationRunnable(View view, int action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void run() {
        View view = this.view;
        switch (this.action) {
            case 0:
                // This step and code 1 reset the offset to zero and schedule nothing further, so
                // each chain ends after one pass.
                view.animate().translationY(0.0f).setDuration(650L).start();
                return;
            case 1:
                view.animate().translationX(0.0f).setDuration(55L).start();
                return;
            case 2:
                view.animate().translationX(-12.0f).setDuration(55L).withEndAction(new ShakeAnimationRunnable(view, 4)).start();
                return;
            case 3:
                view.animate().translationY(-5.0f).setDuration(650L).withEndAction(new ShakeAnimationRunnable(view, 0)).start();
                return;
            default:
                view.animate().translationX(7.0f).setDuration(55L).withEndAction(new ShakeAnimationRunnable(view, 1)).start();
                return;
        }
    }
}
