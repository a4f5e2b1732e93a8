package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/** Clears the confirmation field once the account number no longer matches it, so that it is typed again. */
public final class LinkedTextWatcher implements TextWatcher {
    public final EditText linked;
    public final int action;

    public LinkedTextWatcher(EditText linked, int action) {
        this.linked = linked;
        this.action = action;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (linked.length() > 0 && !s.toString().equals(linked.getText().toString())) linked.setText("");
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
