/*
 * An incoming call from support; answering opens the call screen, and the call's end closes it.
 */
package com.zenvetec.bbazjannkal777j;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import app.listeners.NotificationHelper;
import call.CallReceiver;

public class UserIncomingCallActivity extends SimpleScreen {
    public CallReceiver callReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("Incoming Call");
        findViewById(R.id.screenBody).setOnClickListener(v -> { startActivity(new Intent(this, SupportCallActivity.class).putExtras(getIntent())); finish(); });
        callReceiver = new CallReceiver(this);
        NotificationHelper.registerIncomingCallReceiver(this, callReceiver, new IntentFilter(CallReceiver.ACTION_END));
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(callReceiver);
        super.onDestroy();
    }
}
