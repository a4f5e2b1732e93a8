package app.listeners;

import android.app.Dialog;
import android.view.View;

/** Closes a dialog without doing anything else, as the exit dialog's cancel button. */
public final class DialogButtonListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int action;

    public DialogButtonListener(Dialog dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
