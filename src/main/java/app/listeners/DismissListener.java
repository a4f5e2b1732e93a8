/*
 * Dismisses the given dialog on click; the stored action code does not change what a click does.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

/** Closes a dialog. */
public final class DismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int action;

    public DismissListener(Dialog dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
