package anim;

import android.view.View;

/** 21: springs a pressed view back to full size; 22: a small bounce of a bottom tab. */
public final class ViewRunnable implements Runnable {
    public final View view;
    public final int action;

    public ViewRunnable(View view, int action) {
        this.view = view;
        this.action = action;
    }

    @Override
    public void run() {
        if (action == 21) {
            AnimUtils.scaleTo(view, 1f, 1f, 120).start();
        } else {
            AnimUtils.scaleTo(view, 1.08f, 1.08f, 140).withEndAction(new ViewRunnable(view, 21)).start();
        }
    }
}
