/*
 * Transfer of points; the intent carries the notification list.
 */
package com.zenvetec.bbazjannkal777j;

import android.os.Bundle;

public class TransferPoint extends SimpleScreen {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("Transfer Points");
        showValue(R.id.screenBody, getIntent().getStringExtra("list"));
    }
}
