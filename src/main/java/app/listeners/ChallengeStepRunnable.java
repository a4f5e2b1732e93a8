/*
 * Runs one step of the coin-flip challenge on the activity, picked by the action code given at
 * construction. Codes 0 and 1 write the countdown digits 2 and 1, and code 2 shows FLIP! and
 * starts the coin animation. Code 3 returns the action button to full size, and any other code
 * resolves the round.
 */
package app.listeners;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.zenvetec.bbazjannkal777j.ChallengeGameActivity;

import anim.AnimationCallbacks;

public final class ChallengeStepRunnable implements Runnable {
    public final int action;
    public final ChallengeGameActivity activity;

    public ChallengeStepRunnable(ChallengeGameActivity challengeGameActivity, int action) {
        this.action = action;
        this.activity = challengeGameActivity;
    }

    @Override
    public final void run() {
        ChallengeGameActivity challengeGameActivity = this.activity;
        switch (this.action) {
            case 0:
                challengeGameActivity.countdownText.setText(Translator.translate("2"));
                return;
            case 1:
                challengeGameActivity.countdownText.setText(Translator.translate("1"));
                return;
            case 2:
                challengeGameActivity.countdownText.setText(Translator.translate("FLIP!"));
                // Both animations last 10 seconds. The 3600 degrees make ten full turns at a
                // steady rate, about one per second. Meanwhile the coin rises 210 dp and falls
                // back, easing at both ends.
                ObjectAnimator rotation = ObjectAnimator.ofFloat(challengeGameActivity.coinView, View.ROTATION_Y, 0.0f, 3600.0f);
                ObjectAnimator bounce = ObjectAnimator.ofFloat(challengeGameActivity.coinView, View.TRANSLATION_Y, 0.0f, -challengeGameActivity.dpToPx(210), 0.0f);
                rotation.setDuration(10000L);
                bounce.setDuration(10000L);
                rotation.setInterpolator(new LinearInterpolator());
                bounce.setInterpolator(new AccelerateDecelerateInterpolator());
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(rotation, bounce);
                // AnimationCallbacks in mode 9 receives the set's lifecycle events together with
                // the activity.
                animatorSet.addListener(new AnimationCallbacks(9, challengeGameActivity));
                animatorSet.start();
                return;
            case 3:
                // Scales back to 1 over 140 ms, undoing any earlier scale change.
                challengeGameActivity.actionButton.animate().scaleX(1.0f).scaleY(1.0f).setDuration(140L).start();
                return;
            default:
                challengeGameActivity.resolveRound();
                return;
        }
    }
}
