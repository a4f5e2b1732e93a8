/*
 * Runs the final step of an animation on the spdptp page, chosen by mode. Mode 0 hides the overlay
 * and restores its alpha. It also resets the given view's scale, alpha and vertical offset. It
 * then fades the sheet in while sliding it up from 22 dp below, over 220 ms. Any other mode scales
 * the view back to full size over 100 ms and then goes back as the Back button does.
 */
package app.listeners;

import android.view.View;

import com.zenvetec.bbazjannkal777j.spdptp;

public final class SpdAnimationTask implements Runnable {

    // Selects which animation step this task runs.
    public final int mode;
    // Bound Android screen or activity that owns this callback.
    public final spdptp page;
    public final View view;

    public SpdAnimationTask(spdptp page, View view, int mode) {
        this.mode = mode;
        this.page = page;
        this.view = view;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0: {
                View panel = this.page.overlay;
                // 8 is View.GONE and 0 below is View.VISIBLE. The overlay's alpha goes back to 1
                // after its fade-out so the next showing starts opaque.
                panel.setVisibility(View.GONE);
                panel.setAlpha(1.0F);
                // In mode 0 the view may be null. The default mode uses the view without a check,
                // so it needs a non-null view.
                if (this.view != null) {
                    this.view.setScaleX(1.0F);
                    this.view.setScaleY(1.0F);
                    this.view.setAlpha(1.0F);
                    this.view.setTranslationY(0.0F);
                }
                if (this.page.sheet != null) {
                    this.page.sheet.setVisibility(View.VISIBLE);
                    this.page.sheet.setAlpha(0.0F);
                    this.page.sheet.setTranslationY(this.page.dpToPx(22));
                    this.page.sheet.animate().alpha(1.0F).translationY(0.0F).setDuration(220L).start();
                }
                return;
            }
            default: {
                this.view.animate().scaleX(1.0F).scaleY(1.0F).setDuration(100L).start();
                this.page.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
        }
    }
}
