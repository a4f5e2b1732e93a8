/*
 * Shows the payout of each bid type from the stored rates.
 */
package com.zenvetec.bbazjannkal777j;

import android.os.Bundle;

public class GameRates extends SimpleScreen {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("Game Rates");
        showText(R.id.screenBody, "rates");
    }
}
