package util;

import android.widget.EditText;

/** The trimmed text of a field. */
public final class TextFields {
    private TextFields() {
    }

    public static String trimmed(EditText field) {
        return field.getText().toString().trim();
    }
}
