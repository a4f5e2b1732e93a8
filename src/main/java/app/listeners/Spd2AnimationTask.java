package app.listeners;

import android.view.View;

import com.zenvetec.bbazjannkal777j.spdptp2;

/** Hides the panna screen's overlay once it has faded, and brings its button and sheet back. */
public final class Spd2AnimationTask implements Runnable {
    public final spdptp2 screen;
    public final View button;
    public final int action;

    public Spd2AnimationTask(spdptp2 screen, View button, int action) {
        this.screen = screen;
        this.button = button;
        this.action = action;
    }

    @Override
    public void run() {
        screen.overlay.setVisibility(View.GONE);
        screen.overlay.setAlpha(1f);
        if (button != null) {
            button.setScaleX(1f);
            button.setScaleY(1f);
            button.setAlpha(1f);
            button.setTranslationY(0f);
        }
        screen.sheet.setVisibility(View.VISIBLE);
    }
}
