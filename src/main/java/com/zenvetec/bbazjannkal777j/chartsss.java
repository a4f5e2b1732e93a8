/*
 * Shows the results chart of the chosen market (games 0, starline 1, disawar 2).
 */
package com.zenvetec.bbazjannkal777j;

import android.os.Bundle;

public class chartsss extends SimpleScreen {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("Charts");
        showText(R.id.screenBody, "chart_" + getIntent().getStringExtra("games"));
    }
}
