/*
 * An incoming call from support; answering opens the call screen.
 */
package com.zenvetec.bbazjannkal777j;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class UserIncomingCallActivity extends SimpleScreen {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("Incoming Call");
        findViewById(R.id.screenBody).setOnClickListener(v -> { startActivity(new Intent(this, SupportCallActivity.class).putExtras(getIntent())); finish(); });
    }
}
