package anim;

import android.view.ViewPropertyAnimator;
import android.view.animation.OvershootInterpolator;

/** Starts an animation with an overshoot of the given tension. */
public final class Animators {
    private Animators() {
    }

    public static void start(float tension, ViewPropertyAnimator animator) {
        animator.setInterpolator(new OvershootInterpolator(tension)).start();
    }
}
