/*
 * SP/DP/TP bids by one panna: the panna's whole row is bid at the points given, checked by
 * SpdPointBidClick.
 */
package com.zenvetec.bbazjannkal777j;

import android.os.Bundle;
import android.widget.EditText;

import java.util.Arrays;
import java.util.stream.Stream;

import app.listeners.SpdPointBidClick;

public class spdptp2 extends BidScreen {
    public EditText panaInput, pointsInput;
    /** Every single panna row, every double panna row and the triple pannas, as spdptp groups them. */
    public final String[][] pannaRows = Stream.of(spdptp.pannaRows(3), spdptp.pannaRows(2), spdptp.pannaRows(1))
            .flatMap(Arrays::stream).toArray(String[][]::new);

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
