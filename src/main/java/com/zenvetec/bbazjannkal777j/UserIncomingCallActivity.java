/*
 * An incoming call from support: answering opens the call screen, declining tells the backend, and
 * the call's end closes it.
 */
package com.zenvetec.bbazjannkal777j;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.ApiRequest;
import app.listeners.NotificationHelper;
import call.CallReceiver;
import network.ServerUrls;
import session.SessionHelper;
import session.SessionStore;

/**
 * Answer hands the intent's extras to SupportCallActivity and closes; Decline posts decline_call
 * and closes without waiting; the receiver listens for ACTION_END.
 */
public class UserIncomingCallActivity extends SimpleScreen {
    public CallReceiver callReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("Incoming Call");
        showValue(R.id.screenBody, "Support team is calling you");
        action(R.id.screenAction1, "Answer", v -> {
            // putExtras copies every extra of this intent, including call_id and incoming.
            startActivity(new Intent(this, SupportCallActivity.class).putExtras(getIntent()));
            finish();
        });
        action(R.id.screenAction2, "Decline", v -> decline());
        callReceiver = new CallReceiver(this);
        NotificationHelper.registerIncomingCallReceiver(this, callReceiver, new IntentFilter(CallReceiver.ACTION_END));
    }

    private void decline() {
        JSONObject body = new JSONObject();
        try {
            // call_id falls back to 0 when the intent has none.
            body.put("action", "decline_call").put("call_id", getIntent().getLongExtra("call_id", 0));
        } catch (JSONException ignored) {
        }
        int index = SessionStore.prefs(this).getInt("auth_server_index", 0);
        // The answer and any error are ignored, and the screen closes at once without waiting.
        SessionHelper.getRequestQueue(getApplicationContext()).add(new ApiRequest(this, ServerUrls.baseUrl(index) + "support/messages.php", body,
                response -> { }, error -> { }));
        finish();
    }

    @Override
    public void onDestroy() {
        // Pairs with registerIncomingCallReceiver in onCreate.
        unregisterReceiver(callReceiver);
        super.onDestroy();
    }
}
