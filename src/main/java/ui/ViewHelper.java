package ui;

import android.widget.TextView;

/** The trimmed text of a field. */
public final class ViewHelper {
    private ViewHelper() {
    }

    public static String textOf(TextView field) {
        return field.getText().toString().trim();
    }
}
