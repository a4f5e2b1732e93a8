/*
 * Jodi bids: two digits and an amount each, checked by BidClickListener; spoken as they are added.
 */
package com.zenvetec.bbazjannkal777j;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import app.listeners.BidClickListener;

public class jodidigit extends BidScreen {
    /**
     * Other names for field1 and field2, assigned in onCreate and null before it runs.
     */
    public EditText digitInput, amountInput;
    public View bidPanel;

    @Override
    protected String type() {
        return "jodi";
    }

    @Override
    protected int ttsCode() {
        return 5;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        digitInput = field1;
        amountInput = field2;
        bidPanel = sheet;
        // BidClickListener gets case 0 for the okay button and case 1 for add.
        findViewById(R.id.btn_okay).setOnClickListener(new BidClickListener(this, 0));
        addView.setOnClickListener(new BidClickListener(this, 1));
        submitView.setOnClickListener(v -> submitPending());
    }

    public void addBid(String digit, String amountText, int amount) {
        // Queues the digit with its amount as text among the pending bids.
        addPending(digit, amountText);
    }
}
