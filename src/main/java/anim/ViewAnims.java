package anim;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;

/** Entrance animations of the Bank screen. */
public final class ViewAnims {
    private ViewAnims() {
    }

    public static ViewPropertyAnimator fadeFrom(View view, float fromAlpha, float fromTranslationY, float toAlpha, float toTranslationY) {
        view.setAlpha(fromAlpha);
        view.setTranslationY(fromTranslationY);
        return view.animate().alpha(toAlpha).translationY(toTranslationY);
    }

    public static void start(ViewPropertyAnimator animator) {
        animator.setInterpolator(new DecelerateInterpolator()).start();
    }
}
