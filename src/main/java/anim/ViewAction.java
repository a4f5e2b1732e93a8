package anim;

import android.view.View;

/** 3: brings a pressed view back to its size and place. */
public final class ViewAction implements Runnable {
    public final View view;
    public final int action;

    public ViewAction(View view, int action) {
        this.view = view;
        this.action = action;
    }

    @Override
    public void run() {
        view.animate().scaleX(1f).scaleY(1f).translationY(0f).setDuration(80).start();
    }
}
