/*
 * Checks an IFSC field after every edit and sets or clears its error mark.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/** Marks an IFSC code that is not four letters, a zero and six letters or digits. */
public final class IfscTextWatcher implements TextWatcher {
    public final EditText field;

    public IfscTextWatcher(EditText field) {
        this.field = field;
    }

    public static boolean isValid(String code) {
        // Case is ignored by upper-casing with US rules. Example: "abcd0ef1234" becomes
        // ABCD0EF1234 and passes; a code one character short fails.
        return code.toUpperCase(java.util.Locale.US).matches("[A-Z]{4}0[A-Z0-9]{6}");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty field carries no error, so clearing the text removes the mark.
        field.setError(s.length() == 0 || isValid(s.toString()) ? null : "Invalid IFSC Code");
    }
}
