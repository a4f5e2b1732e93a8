/*
 * Panna bids of the final game stage: three digits and an amount each, spoken as they are added.
 */
package com.zenvetec.bbazjannkal777j;

import android.os.Bundle;

import androidx.core.view.ViewCompat;

import app.listeners.InsetsMarginListener2;

public class GameFinal extends BidScreen {

    @Override
    protected String type() {
        return "final";
    }

    @Override
    protected int ttsCode() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.bidRoot), new InsetsMarginListener2(0, 0, titleView, cellContainer));
        addView.setOnClickListener(v -> addChecked(3, field1.getText().toString(), field2.getText().toString()));
        submitView.setOnClickListener(v -> submitPending());
    }
}
