/*
 * Single digit bids: one digit and an amount each, checked by BidButtonClickListener.
 */
package com.zenvetec.bbazjannkal777j;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import app.listeners.BidButtonClickListener;

public class singledigit extends BidScreen {
    /**
     * Here field1 is named amountInput and field2 pointInput; both are assigned in onCreate.
     */
    public EditText amountInput, pointInput;
    public View overlayView;

    @Override
    protected String type() {
        return "single";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        amountInput = field1;
        pointInput = field2;
        overlayView = overlay;
        // BidButtonClickListener gets case 0 for submit, 1 for the overlay and 2 for add, so this
        // file never calls submitPending itself.
        submitView.setOnClickListener(new BidButtonClickListener(this, 0));
        overlay.setOnClickListener(new BidButtonClickListener(this, 1));
        addView.setOnClickListener(new BidButtonClickListener(this, 2));
    }

    public void placeBid(String digit, String amountText, int amount) {
        // Queues the digit with its amount as text among the pending bids.
        addPending(digit, amountText);
    }
}
