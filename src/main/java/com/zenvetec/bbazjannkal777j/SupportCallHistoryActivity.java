/*
 * The user's calls with support, newest first, from the support chat's call messages.
 */
package com.zenvetec.bbazjannkal777j;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.bbazjannkal777j.model.SupportCallHistoryItem;

import org.json.JSONObject;

import java.util.ArrayList;

import app.listeners.ApiRequest;
import app.listeners.CallHistoryClickListener;
import app.listeners.ContentAdapter;
import app.listeners.UiActionTask;
import network.ServerUrls;
import session.SessionHelper;
import session.SessionStore;
import store.AppValues;
import support.HostActivity;

/**
 * loadHistory logs in, then requests the whole chat; both a failed login and the server's answer
 * reach UiActionTask type 1 as a JSON object, and only a network error is handled here.
 */
public class SupportCallHistoryActivity extends HostActivity {
    public View progressView;
    public TextView messageView;
    public final ArrayList<SupportCallHistoryItem> items = new ArrayList<>();
    public ContentAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_history);
        progressView = findViewById(R.id.historyProgress);
        messageView = findViewById(R.id.historyMessage);
        RecyclerView list = findViewById(R.id.historyList);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Built over items itself, so it shows whatever items holds when it is notified.
        adapter = new ContentAdapter(items);
        list.setAdapter(adapter);
        findViewById(R.id.historyBack).setOnClickListener(new CallHistoryClickListener(this, 0));
        findViewById(R.id.historyRefresh).setOnClickListener(new CallHistoryClickListener(this, 1));
        loadHistory();
    }

    public void loadHistory() {
        // Each load shows the progress view and hides the previous message, so a repeat load
        // starts clean.
        progressView.setVisibility(View.VISIBLE);
        messageView.setVisibility(View.GONE);
        String username = AppValues.get(this, "USERNAME");
        SessionHelper.login(this, username, AppValues.get(this, "TOKEN"), username, (reason, success) -> {
            if (!success) {
                // A failed login is shaped like a server failure, {"ok":false,"error":reason};
                // org.json drops the key when reason is null, so "error" is then absent.
                JSONObject failed = new JSONObject();
                try {
                    failed.put("ok", false).put("error", reason);
                } catch (Exception ignored) {
                }
                // Run directly on the current thread, not posted.
                new UiActionTask(1, this, failed).run();
                return;
            }
            int index = SessionStore.prefs(this).getInt("auth_server_index", 0);
            // since_id=0 asks for every message, the same full load the chat screen makes.
            SessionHelper.getRequestQueue(this).add(new ApiRequest(this, ServerUrls.baseUrl(index) + "support/messages.php?since_id=0",
                    response -> new UiActionTask(1, this, response).run(),
                    error -> {
                        // A network error is shown here without going through UiActionTask.
                        progressView.setVisibility(View.GONE);
                        messageView.setText("Unable to load call history");
                        messageView.setVisibility(View.VISIBLE);
                    }));
        });
    }
}
