/*
 * Hands control back to the challenge game screen once the animation ends, so that it resolves the
 * round.
 */
package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.zenvetec.bbazjannkal777j.ChallengeGameActivity;

/** 9: once the coin has landed, the round is resolved. */
public final class AnimationCallbacks extends AnimatorListenerAdapter {
    public final int action;
    public final ChallengeGameActivity activity;

    public AnimationCallbacks(int action, ChallengeGameActivity activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Android also calls this after a cancel, so the round is resolved whether the animation
        // finished or was cancelled.
        activity.resolveRound();
    }
}
