/*
 * A voice call with support: the backend's call page runs in a web view, which tells this screen
 * through CallJsBridge when the call connects and ends.
 */
package com.zenvetec.bbazjannkal777j;

import android.annotation.SuppressLint;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.Collections;
import java.util.Locale;

import app.listeners.AudioRouter;
import app.listeners.CallJsBridge;
import app.listeners.NotificationHelper;
import app.listeners.SupportCallChromeClient;
import app.listeners.SupportCallData;
import app.listeners.SupportCallTask;
import call.CallReceiver;
import network.ServerManager;
import network.ServerUrls;
import session.SessionStore;
import support.HostActivity;
import util.AppUtils;

/**
 * onCreate sets up the web view with the "AndroidCall" bridge and the chrome client, registers the
 * end receiver, posts SupportCallTask 1 at once and SupportCallTask 0 after 60 s.
 */
public class SupportCallActivity extends HostActivity {
    /**
     * finished stops the timer loop from reposting and makes runScheduledCheck do nothing.
     */
    public boolean connected, finished;
    public long connectedAt, callId;
    public View connectingView;
    public TextView timerView;
    public AudioRouter audioRouter;
    public WebView webView;
    /**
     * Main-looper handler, so its tasks can touch views; onDestroy removes all of them.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    private CallReceiver receiver;

    /** Only the backend's own page may use the microphone. */
    public static boolean isTrustedOrigin(SupportCallActivity activity, Uri origin) {
        Uri base = Uri.parse(ServerUrls.baseUrl(ServerManager.activeServer()));
        return base.getHost() != null && base.getHost().equals(origin.getHost()) && base.getPort() == origin.getPort();
    }

    /** Ends a call that never connected within a minute. */
    public static void runScheduledCheck(SupportCallActivity activity) {
        // Does nothing once the call has connected or has already ended.
        if (!activity.connected && !activity.finished) activity.endCall();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_call);
        connectingView = findViewById(R.id.callConnecting);
        timerView = findViewById(R.id.callTimer);
        audioRouter = new AudioRouter(this);
        webView = findViewById(R.id.callWeb);
        // JavaScript is needed for the call page and for endCall's evaluateJavascript.
        webView.getSettings().setJavaScriptEnabled(true);
        NotificationHelper.enableSafeBrowsing(webView.getSettings());
        webView.addJavascriptInterface(new CallJsBridge(this), "AndroidCall");
        webView.setWebChromeClient(new SupportCallChromeClient(this));
        findViewById(R.id.callEnd).setOnClickListener(v -> endCall());
        receiver = new CallReceiver(this);
        // Listens for CallReceiver.ACTION_END until onDestroy unregisters it.
        NotificationHelper.registerCallReceiver(this, receiver, new IntentFilter(CallReceiver.ACTION_END));
        handler.post(new SupportCallTask(this, 1));
        handler.postDelayed(new SupportCallTask(this, 0), 60_000);
    }

    @Override
    public void onDestroy() {
        // Drops every pending task, including the timer and the 60 s task, so none runs after
        // destruction.
        handler.removeCallbacksAndMessages(null);
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    public void applyCallData(SupportCallData data) {
        // Stored first so that endCall clears the same ongoing-call entry that this method shows.
        callId = data.callId;
        // The page carries the user's session, as the other support calls do.
        webView.loadUrl(ServerUrls.baseUrl(ServerManager.activeServer()) + "support/call.html?call_id=" + callId
                + (data.incoming ? "&incoming=1" : ""), Collections.singletonMap("Authorization", "Bearer " + SessionStore.getToken(this)));
        // Records the ongoing call as starting now.
        AppUtils.showOngoingCall(this, callId, false, System.currentTimeMillis());
    }

    public void refreshCallState() {
        // Applies the current speaker setting again.
        audioRouter.setSpeaker(audioRouter.speakerOn);
    }

    /** Shows how long the call has been connected, each second. */
    public void refreshCallTimer() {
        if (connected) {
            // e.g. 125 s shows "02:05"; minutes do not wrap into hours, so 3725 s shows "62:05".
            long seconds = (System.currentTimeMillis() - connectedAt) / 1000;
            timerView.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
        }
        // Reposts every second until finished is set.
        if (!finished) handler.postDelayed(new SupportCallTask(this, 3), 1000);
    }

    public void endCall() {
        // Set first, so the timer and the scheduled check stop even if the page's endCall
        // misbehaves.
        finished = true;
        // Calls the page's endCall only if the page defines it; the result is ignored.
        webView.evaluateJavascript("window.endCall && window.endCall()", null);
        AppUtils.clearOngoingCall(this, callId);
        finish();
    }
}
