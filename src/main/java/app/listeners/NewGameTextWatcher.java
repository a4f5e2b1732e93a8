/*
 * Watches one EditText and, on each text change, asks the game screen to add a row when that field
 * is non-empty and the game's inputMode is 2. The anchor field only supplies the root view passed
 * to add.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.zenvetec.bbazjannkal777j.NewGameFinal;

/** Adds a row to {@link NewGameFinal} once the input has text while the game is in mode 2. */
public final class NewGameTextWatcher implements TextWatcher {

    public final NewGameFinal game;
    public final EditText input;
    public final EditText anchor;

    public NewGameTextWatcher(NewGameFinal game, EditText input, EditText anchor) {
        this.game = game;
        this.input = input;
        this.anchor = anchor;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No-op.
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the input's current text rather than the changed sequence s, so an edit that
        // clears the field adds nothing.
        if (input.getText().toString().isEmpty()) {
            return;
        }
        if (game.inputMode == 2) {
            game.add(anchor.getRootView());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // No-op.
    }
}
