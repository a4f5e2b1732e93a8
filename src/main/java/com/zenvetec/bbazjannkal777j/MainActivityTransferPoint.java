/*
 * The transfer screen opened from the dashboard card.
 */
package com.zenvetec.bbazjannkal777j;

import android.os.Bundle;

public class MainActivityTransferPoint extends SimpleScreen {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("Transfer Points");
        showText(R.id.screenBody, "transfer");
    }
}
