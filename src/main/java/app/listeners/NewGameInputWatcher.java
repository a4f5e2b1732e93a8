/*
 * Watches one input of NewGameFinal, created with the input's position and a mode code. Only
 * onTextChanged acts, so every change in a watched field reaches the screen through the static
 * onInputChanged method.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.zenvetec.bbazjannkal777j.NewGameFinal;

/**
 * Notifies {@link NewGameFinal} whenever one of its inputs changes.
 */
public final class NewGameInputWatcher implements TextWatcher {

    public final int mode;
    public final NewGameFinal game;
    public final int position;

    public NewGameInputWatcher(NewGameFinal game, int position, int mode) {
        this.mode = mode;
        this.game = game;
        this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each branch ends in the same onInputChanged call with the game, so mode does not change
        // what a text change triggers.
        switch (mode) {
            case 0:
                String.valueOf(position);
                s.toString();
                NewGameFinal.onInputChanged(game);
                break;
            case 1:
                String.valueOf(position);
                s.toString();
                NewGameFinal.onInputChanged(game);
                break;
            default:
                String.valueOf(position);
                s.toString();
                NewGameFinal.onInputChanged(game);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    private void hookBeforeChange(int start, int count, int after, CharSequence s) {
    }

    private void hookBeforeText(int start, int count, int after, CharSequence s) {
    }

    private void hookBeforeEdit(int start, int count, int after, CharSequence s) {
    }

    private void hookAfterChange(Editable s) {
    }

    private void hookAfterText(Editable s) {
    }

    private void hookAfterEdit(Editable s) {
    }
}
