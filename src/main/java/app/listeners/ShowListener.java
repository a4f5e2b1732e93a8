/*
 * When the dialog shows, its root view starts at 90% scale and fully transparent, then animates to
 * full size and opacity over 200 ms. The start values are set again on each show, so reopening the
 * same dialog replays the animation.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

/** Lets a dialog's view grow into place once it shows. */
public final class ShowListener implements DialogInterface.OnShowListener {
    public final Activity activity;
    public final Dialog dialog;
    public final View root;
    public final int action;

    public ShowListener(Activity activity, Dialog dialog, View root, int action) {
        this.activity = activity;
        this.dialog = dialog;
        this.root = root;
        this.action = action;
    }

    @Override
    public void onShow(DialogInterface shown) {
        root.setScaleX(0.9f);
        root.setScaleY(0.9f);
        root.setAlpha(0f);
        root.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(200).start();
    }
}
