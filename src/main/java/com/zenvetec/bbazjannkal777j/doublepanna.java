/*
 * Double panna bids: three digits and an amount each, spoken as they are added.
 */
package com.zenvetec.bbazjannkal777j;

import android.os.Bundle;

public class doublepanna extends BidScreen {
    @Override
    protected String type() {
        return "double_panna";
    }

    @Override
    protected int ttsCode() {
        return 3;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView.setOnClickListener(v -> addChecked(3, field1.getText().toString(), field2.getText().toString()));
        submitView.setOnClickListener(v -> submitPending());
    }
}
