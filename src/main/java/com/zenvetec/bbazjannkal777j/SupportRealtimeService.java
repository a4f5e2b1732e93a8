/*
 * Polls the backend every 15 s for new posters, follows and direct messages, and shows them as
 * notifications; it keeps the social session and the messaging token up to date as it goes.
 */
package com.zenvetec.bbazjannkal777j;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import app.listeners.ApiRequest;
import app.listeners.SupportPollCallback;
import app.listeners.SupportRealtimeCallback;
import network.ServerUrls;
import session.SessionHelper;
import session.SessionStore;
import store.AppValues;
import util.AppUtils;

/**
 * Each tick first schedules the next, then logs in when there is no social session token;
 * otherwise it starts a user sync and a poll, each guarded by its own flag.
 */
public class SupportRealtimeService extends Service {
    /**
     * Set before each request of its kind, so a slow request is not sent again on the next tick.
     */
    public boolean pollRunning, syncRunning, sessionRunning;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::poll;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Removed first, so repeated start commands do not stack ticks.
        handler.removeCallbacks(tick);
        handler.post(tick);
        // START_STICKY asks Android to restart the service after it is killed.
        return START_STICKY;
    }

    public void poll() {
        // Scheduled before any check, so ticks keep coming while a request is in flight;
        // stopRealtime removes it.
        handler.postDelayed(tick, 15_000);
        String username = AppValues.get(this, "USERNAME");
        String token = AppValues.get(this, "TOKEN");
        // Without a stored login the service stops itself.
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(token)) {
            stopRealtime();
            return;
        }
        SupportRealtimeCallback callback = new SupportRealtimeCallback(this);
        // Without a session token only login runs this tick; the sync and the poll wait for a
        // later tick.
        if (TextUtils.isEmpty(SessionStore.getToken(this))) {
            if (!sessionRunning) {
                sessionRunning = true;
                SessionHelper.login(this, username, token, username, callback);
            }
            return;
        }
        if (!syncRunning) {
            syncRunning = true;
            AppUtils.syncUser(this, username, token, username, callback);
        }
        if (pollRunning) return;
        pollRunning = true;
        SharedPreferences last = getSharedPreferences("support_realtime_v6", MODE_PRIVATE);
        // The last seen id of each feed, 0 when never stored, sent as the poster, social and dm
        // parameters.
        long poster = last.getLong("last_poster_id", 0), social = last.getLong("last_social_id", 0), dm = last.getLong("last_dm_id", 0);
        SupportPollCallback result = new SupportPollCallback(this, poster, social, dm);
        int index = SessionStore.prefs(this).getInt("auth_server_index", 0);
        // Volley gives no status here, so onSuccess always receives 200.
        SessionHelper.getRequestQueue(this).add(new ApiRequest(this, ServerUrls.baseUrl(index)
                + "support/poll.php?poster=" + poster + "&social=" + social + "&dm=" + dm,
                response -> result.onSuccess(response, 200), result::onFailure));
    }

    public void stopRealtime() {
        handler.removeCallbacks(tick);
        stopSelf();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(tick);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
