/*
 * Single digit bulk bids: an amount field for each digit 0 to 9; the filled ones are confirmed in a
 * dialog and sent together.
 */
package com.zenvetec.bbazjannkal777j;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import app.listeners.OffsetPaddingInsetsListener;
import app.listeners.ShakeAnimationRunnable;
import app.listeners.Translator;
import app.listeners.UiActionTask;

public class singledigitbulk extends BidScreen {
    /**
     * Index i holds digit i's row; both arrays are filled in onCreate and hold nulls before it
     * runs.
     */
    public final LinearLayout[] digitCells = new LinearLayout[10];
    public final EditText[] amountInputs = new EditText[10];

    @Override
    protected String type() {
        return "single_bulk";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.bidRoot), new OffsetPaddingInsetsListener(0, 0, 0));
        // Each cell pairs a label for digit i, at least 40dp wide, with an amount input at least
        // 120dp wide.
        for (int i = 0; i < 10; i++) {
            LinearLayout cell = new LinearLayout(this);
            TextView digit = new TextView(this);
            digit.setText(String.valueOf(i));
            digit.setMinWidth((int) dpToPx(40));
            EditText amount = new EditText(this);
            // The number class makes the keyboard offer plain digits, with no sign or decimal
            // point.
            amount.setInputType(InputType.TYPE_CLASS_NUMBER);
            amount.setMinWidth((int) dpToPx(120));
            cell.addView(digit);
            cell.addView(amount);
            // The cells go into BidScreen's container in digit order, 0 to 9.
            cellContainer.addView(cell);
            digitCells[i] = cell;
            amountInputs[i] = amount;
        }
        // Submit goes through UiActionTask case 8 rather than submitPending.
        submitView.setOnClickListener(v -> new UiActionTask(8, this, v).run());
        // Posting delays the shake of three until a later turn of the main thread, after this
        // setup has finished.
        titleView.post(new ShakeAnimationRunnable(titleView, 3));
    }

    @Override
    public void showConfirm() {
        Dialog dialog = new Dialog(this);
        Button confirm = new Button(this);
        confirm.setText(Translator.translate("Submit Bids"));
        confirm.setOnClickListener(v -> new UiActionTask(7, this, dialog).run());
        dialog.setContentView(confirm);
        dialog.show();
    }

    public void clearAmounts() {
        // Empties all ten inputs; the cells themselves stay.
        for (EditText input : amountInputs) input.setText("");
    }
}
