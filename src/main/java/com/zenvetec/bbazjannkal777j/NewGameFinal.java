/*
 * Bids of the new final stage: a digit and an amount; in input mode 2 a bid is added as soon as
 * its amount is typed.
 */
package com.zenvetec.bbazjannkal777j;

import android.os.Bundle;
import android.view.View;

import app.listeners.NewGameInputWatcher;
import app.listeners.NewGameTextWatcher;

public class NewGameFinal extends BidScreen {
    public int inputMode;

    @Override
    protected String type() {
        return "new_final";
    }

    @Override
    protected int ttsCode() {
        return 1;
    }

    public static void onInputChanged(NewGameFinal game) {
        game.addView.setEnabled(game.field1.length() > 0 && game.field2.length() > 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        field1.addTextChangedListener(new NewGameInputWatcher(this, 0, 0));
        field2.addTextChangedListener(new NewGameInputWatcher(this, 1, 1));
        field2.addTextChangedListener(new NewGameTextWatcher(this, field2, field1));
        addView.setOnClickListener(this::add);
        submitView.setOnClickListener(v -> submitPending());
    }

    /** Adds the typed bid once its amount is a number, as the amount's watcher calls it. */
    public void add(View root) {
        String amount = field2.getText().toString();
        if (field1.length() == 0 || amount.isEmpty()) return;
        addPending(field1.getText().toString(), amount);
        field1.setText("");
        field2.setText("");
    }
}
