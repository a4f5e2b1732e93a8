package support;

import android.view.View;

/** What a DialogBuilder puts into its dialog. */
public final class DialogParams {
    public boolean cancelable = true;
    public View view;
}
