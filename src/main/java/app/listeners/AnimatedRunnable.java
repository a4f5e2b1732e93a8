/*
 * Pulses the challenge screen's wallet text up to 110% and back, each half lasting 120 ms, then
 * runs the follow-up step.
 */
package app.listeners;

import android.view.View;

import com.zenvetec.bbazjannkal777j.ChallengeActivity;

/** Pulses the wallet and coin texts, then runs the next step. */
public final class AnimatedRunnable implements Runnable {
    public final ChallengeActivity activity;
    public final View root, view;
    public final Runnable then;
    public final int action;

    public AnimatedRunnable(ChallengeActivity activity, View root, View view, Runnable then, int action) {
        this.activity = activity;
        this.root = root;
        this.view = view;
        this.then = then;
        this.action = action;
    }

    @Override
    public void run() {
        activity.walletText.animate().scaleX(1.1f).scaleY(1.1f).setDuration(120)
                .withEndAction(() -> {
                    activity.walletText.animate().scaleX(1f).scaleY(1f).setDuration(120).start();
                    // The follow-up runs as soon as the shrink starts, so it does not wait the
                    // second 120 ms; then must not be null.
                    then.run();
                }).start();
    }
}
