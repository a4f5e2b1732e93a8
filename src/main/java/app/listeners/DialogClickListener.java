package app.listeners;

import android.app.Dialog;
import android.view.View;

/** Closes the welcome dialog, from its close (1) or okay (2) button. */
public final class DialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int action;

    public DialogClickListener(Dialog dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
