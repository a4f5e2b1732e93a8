/*
 * DP motor bids: three digits and an amount each.
 */
package com.zenvetec.bbazjannkal777j;

import android.os.Bundle;

import app.listeners.UiActionTask;

public class dpmotor extends BidScreen {
    @Override
    protected String type() {
        return "dp_motor";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView.setOnClickListener(v -> addChecked(3, field1.getText().toString(), field2.getText().toString()));
        // Submit runs UiActionTask case 5 with the clicked view instead of submitPending; this
        // screen also keeps the base ttsCode.
        submitView.setOnClickListener(v -> new UiActionTask(5, this, v).run());
    }
}
