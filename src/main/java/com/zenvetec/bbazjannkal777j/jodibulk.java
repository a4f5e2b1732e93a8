/*
 * Jodi bulk bids: two digits and an amount each, spoken as they are added.
 */
package com.zenvetec.bbazjannkal777j;

import android.os.Bundle;

public class jodibulk extends BidScreen {
    @Override
    protected String type() {
        return "jodi_bulk";
    }

    @Override
    protected int ttsCode() {
        return 4;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView.setOnClickListener(v -> addChecked(2, field1.getText().toString(), field2.getText().toString()));
        submitView.setOnClickListener(v -> submitPending());
    }
}
