/*
 * A history list; the intent names its kind (type, types, para).
 */
package com.zenvetec.bbazjannkal777j;

import android.os.Bundle;

public class History extends SimpleScreen {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("History");
        setTitleText(getIntent().getStringExtra("type"));
        showText(R.id.screenBody, "history_" + getIntent().getStringExtra("types"));
    }
}
