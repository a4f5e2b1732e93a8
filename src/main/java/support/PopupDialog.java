/*
 * A dialog that shows one custom view.
 */
package support;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public final class PopupDialog extends AlertDialog {
    public PopupDialog(Context context) {
        super(context);
    }
}
