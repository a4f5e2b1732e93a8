package anim;

import android.view.View;
import android.view.ViewPropertyAnimator;

/** Scales a view, as the bid screens' buttons spring back. */
public final class ViewAnimations {
    private ViewAnimations() {
    }

    public static ViewPropertyAnimator scaleTo(View view, float scaleX, float scaleY, long duration) {
        return AnimUtils.scaleTo(view, scaleX, scaleY, duration);
    }
}
