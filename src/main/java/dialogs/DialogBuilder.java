/*
 * Builds a PopupDialog from its params.
 */
package dialogs;

import android.content.Context;

import support.DialogParams;
import support.PopupDialog;

public final class DialogBuilder {
    public final Context context;
    public final DialogParams params = new DialogParams();

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public PopupDialog create() {
        PopupDialog dialog = new PopupDialog(context);
        if (params.view != null) dialog.setView(params.view);
        dialog.setCancelable(params.cancelable);
        return dialog;
    }
}
