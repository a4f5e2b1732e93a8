/*
 * Small view animations of the dashboard, the Bank screen and the challenges.
 */
package anim;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

public final class AnimUtils {
    private AnimUtils() {
    }

    /** Puts the view at the start offset and alpha, and returns the animation to the end values. */
    public static ViewPropertyAnimator slideIn(View view, float fromAlpha, float fromTranslationY, float toAlpha, float toTranslationY) {
        view.setAlpha(fromAlpha);
        view.setTranslationY(fromTranslationY);
        return view.animate().alpha(toAlpha).translationY(toTranslationY);
    }

    public static ViewPropertyAnimator scaleTo(View view, float scaleX, float scaleY, long duration) {
        return view.animate().scaleX(scaleX).scaleY(scaleY).setDuration(duration);
    }

    public static void startOvershoot(float tension, ViewPropertyAnimator animator) {
        animator.setInterpolator(new OvershootInterpolator(tension)).start();
    }

    public static void startDecelerate(ViewPropertyAnimator animator) {
        animator.setInterpolator(new DecelerateInterpolator()).start();
    }
}
