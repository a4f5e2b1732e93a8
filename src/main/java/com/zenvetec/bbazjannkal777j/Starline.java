/*
 * The Starline market: its games and results from the stored values.
 */
package com.zenvetec.bbazjannkal777j;

import android.os.Bundle;

public class Starline extends SimpleScreen {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("Starline");
        showText(R.id.screenBody, "starline");
    }
}
