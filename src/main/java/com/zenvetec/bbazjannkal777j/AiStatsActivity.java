/*
 * Shows a list of AI stats fetched from the server. onCreate binds the views, wires the back and
 * refresh buttons, attaches an empty AiStatsAdapter to the RecyclerView, builds the api client and
 * calls loadStats, and onResume calls loadStats again. loadStats shows the progress bar, hides the
 * message and enqueues an AI_STATS request whose reply goes to ApiCallback. showMessage is the
 * static way to put text on messageText and in a toast. refreshTask is posted on the main handler
 * at creation and removed in onDestroy.
 */
package com.zenvetec.bbazjannkal777j;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.bbazjannkal777j.api.api;
import com.zenvetec.bbazjannkal777j.model.Basic_SendData;

import app.listeners.AiStatsAdapter;
import support.HostActivity;


import callbacks.ApiCallback;

import app.listeners.AiStatsClickListener;

import network.ApiClientHolder;
import store.AppValues;
import tasks.HandlerTask;

/**
 * Is screen par AI ke stats dikhe jaate hain. Screen open hone par,
 * resume par aur refresh button se server se stats mangwaye jaate hain.
 */
public class AiStatsActivity extends HostActivity {

    public RecyclerView recyclerView;

    public ProgressBar progressBar;

    public TextView titleText;

    public TextView messageText;

    // Items ki list ka adapter
    public AiStatsAdapter adapter;

    // Sab api calls yahi se.
    public api apiService;

    /** Handler — yeh main (UI) thread pe kaam karta hai. */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public String lastMessage = "";

    /** Main handler par post hone wala task; onDestroy mein hata diya jaata hai. */
    public final HandlerTask refreshTask = new HandlerTask(23, this);

    /** Message ko screen par dikhaao, saath hi toast bhi. */
    public static void showMessage(AiStatsActivity activity, String message) {
        // Sets the text before making the view visible; loadStats hides this view again at the
        // start of every request, so a shown message lasts only until the next load.
        activity.messageText.setText(message);
        activity.messageText.setVisibility(View.VISIBLE);
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_aistats);

        // ----- View bind karna: XML ke IDs se Java variables jode -----
        recyclerView  = findViewById(R.id.tableRecyclerView);
        progressBar   = findViewById(R.id.progressBar);
        titleText     = findViewById(R.id.titleText);
        messageText   = findViewById(R.id.errorMessageText);

        // ----- Back button aur Refresh button -----
        findViewById(R.id.ic_back).setOnClickListener(new AiStatsClickListener(this, 0));
        // Both buttons share AiStatsClickListener; the second argument picks the button, 0 for
        // ic_back and 1 for ic_refresh.
        findViewById(R.id.ic_refresh).setOnClickListener(new AiStatsClickListener(this, 1));

        // Vertical list
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Default item animation OFF.
        recyclerView.setItemAnimator(null);

        // RecyclerView → adapter (items ko dikhata hai)
        adapter = new AiStatsAdapter();
        recyclerView.setAdapter(adapter);

        // API client retrofit se bana lo
        apiService = ApiClientHolder.getClient().create(api.class);

        // Pehli baar data load karo
        loadStats();

        // The post runs after onCreate returns; onDestroy removes it so a task still in the queue
        // does not run once the screen is gone.
        mainHandler.post(refreshTask);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Screen band hone par posted task hata do.
        mainHandler.removeCallbacks(refreshTask);
    }

    @Override
    public final void onResume() {
        // onResume also runs right after onCreate, so a fresh launch issues the request from both
        // methods; later resumes reload only from here.
        super.onResume();
        // Wapas aao to data fresh.
        loadStats();
    }

    /**
     * ----- Server se stats mangwao -----
     */
    public final void loadStats() {
        // Loading circle dikhao, purani error hatao
        progressBar.setVisibility(View.VISIBLE);
        messageText.setVisibility(View.GONE);

        // Token aur username saved preferences se lao
        String username = AppValues.get(this, "USERNAME");
        String token    = AppValues.get(this, "TOKEN");
        // TextUtils.isEmpty is true for null as well as "", so these two lines turn a missing
        // value into "" and the request never carries null.
        if (TextUtils.isEmpty(username)) username = "";
        if (TextUtils.isEmpty(token))    token    = "";

        String version = getString(R.string.app_version_info);

        // Fields go in the order username, token, app version, then the fixed action name
        // ai_stats.
        Basic_SendData request = new Basic_SendData(
                username,
                token,
                version,
                "ai_stats"
        );

        // enqueue returns at once; nothing here hides progressBar, so turning it off and showing
        // results or errors is left to the ApiCallback.
        apiService.AI_STATS(request).enqueue(new ApiCallback(6, this));
    }
}
