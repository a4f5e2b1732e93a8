/*
 * SP/DP/TP bids by one panna: the panna's whole row is bid at the points given, checked by
 * SpdPointBidClick.
 */
package com.zenvetec.bbazjannkal777j;

import android.os.Bundle;
import android.widget.EditText;

import app.listeners.SpdPointBidClick;

public class spdptp2 extends BidScreen {
    public EditText panaInput, pointsInput;
    public final String[][] pannaRows = {
            {"127", "136", "145", "190", "235", "280", "370", "389", "460", "479", "569", "578"},
            {"118", "226", "244", "299", "334", "488", "550", "668", "677"},
            {"000", "111", "222", "333", "444", "555", "666", "777", "888", "999"}};

    @Override
    protected String type() {
        return "sp_dp_tp";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        panaInput = field1;
        pointsInput = field2;
        findViewById(R.id.btn_okay).setOnClickListener(new SpdPointBidClick(this, 0));
        addView.setOnClickListener(new SpdPointBidClick(this, 1));
        submitView.setOnClickListener(v -> submitPending());
    }

    /** Bids every panna of the row that holds the given one, at the given points each. */
    public void placeBid(String pana, String points) {
        for (String[] row : pannaRows) {
            for (String value : row) {
                if (value.equals(pana)) {
                    for (String each : row) addPending(each, points);
                    return;
                }
            }
        }
    }
}
